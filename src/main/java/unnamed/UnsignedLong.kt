/*
 * Wraps a Long read as unsigned, comparing and printing it in base 10 through UnsignedMath; toRaw
 * returns its argument unchanged.
 */
package unnamed

@JvmInline
public value class UnsignedLong internal constructor(internal val value: Long) : Comparable<UnsignedLong> {
    override operator fun compareTo(other: UnsignedLong): Int = UnsignedMath.compareUnsigned(this.value, other.value)
    override fun toString(): String = UnsignedMath.toUnsignedString(value, 10)

    public companion object { @JvmStatic fun toRaw(value: Long): Long = value }
}
