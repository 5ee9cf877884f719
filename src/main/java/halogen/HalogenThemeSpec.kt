package halogen

/**
 * A compact theme specification: five seed colours, typography, shapes and optional extension
 * tokens. [ThemeExpander] expands it into a full [ExpandedTheme].
 *
 * Seed colours are ARGB values, for example `0xFF6750A4`.
 */
public data class HalogenThemeSpec(
    val primary: Long,
    val secondary: Long,
    val tertiary: Long,
    val neutral: Long,
    val error: Long,
    val typography: HalogenTypography,
    val shapes: HalogenShapes,
    val extensions: Map<String, String>? = null,
)
