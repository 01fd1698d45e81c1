/*
 * Names the two auth modes by lowercase strings; toString returns that string, so
 * fromString(mode.toString()) gives back the same mode.
 */
package unnamed

enum class ConsumerAuthMode(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString() = nameValue

    /**
     * Matching is exact and case-sensitive, so "IAM" does not match.
     */
    fun equalsName(other: String) = nameValue == other

    companion object {
        // Unknown or missing values fall back to NOTIFICATION.
        @JvmStatic
        fun fromString(value: String?): ConsumerAuthMode = values().firstOrNull { it.equalsName(value ?: "") }
            ?: NOTIFICATION
    }
}
