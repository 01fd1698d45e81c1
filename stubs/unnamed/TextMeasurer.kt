// Stand-in for Compose foundation's computeSizeForDefaultText (the served foundation 1.8.2 keeps it internal or Java cannot call it): the size of one line of
// placeholder text ("H" ten times) in a style, measured with ui-text's Paragraph.
package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil

object TextMeasurer {
    fun measureSize(fontFamilyResolver: FontFamily.Resolver, density: Density, style: TextStyle): IntSize {
        val paragraph = Paragraph(
            text = "H".repeat(10),
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            maxLines = 1,
        )
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt())
    }
}
