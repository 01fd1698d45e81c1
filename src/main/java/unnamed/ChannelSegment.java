/*
 * Holds one fixed-size block of a segmented channel's slots, storing each slot's element and state
 * side by side in one AtomicReferenceArray. The accessors map slot i to cell 2i for the element
 * and cell 2i+1 for the state, and state changes use atomic get-and-set or compare-and-set.
 * onCancellation marks a waiting sender or receiver slot as interrupted and clears its element.
 * When a sender is cancelled, it hands the element to the channel's onUndeliveredElement handler.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ChannelSegment extends SegmentBase {
    public final SegmentedChannel channel;
    public final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment prev, SegmentedChannel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // every slot uses two cells: the element at 2 * i and its state at 2 * i + 1
        this.cells = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);
    }

    /**
     * Throws NullPointerException when channel is null.
     */
    public final SegmentedChannel getChannel() {
        SegmentedChannel segmentChannel = this.channel;
        Objects.requireNonNull(segmentChannel);
        return segmentChannel;
    }

    public final AtomicReferenceArray getCells() {
        return this.cells;
    }

    @Override
    public int getNumberOfSlots() {
        return ChannelStates.SEGMENT_SIZE;
    }

    /**
     * Indices from SEGMENT_SIZE upward denote the sender side of slot i - SEGMENT_SIZE. For
     * example, with a segment size of 32, index 37 is a sender in slot 5.
     */
    @Override
    public void onCancellation(int i, Throwable th, CoroutineContext coroutineContext) {
        int segmentSize = ChannelStates.SEGMENT_SIZE;
        boolean isSender;
        if (i >= segmentSize) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            i -= segmentSize;
        }
        // The element is captured before the state loop so it can still go to the handler after
        // the cell is cleared.
        Object element = getElement(i);
        while (true) {
            Object state = getState(i);
            if (!(state instanceof Waiter) && !(state instanceof BufferWaiter)) {
                if (state != ChannelStates.getInterruptedSend() && state != ChannelStates.getInterruptedReceive()) {
                    // Resuming and expanding are transitional states, so the loop spins until
                    // another thread settles the slot.
                    if (state == ChannelStates.getResumingState() || state == ChannelStates.getExpandingState()) {
                        continue;
                    }
                    // Done, buffered and closed slots need no cleanup here, so the method returns
                    // without touching them.
                    if (state != ChannelStates.getDoneState() && state != ChannelStates.BUFFERED
                            && state != ChannelStates.getClosedState()) {
                        ErrorUtils.fail("unexpected state: ", state);
                        return;
                    }
                } else {
                    // The slot was already interrupted, so only the element is dropped and, for a
                    // sender, delivered to the handler.
                    clearElement(i);
                    if (isSender) {
                        Function1 handler = getChannel().onUndeliveredElement;
                        if (handler != null) {
                            UndeliveredElements.invoke(handler, element, coroutineContext);
                            return;
                        }
                    }
                }
            } else {
                // A failed compare-and-set means the state moved in the meantime, so the loop
                // re-reads it.
                if (!compareAndSetState(i, state, isSender ? ChannelStates.getInterruptedSend() : ChannelStates.getInterruptedReceive())) {
                    continue;
                }
                clearElement(i);
                // Only a cancelled receiver asks the channel to complete the cell, because the
                // flag passed is !isSender.
                removeSlot(i, !isSender);
                if (isSender) {
                    Function1 handler = getChannel().onUndeliveredElement;
                    if (handler != null) {
                        UndeliveredElements.invoke(handler, element, coroutineContext);
                    }
                }
            }
            return;
        }
    }

    public final void clearElement(int i) {
        setElement(i, null);
    }

    public final Object getAndSetState(int i, Object update) {
        return this.cells.getAndSet((i * 2) + 1, update);
    }

    public final boolean compareAndSetState(int i, Object expected, Object update) {
        return this.cells.compareAndSet((i * 2) + 1, expected, update);
    }

    public final Object getState(int i) {
        return this.cells.get((i * 2) + 1);
    }

    public final Object getElement(int i) {
        return this.cells.get(i * 2);
    }

    public final void setElement(int i, Object value) {
        this.cells.set(i * 2, value);
    }

    public final void removeSlot(int i, boolean z) {
        if (z) {
            // Converts to a channel-wide cell index as segment id times SEGMENT_SIZE plus the
            // slot.
            getChannel().completeCell((id * ChannelStates.SEGMENT_SIZE) + i);
        }
        onSlotCleaned();
    }

    public final void setState(int i, Object value) {
        this.cells.set((i * 2) + 1, value);
    }

    /**
     * Reads and then nulls the element cell as two separate operations, so the segment drops its
     * reference.
     */
    public final Object retrieveElement(int i) {
        Object element = getElement(i);
        clearElement(i);
        return element;
    }

    public final void storeElement(int i, Object value) {
        setElement(i, value);
    }
}
