package halogen

/**
 * A [HalogenThemeSpec] expanded by [ThemeExpander]: a light and a dark colour scheme, with the
 * spec's typography and shapes.
 */
public data class ExpandedTheme(
    val lightColorScheme: HalogenColorScheme,
    val darkColorScheme: HalogenColorScheme,
    val typography: HalogenTypography,
    val shapes: HalogenShapes,
)
