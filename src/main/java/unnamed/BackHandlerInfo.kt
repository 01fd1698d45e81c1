/*
 * Identifies a back handler by its owner and a long key. Two instances are equal exactly when both
 * owner and key are equal, and hashCode uses the same two fields.
 */
package unnamed

class BackHandlerInfo(val owner: Any, val compositeKey: Long) : HandlerInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false

        val info = other

        if (owner != info.owner) return false
        if (compositeKey != info.compositeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Example: an owner hash of 1 and a key of 2 give 31 * 1 + 2 = 33.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackHandlerInfo")
        sb.append("(")
        sb.append("owner=" + owner)
        sb.append(", ")
        sb.append("compositeKey=" + compositeKey)
        sb.append(")")
        return sb.toString()
    }
}
