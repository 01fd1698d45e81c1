// Stand-ins for foundation-layout's package-private WindowInsets classes that the copied insets helpers construct
// (FixedIntInsets, FixedDpInsets, InsetsPaddingValues, AddedInsets, ExcludeInsets), each delegating to the public API
// that makes the same insets.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.exclude
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** FixedIntInsets: insets in pixels. */
class ZeroPaddingValues(left: Int, top: Int, right: Int, bottom: Int) : WindowInsets by WindowInsets(left, top, right, bottom)

/** FixedDpInsets: insets in dp (the Kotlin constructor's marker argument is ignored). */
class PaddingValuesImpl(left: Float, top: Float, right: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") marker: Any?) :
    WindowInsets by WindowInsets(Dp(left), Dp(top), Dp(right), Dp(bottom))

/** InsetsPaddingValues: insets read as padding at a density. */
class LayoutPaddingValuesImpl(insets: WindowInsets, density: Density) : PaddingValues by insets.asPaddingValues(density)

/** AddedInsets: the sum of two insets. */
class CombinedPaddingValues(first: WindowInsets, second: WindowInsets) : WindowInsets by first.add(second)

/** ExcludeInsets: the first insets less the second. */
class MinusPaddingValues(first: WindowInsets, second: WindowInsets) : WindowInsets by first.exclude(second)
