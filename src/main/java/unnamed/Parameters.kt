/*
 * An immutable parameter map that can be read as key-value pairs or as a map, with every value
 * passed to ParameterValues.check on each read. Changes go through toBuilder: its Builder starts
 * from a mutable copy of the entries and builds a new instance from MapCopier.copy of them.
 */
package unnamed

data class Parameters private constructor(
    private val entries: Map<String, Any?>
) : Iterable<Pair<String, Any?>> {

    constructor() : this(emptyMap())

    override fun iterator(): Iterator<Pair<String, Any?>> {
        // Each value goes through ParameterValues.check while the pair list is built, before any
        // element is returned.
        return entries.map {
            ParameterValues.check(it.value)
            it.key to it.value
        }.iterator()
    }

    fun toMap(): Map<String, Any?> {
        // An empty instance returns emptyMap directly, with no checks run.
        return if (isEmpty()) {
            emptyMap()
        } else {
            entries.mapValues {
                ParameterValues.check(it.value)
                it.value
            }
        }
    }

    fun isEmpty(): Boolean {
        return entries.isEmpty()
    }

    class Builder(parameters: Parameters) {

        /**
         * toMutableMap makes a new map, so changes here never reach the source instance's entries.
         */
        private val entries: MutableMap<String, Any?> = parameters.entries.toMutableMap()

        fun build(): Parameters {
            return Parameters(entries = MapCopier.copy(entries))
        }
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    companion object {
        internal val EMPTY: Parameters = Parameters()
    }
}
