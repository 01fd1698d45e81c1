/*
 * Bundles one touch event from a TouchEventSource with its TouchSource and a consumed flag that
 * handlers can set; the flag starts false.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchEventDispatcher {
    public boolean consumed;
    public final TouchSource source;
    public final TouchEventSource eventSource;

    public TouchEventDispatcher(TouchSource source, TouchEventSource eventSource) {
        this.source = source;
        this.eventSource = eventSource;
    }

    /**
     * Scans the pointer list for the first id match using PointerIdUtil.areEqual; returns false
     * both when no pointer has that id and when the matching pointer is not down.
     */
    public final boolean isPointerDown(long pointerId) {
        Object match = null;
        List pointers = this.eventSource.getPointers();
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            Object item = pointers.get(i);
            if (PointerIdUtil.areEqual(((TouchPointerData) item).getId(), pointerId)) {
                match = item;
                break;
            }
        }
        TouchPointerData data = (TouchPointerData) match;
        return data != null && data.isDown();
    }

    public final TouchSource getSource() {
        return this.source;
    }

    public final MotionEvent getMotionEvent() {
        // Passes straight through to the event source; nothing is cached here.
        return this.eventSource.getMotionEvent();
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    public final void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
