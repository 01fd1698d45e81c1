// Stand-in for the Stripe event-channel interface that EventEmitter implements (renamed library internal).
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface EventChannel {
    MutableSharedFlow getEvents();

    Object emitEvent(Event event, Continuation continuation);

    boolean tryEmit(Event event);
}
