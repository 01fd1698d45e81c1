/*
 * Tracks a one-shot cancellation that notifies an optional listener and an Android
 * CancellationSignal stored as an Object. cancel() sets its flags under this object's lock, runs
 * the callbacks outside it, then clears isCancelInProgress and wakes waiters. setOnCancelListener
 * waits for such a run to end before swapping listeners.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public boolean isCanceled;
    public OnCancelListener cancelListener;
    public Object cancellationSignal;
    public boolean isCancelInProgress;

    public static interface OnCancelListener {
        public abstract void onCancel();
    }

    public CancellationHandle() {
        super();
    }

    public void cancel() {
        CancellationHandle.OnCancelListener listener;
        Object signal;
        synchronized (this) {
            // A repeated cancel returns here, so the callbacks run at most once per handle.
            if (this.isCanceled) {
                return;
            }
            this.isCanceled = true;
            this.isCancelInProgress = true;
            listener = this.cancelListener;
            signal = this.cancellationSignal;
        }
        // Callbacks run without the lock held; the finally block clears the in-progress flag and
        // wakes waiters even if a callback throws.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (signal != null) {
                ((CancellationSignal) signal).cancel();
            }
        } finally {
            synchronized (this) {
                this.isCancelInProgress = false;
                notifyAll();
            }
        }
    }

    public void setOnCancelListener(CancellationHandle.OnCancelListener onCancelListener) {
        synchronized (this) {
            // Blocks until a running cancel finishes, so the listener is not replaced
            // mid-callback.
            this.waitForCancel();
            if (this.cancelListener == onCancelListener) {
                return;
            }
            this.cancelListener = onCancelListener;
            if (!this.isCanceled || onCancelListener == null) {
                return;
            }
        }
        // A listener set after cancellation is invoked at once, outside the lock.
        onCancelListener.onCancel();
    }

    /**
     * Must be called with this object's lock held, as wait() requires; interrupts are swallowed
     * and the loop keeps waiting.
     */
    public final void waitForCancel() {
        while (this.isCancelInProgress) {
            try {
                wait();
            } catch (InterruptedException e) {
                // interruption is ignored; keep waiting for the cancel to finish
            }
        }
    }
}
