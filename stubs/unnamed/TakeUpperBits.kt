// Stand-in for kotlin.random's internal takeUpperBits (not callable from outside the stdlib).
package unnamed

internal fun Int.takeUpperBits(bitCount: Int): Int = this.ushr(32 - bitCount) and (-bitCount).shr(31)
