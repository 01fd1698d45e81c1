// Stand-in for foundation-layout's OffsetPxElement (internal to the library): the public Modifier.offset { } (rtlAware) or
// Modifier.absoluteOffset { } of the same offset.
package unnamed

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PxOffsetElement(
    offset: Density.() -> IntOffset,
    rtlAware: Boolean,
    @Suppress("UNUSED_PARAMETER") inspectorInfo: (InspectorInfo) -> Unit,
) : Modifier by (if (rtlAware) Modifier.offset(offset) else Modifier.absoluteOffset(offset))
