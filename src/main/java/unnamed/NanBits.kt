package unnamed

/** Two 32-bit float values packed into one [Long]. */
@JvmInline
value class NanBits(val packedValue: Long) {
    companion object {
        /** Both halves hold NaN. */
        val nanBits = NanBits(
            (Float.NaN.toRawBits().toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
        )
    }
}
