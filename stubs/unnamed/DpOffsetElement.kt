// Stand-in for foundation-layout's OffsetElement (its constructor takes Dp value classes, so Java can only reach a synthetic one):
// the public Modifier.offset (rtlAware) or Modifier.absoluteOffset of the same x and y.
package unnamed

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

class DpOffsetElement(
    x: Float,
    y: Float,
    rtlAware: Boolean,
    @Suppress("UNUSED_PARAMETER") inspectorInfo: (InspectorInfo) -> Unit,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
) : Modifier by (if (rtlAware) Modifier.offset(Dp(x), Dp(y)) else Modifier.absoluteOffset(Dp(x), Dp(y)))
