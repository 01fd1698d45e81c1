/*
 * Wraps a string; ofNullableOrBlank returns null for null, empty or whitespace-only input.
 */
package unnamed

internal data class NonBlankString(
    val value: String,
) {
    override fun toString(): String = value

    internal companion object {
        internal fun ofNullableOrBlank(value: String?): NonBlankString? {
            return value?.takeIf { !it.isBlank() }?.let { NonBlankString(it) }
        }
    }
}
