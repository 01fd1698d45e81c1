// Stand-in for Compose ui-unit's Dp boxing (Dp.box-impl, a name Java cannot write): the boxed Dp of a value.
package unnamed

import androidx.compose.ui.unit.Dp

object Units {
    @JvmStatic
    fun of(value: Float): Any = Dp(value)
}
