/*
 * Tracks whether a player is playing, paused or buffering as bits in an int state. collectState
 * collects the StateSource flow into a StateCollector, which rebuilds the bits from buffered
 * events and writes them into state. The is* methods then test single bits. The static getters let
 * StateCollector read the flags and the state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlayerStateHolder2 {
    public final StateSource stateFlow;
    public final int flagBuffering;
    public final int flagPaused;
    public final int flagPlaying;
    public final IntStateHolder state;

    public PlayerStateHolder2(StateSource stateFlow) {
        this.stateFlow = stateFlow;
        // Each flag is a separate bit, so states can combine; for example, playing plus buffering
        // is 0x05, and both isPlaying and isBuffering return true.
        flagPlaying = 0x01;
        flagPaused = 0x02;
        flagBuffering = 0x04;
        this.state = StateFactory.createIntState(0);
    }

    public static int getFlagPlaying(PlayerStateHolder2 holder) {
        return holder.flagPlaying;
    }

    public static int getFlagPaused(PlayerStateHolder2 holder) {
        return holder.flagPaused;
    }

    public static int getFlagBuffering(PlayerStateHolder2 holder) {
        return holder.flagBuffering;
    }

    public static IntStateHolder getState(PlayerStateHolder2 holder) {
        return holder.state;
    }

    public Object collectState(Continuation continuation) {
        // A fresh buffer per call, so each collection starts with no held events.
        ValueBuffer events = new ValueBuffer(0, 1, null);
        final Object result = stateFlow.getFlow()
                .collect(new StateCollector(events, this), continuation);

        // A suspended collection passes the marker up so the coroutine resumes later; otherwise
        // collection has finished and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }

    /**
     * Reads the current state on every call, so the result follows the latest collected events.
     */
    public boolean isPlaying() {
        return (state.getIntValue() & flagPlaying) != 0;
    }

    public boolean isPaused() {
        return (state.getIntValue() & flagPaused) != 0;
    }

    public boolean isBuffering() {
        return (state.getIntValue() & flagBuffering) != 0;
    }
}
