/*
 * Routes back gestures from two sources into one set of overridable hooks. The constructor builds
 * an OnBackPressedCallback and a BackEventHandler, and each forwards started, progressed,
 * cancelled and finished events to the same methods. On the BackEventHandler path, raw BackEvent
 * objects are first wrapped in BackEventCompat. setEnabled switches both sources together.
 * Subclasses must implement onBackPressed, and the other hooks do nothing by default.
 */
package unnamed;

import android.window.BackEvent;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

public abstract class BackPressHandler {
    public final BackEventOwner lifecycleOwner;
    public final OnBackPressedCallback onBackCallback;
    public final BackEventHandler backCallback;

    public BackPressHandler(BackEventOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Created with enabled false, so no back event is intercepted until setEnabled(true) is
        // called.
        this.onBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackCancelled() {
                BackPressHandler.this.onBackCancelled();
            }

            @Override
            public void handleOnBackPressed() {
                BackPressHandler.this.onBackPressed();
            }

            @Override
            public void handleOnBackProgressed(BackEventCompat backEvent) {
                BackPressHandler.this.onBackProgressed(backEvent);
            }

            @Override
            public void handleOnBackStarted(BackEventCompat backEvent) {
                BackPressHandler.this.onBackStarted(backEvent);
            }
        };
        // onCompleted maps to onBackPressed, so a finished gesture on either path reaches the same
        // subclass code.
        this.backCallback = new BackEventHandler(lifecycleOwner, false) {
            @Override
            public void onCancelled() {
                BackPressHandler.this.onBackCancelled();
            }

            @Override
            public void onCompleted() {
                BackPressHandler.this.onBackPressed();
            }

            @Override
            public void onProgressed(BackEvent progressEvent) {
                BackPressHandler.this.onBackProgressed(new BackEventCompat(progressEvent));
            }

            @Override
            public void onStarted(BackEvent progressEvent) {
                BackPressHandler.this.onBackStarted(new BackEventCompat(progressEvent));
            }
        };
    }

    public final BackEventHandler getBackCallback() {
        return this.backCallback;
    }

    public final OnBackPressedCallback getOnBackCallback() {
        return this.onBackCallback;
    }

    /**
     * Both must be enabled. If one was toggled on its own through its getter, this returns false
     * even though the other still intercepts.
     */
    public boolean isBackEnabled() {
        return this.onBackCallback.isEnabled() && this.backCallback.isEnabled();
    }

    public void onBackCancelled() {
    }

    public abstract void onBackPressed();

    public void onBackProgressed(BackEventCompat backEvent) {
    }

    public void onBackStarted(BackEventCompat backEvent) {
    }

    public void setEnabled(boolean enabled) {
        this.onBackCallback.setEnabled(enabled);
        this.backCallback.setEnabled(enabled);
    }
}
