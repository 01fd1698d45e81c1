/*
 * Publishes UI events on a hot shared flow. emitCleared sends UiEvent.Idle and emitEvent sends a
 * UiEvent.Message2, both through the non-suspending tryEmit, while collectors read the read-only
 * eventFlow view.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class ChannelEventSource implements EventSource {
    /**
     * With no replay and one buffer slot, an event emitted while nothing collects is not kept.
     * When the slot is full, tryEmit returns false and the event is lost rather than suspending.
     */
    @NonNull
    public final MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    @NonNull
    public final SharedFlow eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);

    @Override
    @NonNull
    public SharedFlow getEventFlow() {
        return eventFlow;
    }

    @Override
    public void emitCleared() {
        events.tryEmit(UiEvent.Idle.INSTANCE);
    }

    @Override
    public void emitEvent(@NonNull String message, NavigationAction action, boolean isError) {
        // A null message throws before anything is emitted.
        Objects.requireNonNull(message);
        events.tryEmit(new UiEvent.Message2(message, action, isError));
    }
}
