/*
 * Groups integer mode constants; of returns its argument unchanged, so DEFAULT and FALLBACK equal
 * ONE, and ALTERNATE equals TWO.
 */
package unnamed

abstract class ModeFlag {
	companion object {
		val ONE: Int = of(1)
		val TWO: Int = of(2)
		val DEFAULT: Int = ONE
		val ALTERNATE: Int = TWO
		val THREE: Int = of(3)
		val FALLBACK: Int = DEFAULT
		fun getTwo(): Int {
			return TWO
		}
		fun getOne(): Int {
			return ONE
		}
		fun of(value: Int): Int {
			return value
		}
		fun areEqual(a: Int, b: Int): Boolean {
			return a == b
		}
	}
}
