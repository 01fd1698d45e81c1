/*
 * Wraps a sequence so that only the first iterator() call gets its iterator; later or concurrent
 * calls go to CoroutineCallGuard.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequenceRef;

    public OnceSequence(Sequence<T> sequence) {
        sequence.getClass();
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // Because getAndSet is atomic, exactly one caller receives the sequence.
        Sequence<T> andSet = this.sequenceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        CoroutineCallGuard.fail("This sequence can be consumed only once.");
        return null;
    }
}
