package halogen.compose

import androidx.compose.runtime.Composable
import halogen.HalogenExtensions

public object HalogenTheme {
    public val extensions: HalogenExtensions
        /**
         * Without an enclosing provider this returns HalogenExtensions.empty(), the local's
         * default.
         */
        @Composable get() = LocalHalogenExtensions.current
}
