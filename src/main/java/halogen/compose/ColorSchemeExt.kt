/*
 * Converts a HalogenColorScheme into the Material 3 ColorScheme that Compose themes read. The
 * single extension function maps each role one to one, wrapping its Long in a Compose Color. The
 * output therefore carries exactly the tones ThemeExpander chose, and the conversion keeps no
 * state and needs no call order.
 */
package halogen.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import halogen.HalogenColorScheme

/**
 * Converts [HalogenColorScheme] to a Material 3 [ColorScheme] instance.
 *
 * Each ARGB value becomes the [Color] of the role of the same name.
 *
 * @return A Material 3 [ColorScheme] object.
 */
public fun HalogenColorScheme.toMaterial3(): ColorScheme {
    // Color(Long) reads the low 32 bits as ARGB, which is why ThemeExpander masks each tone with
    // 0xFFFFFFFFL: 0xFF6750A4 becomes an opaque Color with alpha 1. Every parameter is passed by
    // name, so a role added to either type must be wired here by hand. The conversions test
    // samples roles whose neighbours have similar names, where a swapped argument would show.
    return ColorScheme(
        primary = Color(primary),
        onPrimary = Color(onPrimary),
        primaryContainer = Color(primaryContainer),
        onPrimaryContainer = Color(onPrimaryContainer),
        inversePrimary = Color(inversePrimary),
        primaryFixed = Color(primaryFixed),
        primaryFixedDim = Color(primaryFixedDim),
        onPrimaryFixed = Color(onPrimaryFixed),
        onPrimaryFixedVariant = Color(onPrimaryFixedVariant),
        secondary = Color(secondary),
        onSecondary = Color(onSecondary),
        secondaryContainer = Color(secondaryContainer),
        onSecondaryContainer = Color(onSecondaryContainer),
        secondaryFixed = Color(secondaryFixed),
        secondaryFixedDim = Color(secondaryFixedDim),
        onSecondaryFixed = Color(onSecondaryFixed),
        onSecondaryFixedVariant = Color(onSecondaryFixedVariant),
        tertiary = Color(tertiary),
        onTertiary = Color(onTertiary),
        tertiaryContainer = Color(tertiaryContainer),
        onTertiaryContainer = Color(onTertiaryContainer),
        tertiaryFixed = Color(tertiaryFixed),
        tertiaryFixedDim = Color(tertiaryFixedDim),
        onTertiaryFixed = Color(onTertiaryFixed),
        onTertiaryFixedVariant = Color(onTertiaryFixedVariant),
        error = Color(error),
        onError = Color(onError),
        errorContainer = Color(errorContainer),
        onErrorContainer = Color(onErrorContainer),
        surface = Color(surface),
        onSurface = Color(onSurface),
        surfaceVariant = Color(surfaceVariant),
        onSurfaceVariant = Color(onSurfaceVariant),
        surfaceTint = Color(surfaceTint),
        surfaceBright = Color(surfaceBright),
        surfaceDim = Color(surfaceDim),
        surfaceContainer = Color(surfaceContainer),
        surfaceContainerHigh = Color(surfaceContainerHigh),
        surfaceContainerHighest = Color(surfaceContainerHighest),
        surfaceContainerLow = Color(surfaceContainerLow),
        surfaceContainerLowest = Color(surfaceContainerLowest),
        background = Color(background),
        onBackground = Color(onBackground),
        inverseSurface = Color(inverseSurface),
        inverseOnSurface = Color(inverseOnSurface),
        outline = Color(outline),
        outlineVariant = Color(outlineVariant),
        scrim = Color(scrim),
    )
}
