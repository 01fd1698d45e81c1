/*
 * Holds a rule made of a tag passed to Rule, a set of filters and an alwaysExpand flag. Builder
 * collects the tag and flag around a fixed filter set and build() makes the rule. Equality and
 * hashing extend the Rule part with the filters and the flag.
 */
package unnamed

public class ActivityRule public constructor(
        tag: String?,
        public val filters: Set<Any>,
        public val alwaysExpand: Boolean
) : Rule(tag) {

    public class Builder public constructor(private val filters: Set<Any>) {
        public var tag: String? = null
        /**
         * Stays false unless setAlwaysExpand is called before build().
         */
        private var alwaysExpand: Boolean = false

        public fun setAlwaysExpand(alwaysExpand: Boolean): Builder {
            this.alwaysExpand = alwaysExpand
            return this
        }

        public fun build(): ActivityRule {
            return ActivityRule(tag, filters, alwaysExpand)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }
        if (other !is ActivityRule) {
            return false
        }
        // The Rule-level comparison must match before the fields declared here are checked.
        if (!super.equals(other)) {
            return false
        }

        if (filters != other.filters) return false
        return alwaysExpand == other.alwaysExpand
    }

    override fun hashCode(): Int {
        // Starts from the Rule hash so that rules equal under equals also hash alike.
        var result = super.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + alwaysExpand.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityRule:{tag={$tag},filters={$filters}, alwaysExpand={$alwaysExpand}}"
    }
}
