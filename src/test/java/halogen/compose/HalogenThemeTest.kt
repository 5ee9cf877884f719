/*
 * Drives HalogenTheme in a Compose UI test and reads back what its content sees. Capture runs
 * inside the theme and copies MaterialTheme and HalogenTheme.extensions into fields. Each test
 * compares those fields with conversions of an ExpandedTheme built directly from testSpec. The
 * waits on typography differing from Typography() are needed because the first composition still
 * sees the Material defaults.
 */
package halogen.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import halogen.ExpandedTheme
import halogen.HalogenConfig
import halogen.HalogenThemeSpec
import halogen.ThemeExpander
import halogen.testSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class HalogenThemeTest {

    private val expanded = ThemeExpander.expand(testSpec, HalogenConfig.default)

    /**
     * These fields are written during composition by Capture and read by the test body; each is
     * null until Capture has run.
     */
    private var colors: ColorScheme? = null
    private var typography: Typography? = null
    private var shapes: Shapes? = null
    private var extensions: Map<String, String>? = null

    @Composable
    private fun Capture() {
        colors = MaterialTheme.colorScheme
        typography = MaterialTheme.typography
        shapes = MaterialTheme.shapes
        extensions = HalogenTheme.extensions
    }

    // ColorScheme has no equals; its toString names every role.
    private fun assertColors(expected: ColorScheme) = assertEquals(expected.toString(), colors.toString())

    @Test
    fun appliesTheExpandedSpecInLightAndDark() = runComposeUiTest {
        var dark by mutableStateOf(false)
        setContent { HalogenTheme(testSpec, darkTheme = dark) { Capture() } }
        waitUntil(timeoutMillis = 5_000) { typography != Typography() }
        assertColors(expanded.lightColorScheme.toMaterial3())
        assertEquals(expanded.typography.toMaterial3(), typography)
        assertEquals(expanded.shapes.toMaterial3(), shapes)

        // With the clock auto-advancing, waitForIdle lets the light-to-dark transition finish
        // before the dark scheme is compared.
        dark = true
        waitForIdle()
        assertColors(expanded.darkColorScheme.toMaterial3())
    }

    @Test
    fun firstThemeSnapsAndLaterChangesAnimate() = runComposeUiTest {
        // The clock moves only when the test advances it, so the frames inside the wait and the
        // midpoint of the fade are under test control.
        mainClock.autoAdvance = false
        var dark by mutableStateOf(false)
        setContent { HalogenTheme(testSpec, darkTheme = dark) { Capture() } }
        waitUntil(timeoutMillis = 5_000) {
            mainClock.advanceTimeByFrame()
            typography != Typography()
        }
        // One frame runs the snap; a fade from the defaults would take 400 ms.
        mainClock.advanceTimeByFrame()
        assertColors(expanded.lightColorScheme.toMaterial3())

        dark = true
        // At 200 ms into the switch the primary matches neither end, which shows a fade. A further
        // 400 ms, 600 ms in all, passes the full 400 ms fade.
        mainClock.advanceTimeBy(200)
        val midway = colors!!.primary
        assertNotEquals(expanded.lightColorScheme.toMaterial3().primary, midway)
        assertNotEquals(expanded.darkColorScheme.toMaterial3().primary, midway)
        mainClock.advanceTimeBy(400)
        assertColors(expanded.darkColorScheme.toMaterial3())
    }

    @Test
    fun nullSpecAndFlagsOffGiveMaterialDefaults() = runComposeUiTest {
        var spec by mutableStateOf<HalogenThemeSpec?>(null)
        var config by mutableStateOf(HalogenConfig.default)
        // A null spec with darkTheme set gives Material's darkColorScheme() and empty extensions.
        setContent { HalogenTheme(spec, darkTheme = true, config = config) { Capture() } }
        assertColors(darkColorScheme())
        assertEquals(emptyMap<String, String>(), extensions)

        spec = testSpec
        waitUntil(timeoutMillis = 5_000) { typography != Typography() }
        // The expanded theme stays while the new config expands again, so the flags act at once.
        config = HalogenConfig(useGeneratedColors = false, useGeneratedTypography = false, useGeneratedShapes = false)
        waitForIdle()
        assertColors(darkColorScheme())
        assertEquals(Typography(), typography)
        assertEquals(Shapes(), shapes)
        // Extensions still come from the spec even with every flag turned off.
        assertEquals(testSpec.extensions, extensions)
    }

    @Test
    fun themeWrapperGetsTheThemeOnceExpanded() = runComposeUiTest {
        // The wrapper sets this each time it runs, and the content appends it. The first entry
        // therefore shows content composed before any expanded theme reached the wrapper.
        var wrapped: Pair<ExpandedTheme?, Boolean>? = null
        val contentSaw = mutableListOf<Pair<ExpandedTheme?, Boolean>?>()
        setContent {
            HalogenTheme(
                testSpec,
                darkTheme = true,
                themeWrapper = { theme, isDark, content ->
                    wrapped = theme to isDark
                    content()
                },
            ) {
                contentSaw += wrapped
                Capture()
            }
        }
        waitUntil(timeoutMillis = 5_000) { contentSaw.last() != null }
        assertEquals(null, contentSaw.first())
        assertEquals(expanded to true, contentSaw.last())
        assertEquals(testSpec.extensions, extensions)
        // With a wrapper that only calls content, the colours stay at lightColorScheme() even
        // though darkTheme is true, so applying the expanded theme is left to the wrapper.
        assertColors(lightColorScheme())
    }

    @Test
    fun extensionsInsideAndOutsideAProvider() = runComposeUiTest {
        var outside: Map<String, String>? = null
        setContent {
            // Read outside any HalogenTheme, extensions are empty rather than null.
            outside = HalogenTheme.extensions
            HalogenTheme(testSpec) { Capture() }
        }
        assertTrue(outside!!.isEmpty())
        assertEquals("halogen", extensions!!["brand"])
    }
}
