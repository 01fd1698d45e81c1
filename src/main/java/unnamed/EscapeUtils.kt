/*
 * Helpers for counting nulls, null-aware equality, wrapping lists in a null-checked unmodifiable
 * list, and backslash-escaping strings before joining them into list text.
 */
package unnamed

private const val SPECIAL_CHARS = ",[]{}\\"

/**
 * Four fixed slots plus varargs; (a, null, b, null, null, c) yields 3.
 */
fun countNonNull(o1: Any?, o2: Any?, o3: Any?, o4: Any?, vararg others: Any?): Int {
    var count = 0
    if (o1 != null) count++
    if (o2 != null) count++
    if (o3 != null) count++
    if (o4 != null) count++
    for (o in others) {
        if (o != null) count++
    }
    return count
}

fun equalsNullable(a: Any?, b: Any?): Boolean {
    // The identity test makes two nulls equal; equals is only called when a is non-null.
    return a === b || (a != null && a == b)
}

fun checkedUnmodifiableList(fieldName: String, list: List<Any?>): List<Any?>? {
    var value = if (list is UnmodifiableListWrapper) list.unwrap() else list

    // Identity comparison: only the shared empty-list instance skips copying; other empty lists
    // are still copied.
    if (value !== emptyList<Any?>()) {
        if (value !is CheckedUnmodifiableList) {
            val copy = CheckedUnmodifiableList(value)
            // When the copy holds a null, the failure is reported and null is returned instead of
            // a list.
            if (copy.contains(null)) {
                ContainsNullCheck.fail(fieldName, ".contains(null)")
                return null
            }
            value = copy
        }
    }
    return value
}

fun emptyUnmodifiableList(): List<Any?> {
    return UnmodifiableListWrapper(emptyList<Any?>())
}

// Prefixes separators and brackets with a backslash.
fun sanitize(value: String): String {
    // For example, a,b[c] becomes a\,b\[c\].
    val sb = StringBuilder(value.length)
    for (i in 0 until value.length) {
        val c = value[i]
        if (SPECIAL_CHARS.contains(c)) {
            sb.append('\\')
        }
        sb.append(c)
    }
    return sb.toString()
}

fun formatSanitizedList(values: List<String>): String {
    // Because each element is escaped first, ["a,b", "c"] becomes [a\,b, c], so the separator
    // comma stays distinct from an escaped comma.
    return values.joinToString(prefix = "[", postfix = "]", transform = ::sanitize)
}
