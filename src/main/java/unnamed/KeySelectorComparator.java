/*
 * Orders objects by a key taken from each one through keySelector, in descending order.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class KeySelectorComparator implements Comparator {
    public final Function1 keySelector;

    public KeySelectorComparator(Function1 function1) {
        this.keySelector = function1;
    }

    @Override
    public final int compare(Object t, Object t2) {
        Function1 function1 = this.keySelector;
        // The arguments are swapped, so larger keys sort first; compareValues ranks null below
        // non-null, so null keys end up last.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) function1.invoke(t2), (Comparable) function1.invoke(t));
    }
}
