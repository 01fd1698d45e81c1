/*
 * Keeps only the sequence items that are instances of a given class; null items are dropped
 * because Class.isInstance(null) is false.
 */
package unnamed;

import kotlin.sequences.Sequence;

public class SequenceFilters extends SequenceExtensions {
    public static Sequence filterIsInstance(Sequence sequence, Class type) {
        Sequence filtered = SequenceOperators.filter(sequence, item -> isInstance(type, item));
        return filtered;
    }

    public static final boolean isInstance(Class type, Object item) {
        return type.isInstance(item);
    }
}
