/*
 * Returns a Kotlin iterator over the elements of an object array.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterators {
    public static final Iterator iteratorOf(final Object[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
