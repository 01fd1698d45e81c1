// Stand-in for the back-event callback of a newer back-handling API (not served), written from
// BackPressHandler: an enabled flag and the four gesture hooks, which do nothing by default.
package unnamed;

import android.window.BackEvent;

public abstract class BackEventHandler {
    private boolean enabled;

    public BackEventHandler(BackEventOwner owner, boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStarted(BackEvent event) {
    }

    public void onProgressed(BackEvent event) {
    }

    public void onCompleted() {
    }

    public void onCancelled() {
    }
}
