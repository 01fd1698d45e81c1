/*
 * Publishes Event values on a shared flow, through either a suspending emit or a non-suspending
 * tryEmit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventEmitter implements EventChannel {
    /**
     * No replay, a 16-slot buffer and DROP_OLDEST: a full buffer discards its oldest event instead
     * of suspending the emitter.
     */
    public final MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    @Override
    public MutableSharedFlow getEvents() {
        return this.events;
    }

    @Override
    public Object emitEvent(Event event, Continuation continuation) {
        Object objEmit = getEvents().emit(event, continuation);
        // The suspension marker is returned unchanged so the caller suspends; otherwise the call
        // completes with Unit.
        return objEmit == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmit : Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(Event event) {
        return getEvents().tryEmit(event);
    }
}
