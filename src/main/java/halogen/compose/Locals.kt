package halogen.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import halogen.HalogenExtensions

/**
 * Provides access to the [HalogenExtensions] within the Halogen theme hierarchy.
 *
 * Use [HalogenTheme.extensions] in your UI code to access them.
 */
public val LocalHalogenExtensions: ProvidableCompositionLocal<HalogenExtensions> =
     staticCompositionLocalOf { HalogenExtensions.empty() }
