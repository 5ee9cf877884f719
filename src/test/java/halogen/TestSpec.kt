package halogen

/** The spec the tests expand: distinct seeds, classic mood, tight tracking and one token. */
val testSpec: HalogenThemeSpec = HalogenThemeSpec(
    primary = 0xFF6750A4,
    secondary = 0xFF625B71,
    tertiary = 0xFF7D5260,
    neutral = 0xFF605D62,
    error = 0xFFB3261E,
    typography = HalogenTypography(700, 400, true, "classic"),
    shapes = HalogenShapes(2f, 6f, 10f, 14f, 24f),
    extensions = mapOf("brand" to "halogen"),
)
