/*
 * Pins down how HalogenTypography and HalogenShapes map onto Material 3 types, and checks that the
 * colour conversion keeps each role in its slot. Each test builds its input directly, except the
 * colour check, which expands the shared testSpec.
 */
package halogen.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import halogen.HalogenConfig
import halogen.HalogenShapes
import halogen.HalogenTypography
import halogen.ThemeExpander
import halogen.testSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConversionsTest {

    /**
     * Weights of 950 and 0 land on 900 and 100, so the heading slots and the body slots are each
     * clamped to the 100..900 range on their own.
     */
    @Test
    fun typographyClampsWeightsSeparately() {
        val typography = HalogenTypography(950, 0, false, "").toMaterial3()
        assertEquals(FontWeight(900), typography.displayLarge.fontWeight)
        assertEquals(FontWeight(900), typography.titleLarge.fontWeight)
        assertEquals(FontWeight(100), typography.titleMedium.fontWeight)
        assertEquals(FontWeight(100), typography.labelSmall.fontWeight)
    }

    /**
     * classic maps to Serif, mono to Monospace and any other mood to SansSerif. titleMedium keeps
     * a null family, so the mood stops at titleLarge.
     */
    @Test
    fun fontMoodReachesOnlyDisplayHeadlineAndTitleLarge() {
        fun family(mood: String) = HalogenTypography(400, 400, false, mood).toMaterial3()
        assertEquals(FontFamily.Serif, family("classic").headlineMedium.fontFamily)
        assertEquals(FontFamily.Monospace, family("mono").titleLarge.fontFamily)
        assertEquals(FontFamily.SansSerif, family("playful").displaySmall.fontFamily)
        assertNull(family("classic").titleMedium.fontFamily)
    }

    /**
     * Tight tracking sets the heading slots to -0.5 sp while titleMedium keeps 0.15 sp; without
     * it, headlineSmall has 0 sp.
     */
    @Test
    fun tightTrackingAppliesToHeadingSlotsOnly() {
        val tight = HalogenTypography(400, 400, true, "").toMaterial3()
        assertEquals((-0.5).sp, tight.displayLarge.letterSpacing)
        assertEquals((-0.5).sp, tight.titleLarge.letterSpacing)
        assertEquals(0.15.sp, tight.titleMedium.letterSpacing)
        val loose = HalogenTypography(400, 400, false, "").toMaterial3()
        assertEquals(0.sp, loose.headlineSmall.letterSpacing)
    }

    /**
     * Each shape step becomes a RoundedCornerShape of the same dp. The colour roles sampled here
     * sit next to similarly named roles, where a swapped argument would show.
     */
    @Test
    fun shapesAndColorsKeepTheirRoles() {
        val shapes = HalogenShapes(1f, 2f, 12f, 16f, 28f).toMaterial3()
        assertEquals(RoundedCornerShape(1.dp), shapes.extraSmall)
        assertEquals(RoundedCornerShape(12.dp), shapes.medium)
        assertEquals(RoundedCornerShape(28.dp), shapes.extraLarge)

        val scheme = ThemeExpander.expand(testSpec, HalogenConfig.default).darkColorScheme
        val colors = scheme.toMaterial3()
        assertEquals(Color(scheme.primary), colors.primary)
        assertEquals(Color(scheme.onSecondaryFixedVariant), colors.onSecondaryFixedVariant)
        assertEquals(Color(scheme.tertiaryContainer), colors.tertiaryContainer)
        assertEquals(Color(scheme.surfaceContainerHigh), colors.surfaceContainerHigh)
        assertEquals(Color(scheme.inverseOnSurface), colors.inverseOnSurface)
    }
}
