/*
 * Counts elapsed time toward a duration in 16 ms steps posted on the view. Each step reports
 * percent, elapsed time and total to the listener, and onComplete is called once the elapsed time
 * reaches the duration. A global layout listener watches whether the view is shown: ticking stops
 * when it is hidden and resumes when it is shown again while still running. setProgress sets a new
 * duration in seconds and restarts ticking, and onDetach stops the ticks and removes the layout
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks progress on a view and sends updates via a callback on its own.
 */
public class ViewProgressTracker {

    public interface Listener {
        void onProgress(float percent, long elapsedMs, long totalDurationMs);
        void onComplete();
    }

    public final View view;
    public final Listener listener;

    /**
     * Last observed isShown value; updateVisibility acts only when this changes.
     */
    public boolean wasShown = false;
    public float progress = 0;
    public long durationMs = 0;
    public long elapsedMs = 0;

    public ViewProgressTracker(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
        // Field initializers run before the constructor body, so layoutListener is already set
        // here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        updateVisibility();
    }

    public void onDetach() {
        stopTicking();
        view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
    }

    /**
     * @param progress Duration in seconds.
     */
    public void setProgress(float progress) {
        // Setting the same value again keeps the current tick. Elapsed time is not reset, so a new
        // duration continues from the old elapsed time; 2.5 gives 2500 ms.
        if (this.progress != progress) {
            this.progress = progress;
            this.durationMs = (long) (progress * 1000);
            stopTicking();
            startTicking();
        }
    }

    public final void setElapsed(long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public boolean isRunning() {
        // A zero duration counts as not running.
        return durationMs != 0 && elapsedMs < durationMs;
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateVisibility();
        }
    };

    //region View visibility

    public final void updateVisibility() {
        boolean isShown = view.isShown();
        if (wasShown != isShown) {
            wasShown = isShown;
            if (isShown) {
                if (isRunning()) {
                    startTicking();
                }
            } else {
                stopTicking();
            }
        }
    }

    public void startTicking() {
        if (view.isShown() && durationMs != 0) {
            // While the view is hidden nothing is posted; updateVisibility starts ticking once the
            // view is shown.
            view.postDelayed(tickRunnable, 16);
        }
    }

    public void stopTicking() {
        view.removeCallbacks(tickRunnable);
    }

    //endregion

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long elapsed = elapsedMs;
            boolean shown = view.isShown();
            if (shown) {
                // Clamped to the duration: at 1990 of 2000 ms the next tick lands on 2000 and
                // reports 100 percent.
                elapsed = Math.min(durationMs, elapsed + 16);
                setElapsed(elapsed);

                float tickPercent = 100 * (float) elapsedMs / durationMs;
                listener.onProgress(tickPercent, elapsedMs, durationMs);
            }
            // While the view is hidden no time is added but the runnable keeps reposting itself;
            // once finished it calls onComplete and posts no further tick.
            boolean finished = elapsed >= durationMs;
            if (finished) {
                listener.onComplete();
            } else {
                view.postDelayed(this, 16);
            }
        }
    };
}
