package halogen

/**
 * Five-step geometry: corner radii in dp, from Extra Small to Extra Large.
 */
public data class HalogenShapes(
    val extraSmall: Float,
    val small: Float,
    val medium: Float,
    val large: Float,
    val extraLarge: Float,
)
