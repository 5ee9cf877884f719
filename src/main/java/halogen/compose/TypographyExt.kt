/*
 * Builds a Material 3 Typography from HalogenTypography by turning its weight, spacing and mood
 * values into TextStyle fields. Clamped heading and body weights, a tracking choice and a font
 * family resolved from the mood string are computed first and then shared across the fifteen text
 * slots. Font sizes and line heights are constants, so the input only changes weight, family and
 * heading letter spacing.
 */
package halogen.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import halogen.HalogenTypography

/**
 * Converts [HalogenTypography] to a Material 3 [Typography] instance.
 *
 * Maps the typography metadata (like weights, letter spacing, and mood)
 * to the [TextStyle] parameters of Material 3.
 *
 * ### Font Mood Mapping
 * Halogen's [fontMood] tokens are applied to the display, headline and
 * large title slots (e.g., `classic` maps to Serif, `mono` to Monospace).
 *
 * @return A Material 3 [Typography] object.
 */
public fun HalogenTypography.toMaterial3(): Typography {
    // The weight is clamped to 100..900 because FontWeight rejects values outside 1..1000; for
    // example 950 becomes 900 and 0 becomes 100, while 450 passes through unchanged rather than
    // being rounded to a hundred step.
    val headingFontWeight = FontWeight(headingWeight.coerceIn(100, 900))
    // Body weight gets the same clamp, so a body weight of 1200 yields FontWeight(900) and cannot
    // throw at construction.
    val bodyFontWeight = FontWeight(bodyWeight.coerceIn(100, 900))

    // The tight value of -0.5 sp reaches only the heading-style slots; every other slot keeps its
    // own fixed positive spacing whatever this flag is.
    val tracking = if (tightLetterSpacing) (-0.5).sp else 0.sp

    // Resolve font family based on mood token
    val displayFamily = when (fontMood) {
        "classic" -> FontFamily.Serif
        "mono" -> FontFamily.Monospace
        else -> FontFamily.SansSerif
    }

    // The first seven slots, displayLarge through titleLarge, take the heading weight, the mood
    // family and the tracking value. The eight slots from titleMedium down take the body weight
    // and set no fontFamily, so they use whatever family applies where they are rendered instead
    // of following fontMood.
    return Typography(
        displayLarge = TextStyle(
            fontSize = 57.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 64.sp
        ),
        displayMedium = TextStyle(
            fontSize = 45.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 52.sp
        ),
        displaySmall = TextStyle(
            fontSize = 36.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 44.sp
        ),
        headlineLarge = TextStyle(
            fontSize = 32.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 40.sp
        ),
        headlineMedium = TextStyle(
            fontSize = 28.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 36.sp
        ),
        headlineSmall = TextStyle(
            fontSize = 24.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 32.sp
        ),
        titleLarge = TextStyle(
            fontSize = 22.sp,
            fontWeight = headingFontWeight,
            fontFamily = displayFamily,
            letterSpacing = tracking,
            lineHeight = 28.sp
        ),
        titleMedium = TextStyle(
            fontSize = 16.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp
        ),
        titleSmall = TextStyle(
            fontSize = 14.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp
        ),
        bodyLarge = TextStyle(
            fontSize = 16.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        ),
        bodyMedium = TextStyle(
            fontSize = 14.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp
        ),
        bodySmall = TextStyle(
            fontSize = 12.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.4.sp,
            lineHeight = 16.sp
        ),
        labelLarge = TextStyle(
            fontSize = 14.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp
        ),
        labelMedium = TextStyle(
            fontSize = 12.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp
        ),
        labelSmall = TextStyle(
            fontSize = 11.sp,
            fontWeight = bodyFontWeight,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp
        )
    )
}
