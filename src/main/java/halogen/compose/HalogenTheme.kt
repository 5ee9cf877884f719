package halogen.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import halogen.ExpandedTheme
import halogen.HalogenConfig
import halogen.HalogenExtensions
import halogen.HalogenShapes
import halogen.HalogenThemeSpec
import halogen.ThemeExpander

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public object HalogenTheme {
    public val extensions: HalogenExtensions
        /**
         * Without an enclosing provider this returns HalogenExtensions.empty(), the local's
         * default.
         */
        @Composable get() = LocalHalogenExtensions.current
}

/**
 * Main Halogen theme composable that expands a [HalogenThemeSpec] and
 * applies the generated theme to Compose.
 *
 * It automatically handles:
 * - Expanding the theme specification
 * - Converting to Material 3 theme (ColorScheme, Typography, Shapes)
 * - Animating theme changes for smooth transitions
 * - Providing access to Halogen extensions via composition locals
 *
 * If [spec] is null, this composable falls back to Material 3 default themes
 * based on [darkTheme], and does not animate theme changes.
 *
 * @param spec The Halogen theme specification, or null to use platform defaults
 * @param darkTheme Whether to use dark mode (defaults to system preference)
 * @param config Generation configuration (defaults to sensible defaults)
 * @param colorAnimationSpec Animation spec for color transitions
 * @param shapeAnimationSpec Animation spec for shape transitions
 * @param content The composable content that will use the theme
 */
@Composable
public fun HalogenTheme(
    spec: HalogenThemeSpec? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    config: HalogenConfig = HalogenConfig.default,
    colorAnimationSpec: AnimationSpec<Color> = HalogenThemeDefaults.colorAnimation,
    shapeAnimationSpec: AnimationSpec<Float> = HalogenThemeDefaults.shapeAnimation,
    content: @Composable () -> Unit,
) {
    // Keyed on spec and config, so a change to either restarts expansion, which runs on
    // Dispatchers.Default. Because produceState keeps its state across restarts, the previous
    // theme stays in place until the new expansion completes. A null spec clears it at once.
    val expandedTheme by produceState<ExpandedTheme?>(initialValue = null, spec, config) {
        value = if (spec != null) {
            withContext(Dispatchers.Default) {
                ThemeExpander.expand(spec, config)
            }
        } else {
            null
        }
    }

    // Snap until the first valid theme has been seen, animate after that point
    var hasSeenTheme by remember { mutableStateOf(false) }
    // Read before hasSeenTheme is flipped below, so the composition in which the first theme
    // arrives still snaps. Computing this after the flag update would fade that first theme in
    // from the Material defaults.
    val initialSnap = !hasSeenTheme

    // Update hasSeenTheme after first theme arrives
    if (expandedTheme != null && !hasSeenTheme) {
        // Writing state during composition schedules another recomposition. From then on
        // initialSnap is false, and later theme changes use the caller's animation specs.
        hasSeenTheme = true
    }

    // Keyed so that a new target ColorScheme is built only when the theme, mode or color flag
    // changes, not on every recomposition.
    val targetColorScheme = remember(expandedTheme, darkTheme, config.useGeneratedColors) {
        if (expandedTheme != null && config.useGeneratedColors) {
            if (darkTheme) {
                // The !! is needed because a delegated (by) property cannot be smart-cast. The
                // null check in the enclosing condition guarantees it here.
                expandedTheme!!.darkColorScheme.toMaterial3()
            } else {
                expandedTheme!!.lightColorScheme.toMaterial3()
            }
        } else if (darkTheme) {
            // Used while expansion is pending, when spec is null, or when generated colors are
            // turned off.
            darkColorScheme()
        } else {
            lightColorScheme()
        }
    }

    val colorScheme = animateColorScheme(
        target = targetColorScheme,
        animationSpec = colorAnimationSpec,
        initialSnap = initialSnap,
    )

    val typography = remember(expandedTheme, config.useGeneratedTypography) {
        if (config.useGeneratedTypography) {
            // Falls back to default Typography while expansion is pending or when spec is null.
            expandedTheme?.typography?.toMaterial3() ?: Typography()
        } else {
            Typography()
        }
    }

    // A null target yields default Shapes with no animation.
    val shapes = animateShapes(
        targetShapes = if (config.useGeneratedShapes) {
            expandedTheme?.shapes
        } else {
            null
        },
        animationSpec = shapeAnimationSpec,
        initialSnap = initialSnap,
    )

    // Keyed on spec only, so extensions are available immediately without waiting for expansion,
    // and config changes do not rebuild them.
    val extensions = remember(spec) {
        spec?.extensions?.let { HalogenExtensions(it) } ?: HalogenExtensions.empty()
    }

    CompositionLocalProvider(
        LocalHalogenExtensions provides extensions,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content,
        )
    }
}

/**
 * Advanced theme wrapper that provides access to the expanded theme
 * for cases where you need more control than MaterialTheme offers.
 *
 * The [themeWrapper] is only called once the theme has been expanded.
 * Until then, or if no [spec] is provided, [content] is shown without the wrapper.
 *
 * **Note:** The [themeWrapper] does NOT receive animated/interpolated values during
 * light/dark transitions. For animated transitions, use the primary [HalogenTheme]
 * composable instead, which handles animation internally. The [darkTheme] parameter
 * is provided so you know which mode is currently active, but the theme values will
 * snap to that mode rather than animating.
 *
 * @param spec The Halogen theme specification, or null
 * @param darkTheme Whether to use dark mode (defaults to system preference)
 * @param config Generation configuration
 * @param colorAnimationSpec Not used by this overload
 * @param shapeAnimationSpec Not used by this overload
 * @param themeWrapper Custom wrapper that receives the expanded theme, dark mode state, and content
 * @param content The composable content that will use the theme
 */
@Composable
public fun HalogenTheme(
    spec: HalogenThemeSpec?,
    darkTheme: Boolean = isSystemInDarkTheme(),
    config: HalogenConfig = HalogenConfig.default,
    colorAnimationSpec: AnimationSpec<Color> = HalogenThemeDefaults.colorAnimation,
    shapeAnimationSpec: AnimationSpec<Float> = HalogenThemeDefaults.shapeAnimation,
    themeWrapper: @Composable (
        theme: ExpandedTheme?,
        isDark: Boolean,
        content: @Composable () -> Unit,
    ) -> Unit,
    content: @Composable () -> Unit,
) {
    // Same expansion as the primary overload: it restarts on spec or config changes and runs off
    // the main thread.
    val expandedTheme by produceState<ExpandedTheme?>(initialValue = null, spec, config) {
        value = if (spec != null) {
            withContext(Dispatchers.Default) {
                ThemeExpander.expand(spec, config)
            }
        } else {
            null
        }
    }

    // Provided whether or not expansion has finished, so content sees extensions even before the
    // wrapper is applied.
    val extensions = remember(spec) {
        spec?.extensions?.let { HalogenExtensions(it) } ?: HalogenExtensions.empty()
    }

    CompositionLocalProvider(
        LocalHalogenExtensions provides extensions,
    ) {
        // The wrapper only ever receives a non-null theme. Moving content between these two
        // branches places it in a different part of the composition, so state remembered inside
        // content does not carry over when the theme arrives or is cleared.
        if (expandedTheme != null) {
            themeWrapper(expandedTheme, darkTheme, content)
        } else {
            content()
        }
    }
}

/**
 * Helper composable to animate color scheme changes.
 */
@Composable
private fun animateColorScheme(
    target: ColorScheme,
    animationSpec: AnimationSpec<Color>,
    initialSnap: Boolean,
): ColorScheme {
    // snap() applies the first theme instantly instead of interpolating from the default scheme it
    // replaces.
    val effectiveSpec: AnimationSpec<Color> = if (initialSnap) snap() else animationSpec

    // Each animateColorAsState call is matched to its animation by call position. Every role must
    // stay an unconditional call in a fixed order, or animations would attach to the wrong colors.
    return ColorScheme(
        primary = animateColorAsState(target.primary, effectiveSpec).value,
        onPrimary = animateColorAsState(target.onPrimary, effectiveSpec).value,
        primaryContainer = animateColorAsState(target.primaryContainer, effectiveSpec).value,
        onPrimaryContainer = animateColorAsState(target.onPrimaryContainer, effectiveSpec).value,
        inversePrimary = animateColorAsState(target.inversePrimary, effectiveSpec).value,
        primaryFixed = animateColorAsState(target.primaryFixed, effectiveSpec).value,
        primaryFixedDim = animateColorAsState(target.primaryFixedDim, effectiveSpec).value,
        onPrimaryFixed = animateColorAsState(target.onPrimaryFixed, effectiveSpec).value,
        onPrimaryFixedVariant = animateColorAsState(target.onPrimaryFixedVariant, effectiveSpec).value,
        secondary = animateColorAsState(target.secondary, effectiveSpec).value,
        onSecondary = animateColorAsState(target.onSecondary, effectiveSpec).value,
        secondaryContainer = animateColorAsState(target.secondaryContainer, effectiveSpec).value,
        onSecondaryContainer = animateColorAsState(target.onSecondaryContainer, effectiveSpec).value,
        secondaryFixed = animateColorAsState(target.secondaryFixed, effectiveSpec).value,
        secondaryFixedDim = animateColorAsState(target.secondaryFixedDim, effectiveSpec).value,
        onSecondaryFixed = animateColorAsState(target.onSecondaryFixed, effectiveSpec).value,
        onSecondaryFixedVariant = animateColorAsState(target.onSecondaryFixedVariant, effectiveSpec).value,
        tertiary = animateColorAsState(target.tertiary, effectiveSpec).value,
        onTertiary = animateColorAsState(target.onTertiary, effectiveSpec).value,
        tertiaryContainer = animateColorAsState(target.tertiaryContainer, effectiveSpec).value,
        onTertiaryContainer = animateColorAsState(target.onTertiaryContainer, effectiveSpec).value,
        tertiaryFixed = animateColorAsState(target.tertiaryFixed, effectiveSpec).value,
        tertiaryFixedDim = animateColorAsState(target.tertiaryFixedDim, effectiveSpec).value,
        onTertiaryFixed = animateColorAsState(target.onTertiaryFixed, effectiveSpec).value,
        onTertiaryFixedVariant = animateColorAsState(target.onTertiaryFixedVariant, effectiveSpec).value,
        error = animateColorAsState(target.error, effectiveSpec).value,
        onError = animateColorAsState(target.onError, effectiveSpec).value,
        errorContainer = animateColorAsState(target.errorContainer, effectiveSpec).value,
        onErrorContainer = animateColorAsState(target.onErrorContainer, effectiveSpec).value,
        surface = animateColorAsState(target.surface, effectiveSpec).value,
        onSurface = animateColorAsState(target.onSurface, effectiveSpec).value,
        surfaceVariant = animateColorAsState(target.surfaceVariant, effectiveSpec).value,
        onSurfaceVariant = animateColorAsState(target.onSurfaceVariant, effectiveSpec).value,
        surfaceTint = animateColorAsState(target.surfaceTint, effectiveSpec).value,
        surfaceBright = animateColorAsState(target.surfaceBright, effectiveSpec).value,
        surfaceDim = animateColorAsState(target.surfaceDim, effectiveSpec).value,
        surfaceContainer = animateColorAsState(target.surfaceContainer, effectiveSpec).value,
        surfaceContainerHigh = animateColorAsState(target.surfaceContainerHigh, effectiveSpec).value,
        surfaceContainerHighest = animateColorAsState(target.surfaceContainerHighest, effectiveSpec).value,
        surfaceContainerLow = animateColorAsState(target.surfaceContainerLow, effectiveSpec).value,
        surfaceContainerLowest = animateColorAsState(target.surfaceContainerLowest, effectiveSpec).value,
        background = animateColorAsState(target.background, effectiveSpec).value,
        onBackground = animateColorAsState(target.onBackground, effectiveSpec).value,
        inverseSurface = animateColorAsState(target.inverseSurface, effectiveSpec).value,
        inverseOnSurface = animateColorAsState(target.inverseOnSurface, effectiveSpec).value,
        outline = animateColorAsState(target.outline, effectiveSpec).value,
        outlineVariant = animateColorAsState(target.outlineVariant, effectiveSpec).value,
        scrim = animateColorAsState(target.scrim, effectiveSpec).value,
    )
}

/**
 * Helper composable to animate shape changes.
 */
@Composable
private fun animateShapes(
    targetShapes: HalogenShapes?,
    animationSpec: AnimationSpec<Float>,
    initialSnap: Boolean,
): Shapes {
    // This early return changes which animation calls are made. On switching back to generated
    // shapes, the animations are created fresh at their targets, so that switch snaps rather than
    // animating.
    if (targetShapes == null) return Shapes()
    val effectiveSpec: AnimationSpec<Float> = if (initialSnap) snap() else animationSpec

    // Values are corner radii in dp. For example, a medium value of 12f becomes
    // RoundedCornerShape(12.dp).
    val animatedExtraSmall = animateFloatAsState(
        targetValue = targetShapes.extraSmall,
        animationSpec = effectiveSpec,
    )
    val animatedSmall = animateFloatAsState(
        targetValue = targetShapes.small,
        animationSpec = effectiveSpec,
    )
    val animatedMedium = animateFloatAsState(
        targetValue = targetShapes.medium,
        animationSpec = effectiveSpec,
    )
    val animatedLarge = animateFloatAsState(
        targetValue = targetShapes.large,
        animationSpec = effectiveSpec,
    )
    val animatedExtraLarge = animateFloatAsState(
        targetValue = targetShapes.extraLarge,
        animationSpec = effectiveSpec,
    )

    return Shapes(
        extraSmall = RoundedCornerShape(animatedExtraSmall.value.dp),
        small = RoundedCornerShape(animatedSmall.value.dp),
        medium = RoundedCornerShape(animatedMedium.value.dp),
        large = RoundedCornerShape(animatedLarge.value.dp),
        extraLarge = RoundedCornerShape(animatedExtraLarge.value.dp),
    )
}
