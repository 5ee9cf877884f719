/*
 * Runs a desktop Compose window that wraps a small screen in a HalogenTheme built from a fixed
 * spec. A remembered flag feeds darkTheme, so each button press recomposes the theme in the other
 * mode. Headings, body text, a card and an extension token show which parts of the spec reach the
 * content.
 */
package halogen.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import halogen.HalogenShapes
import halogen.HalogenThemeSpec
import halogen.HalogenTypography
import halogen.compose.HalogenTheme

/**
 * Seeds are ARGB values with full alpha, with an 800 heading weight and a serif mood. The medium
 * corner is 16 dp, the radius that the card below uses.
 */
private val spec = HalogenThemeSpec(
    primary = 0xFF00696E,
    secondary = 0xFF8A5100,
    tertiary = 0xFF9C27B0,
    neutral = 0xFF5F6368,
    error = 0xFFBA1A1A,
    typography = HalogenTypography(
        headingWeight = 800,
        bodyWeight = 400,
        tightLetterSpacing = true,
        fontMood = "classic",
    ),
    shapes = HalogenShapes(extraSmall = 2f, small = 6f, medium = 16f, large = 24f, extraLarge = 32f),
    extensions = mapOf("tagline" to "Seeds in, a whole theme out"),
)

/** Shows a window themed by [spec]; its button switches between the light and the dark scheme. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Halogen example") {
        // Remembered so the chosen mode survives recomposition of the window content.
        var dark by remember { mutableStateOf(false) }
        HalogenTheme(spec, darkTheme = dark) {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("Halogen", style = MaterialTheme.typography.headlineLarge)
                    Text("A compact spec, expanded into Material 3.", style = MaterialTheme.typography.bodyLarge)
                    Card {
                        Text("A card in the spec's medium shape", Modifier.padding(16.dp))
                    }
                    Button(onClick = { dark = !dark }) {
                        Text(if (dark) "Light" else "Dark")
                    }
                    // A map lookup gives null for a missing key, and the template would print that
                    // as null; here it prints the spec's tagline.
                    Text("tagline: ${HalogenTheme.extensions["tagline"]}")
                }
            }
        }
    }
}
