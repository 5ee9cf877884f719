package halogen.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/**
 * Default values for Halogen Theme composition behavior.
 */
public object HalogenThemeDefaults {

    /**
     * Default animation specification for color changes during theme transitions.
     *
     * Uses a 400ms [androidx.compose.animation.core.tween].
     */
    public val colorAnimation: AnimationSpec<Color> = tween(
        durationMillis = 400
    )

    /**
     * Default animation specification for shape (border radius) changes.
     *
     * Shares the same 400ms [androidx.compose.animation.core.tween] as [colorAnimation].
     */
    public val shapeAnimation: AnimationSpec<Float> = tween(
        durationMillis = 400
    )
}
