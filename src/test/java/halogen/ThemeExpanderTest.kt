/*
 * Checks ThemeExpander against tones computed straight from each seed's palette. The sampled roles
 * cover all five palettes and both modes, and the test also checks that typography and shapes pass
 * through unchanged.
 */
package halogen

import com.materialkolor.palettes.TonalPalette
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeExpanderTest {

    /**
     * Mirrors the expander's tone lookup: toInt keeps the 32 ARGB bits, and the mask turns a
     * negative Int such as 0xFF000000 back into the positive Long 0xFF000000L.
     */
    private fun tone(seed: Long, t: Int): Long =
        TonalPalette.fromInt(seed.toInt()).tone(t).toLong() and 0xFFFFFFFFL

    @Test
    fun expandsEachRoleToItsPaletteToneInLightAndDark() {
        val spec = testSpec
        val theme = ThemeExpander.expand(spec, HalogenConfig.default)
        val light = theme.lightColorScheme
        val dark = theme.darkColorScheme

        assertEquals(0xFF6750A4, light.primary)
        assertEquals(0xFFFFFFFF, light.onPrimary)
        assertEquals(tone(spec.primary, 80), dark.primary)
        assertEquals(tone(spec.primary, 30), dark.onPrimaryFixedVariant)
        assertEquals(tone(spec.secondary, 90), light.secondaryContainer)
        assertEquals(tone(spec.tertiary, 90), dark.onTertiaryContainer)
        assertEquals(tone(spec.error, 20), dark.onError)
        assertEquals(tone(spec.neutral, 98), light.surface)
        assertEquals(tone(spec.neutral, 4), dark.surfaceContainerLowest)
        assertEquals(0xFF000000, dark.scrim)
        assertEquals(spec.typography, theme.typography)
        assertEquals(spec.shapes, theme.shapes)
    }
}
