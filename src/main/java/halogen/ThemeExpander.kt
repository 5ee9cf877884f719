package halogen

import com.materialkolor.palettes.TonalPalette

/**
 * Expands a [HalogenThemeSpec] into an [ExpandedTheme].
 *
 * Each seed colour gives a tonal palette, and each colour role takes the tone of the Material 3
 * baseline scheme for the light and for the dark mode.
 */
public object ThemeExpander {

    /**
     * Expands [spec]. Typography and shapes are the spec's as they are; the [config] flags are
     * applied by the caller (HalogenTheme), not here.
     */
    public fun expand(spec: HalogenThemeSpec, config: HalogenConfig): ExpandedTheme {
        val palettes = listOf(spec.primary, spec.secondary, spec.tertiary, spec.error, spec.neutral)
            .map { TonalPalette.fromInt(it.toInt()) }
        return ExpandedTheme(
            lightColorScheme = colorScheme(palettes, isDark = false),
            darkColorScheme = colorScheme(palettes, isDark = true),
            typography = spec.typography,
            shapes = spec.shapes,
        )
    }

    private fun colorScheme(palettes: List<TonalPalette>, isDark: Boolean): HalogenColorScheme {
        val (p, s, t, e, n) = palettes

        // The ARGB value of tone [light], or of tone [dark] when [isDark].
        fun TonalPalette.role(light: Int, dark: Int = light): Long =
            tone(if (isDark) dark else light).toLong() and 0xFFFFFFFFL

        return HalogenColorScheme(
            primary = p.role(40, 80),
            onPrimary = p.role(100, 20),
            primaryContainer = p.role(90, 30),
            onPrimaryContainer = p.role(10, 90),
            inversePrimary = p.role(80, 40),
            primaryFixed = p.role(90),
            primaryFixedDim = p.role(80),
            onPrimaryFixed = p.role(10),
            onPrimaryFixedVariant = p.role(30),
            secondary = s.role(40, 80),
            onSecondary = s.role(100, 20),
            secondaryContainer = s.role(90, 30),
            onSecondaryContainer = s.role(10, 90),
            secondaryFixed = s.role(90),
            secondaryFixedDim = s.role(80),
            onSecondaryFixed = s.role(10),
            onSecondaryFixedVariant = s.role(30),
            tertiary = t.role(40, 80),
            onTertiary = t.role(100, 20),
            tertiaryContainer = t.role(90, 30),
            onTertiaryContainer = t.role(10, 90),
            tertiaryFixed = t.role(90),
            tertiaryFixedDim = t.role(80),
            onTertiaryFixed = t.role(10),
            onTertiaryFixedVariant = t.role(30),
            error = e.role(40, 80),
            onError = e.role(100, 20),
            errorContainer = e.role(90, 30),
            onErrorContainer = e.role(10, 90),
            surface = n.role(98, 6),
            onSurface = n.role(10, 90),
            surfaceVariant = n.role(90, 30),
            onSurfaceVariant = n.role(30, 80),
            surfaceTint = p.role(40, 80),
            surfaceBright = n.role(98, 24),
            surfaceDim = n.role(87, 6),
            surfaceContainer = n.role(94, 12),
            surfaceContainerHigh = n.role(92, 17),
            surfaceContainerHighest = n.role(90, 22),
            surfaceContainerLow = n.role(96, 10),
            surfaceContainerLowest = n.role(100, 4),
            background = n.role(98, 6),
            onBackground = n.role(10, 90),
            inverseSurface = n.role(20, 90),
            inverseOnSurface = n.role(95, 20),
            outline = n.role(50, 60),
            outlineVariant = n.role(80, 30),
            scrim = n.role(0),
        )
    }
}
