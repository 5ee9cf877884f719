package halogen

/**
 * Chooses which generated parts of an [ExpandedTheme] are applied; a part that is turned off
 * falls back to the Material 3 default.
 */
public data class HalogenConfig(
    val useGeneratedColors: Boolean = true,
    val useGeneratedTypography: Boolean = true,
    val useGeneratedShapes: Boolean = true,
) {
    public companion object {
        /** Every generated part applied. */
        public val default: HalogenConfig = HalogenConfig()
    }
}
