/*
 * Drains a Kotlin Sequence by handing its iterator to the subclass's collectIterator, with emit as
 * the per-element hook.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

public abstract class SequenceConsumer {
    public final Object consumeSequence(Sequence sequence, Continuation continuation) {
        Object result = collectIterator(sequence.iterator(), continuation);
        // The suspension marker is passed through so the caller suspends; any other result becomes
        // Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public abstract Object collectIterator(Iterator it, Continuation continuation);

    public abstract Object emit(Object obj, Continuation continuation);
}
