/*
 * Caches a measured text size and recomputes it only when an update call actually changes its
 * inputs.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LayoutCache(
    var owner: LayoutDirection,
    var constraints: Density,
    var style: TextStyle,
    var fontResolver: FontFamily.Resolver,
    var text: Any?
) {
    /**
     * Measured once at construction; after that, only update can replace it.
     */
    var measuredSize   = measure()
        private set

    fun measure() = TextMeasurer.measureSize(fontResolver, constraints, style)

    fun update(
        owner: LayoutDirection,
        constraints: Density,
        style: TextStyle,
        fontResolver: FontFamily.Resolver,
        text: Any?
    ): Unit {
        // owner is compared by identity while the other inputs use equals; when any of them
        // differs, all five are stored and the size is re-measured.
        if (owner !== this.owner || constraints != this.constraints || style != this.style || fontResolver != this.fontResolver || text != this.text) {
            this.owner = owner
            this.constraints = constraints
            this.style = style
            this.fontResolver = fontResolver
            this.text = text
            this.measuredSize = measure()
        }
    }
}
