package halogen.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp
import halogen.HalogenShapes

/**
 * Converts [HalogenShapes] to a Material 3 [Shapes] instance.
 *
 * This maps Halogen's five-step geometry (Extra Small to Extra Large) to the
 * Material 3 shape system.
 *
 * @return A Material 3 [Shapes] object containing [RoundedCornerShape] entries.
 */
public fun HalogenShapes.toMaterial3(): Shapes {
    // Each value is a corner radius in dp, applied to all four corners. For example, medium = 12
    // gives RoundedCornerShape(12.dp).
    return Shapes(
        extraSmall = RoundedCornerShape(this.extraSmall.dp),
        small = RoundedCornerShape(this.small.dp),
        medium = RoundedCornerShape(this.medium.dp),
        large = RoundedCornerShape(this.large.dp),
        extraLarge = RoundedCornerShape(this.extraLarge.dp)
    )
}
