// Stand-in for foundation-layout's SizeKt members the copied Java bodies call under obfuscated names
// (heightIn$default takes Dp value classes, Kotlin-mangled); and BoxWithConstraintsScope's maxHeight
// (mangled getter) as a plain float.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeKt {
    /** Modifier.heightIn(min, max); bit 1 of mask leaves min, bit 2 leaves max unspecified. */
    @JvmStatic
    fun k(modifier: Modifier, min: Float, max: Float, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Modifier =
        modifier.heightIn(
            min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
            max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
        )

    /** BoxWithConstraintsScope.maxHeight in dp. */
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
