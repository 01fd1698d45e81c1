/*
 * Flow collector that turns player events into state bits on a PlayerStateHolder2. Each emitted
 * value is cast to PlayerEvent and stored in the shared ValueBuffer. The buffer is then scanned,
 * and the paused, playing and buffering flags of the events it still holds are ORed together. The
 * result overwrites the holder's int state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final ValueBuffer buffer;
    public final PlayerStateHolder2 holder;

    public StateCollector(ValueBuffer buffer, PlayerStateHolder2 holder) {
        this.buffer = buffer;
        this.holder = holder;
    }

    public final Object collectValue(PlayerEvent event, Continuation continuation) {
        // State events are stored as they are. Progress, error, duration and track events store
        // only their payload value. Other event types add nothing but still trigger the rescan
        // below.
        if (event instanceof PausedEvent || event instanceof PlayingEvent || event instanceof MediaEvents.BufferingEvent) {
            buffer.add(event);
        } else if (event instanceof ProgressEvent) {
            buffer.addValue(((ProgressEvent) event).getValue());
        } else if (event instanceof ErrorEvent) {
            buffer.addValue(((ErrorEvent) event).getValue());
        } else if (event instanceof MediaEvents.DurationEvent) {
            buffer.addValue(((MediaEvents.DurationEvent) event).getValue());
        } else if (event instanceof MediaEvents.TrackEvent) {
            buffer.addValue(((MediaEvents.TrackEvent) event).getValue());
        }

        // Combine the flags of all events still held in the buffer
        int flags = 0;
        // Only the first size slots of the backing array count as held events.
        Object[] elements = buffer.elements;
        int size = buffer.size;
        for (int i = 0; i < size; i++) {
            PlayerEvent current = (PlayerEvent) elements[i];
            int flag;

            if (current instanceof PausedEvent) {
                flag = PlayerStateHolder2.getFlagPaused(holder);
            } else if (current instanceof PlayingEvent) {
                flag = PlayerStateHolder2.getFlagPlaying(holder);
            } else {
                // Entries that are none of the three state kinds contribute no flag.
                if (!(current instanceof MediaEvents.BufferingEvent)) {
                    continue;
                }

                flag = PlayerStateHolder2.getFlagBuffering(holder);
            }

            flags |= flag;
        }

        // The state is replaced, not merged. Held playing and buffering events give 0x01 | 0x04 =
        // 0x05, and a buffer with none of them gives 0.
        PlayerStateHolder2.getState(holder).setIntValue(flags);

        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a PlayerEvent throws ClassCastException here.
        return collectValue((PlayerEvent) value, continuation);
    }
}
