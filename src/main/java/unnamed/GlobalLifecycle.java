/*
 * Provides one shared Lifecycle that always reports RESUMED. Adding a DefaultLifecycleObserver at
 * once calls its onCreate, onStart and onResume with an owner that returns this singleton. The
 * observer is not kept, so it gets no later events and removeObserver has nothing to undo; any
 * other observer type is passed to Requirements.fail.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final LifecycleOwner LIFECYCLE_OWNER = () -> getInstance();

    public static final Lifecycle getInstance() {
        return INSTANCE;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observer instanceof DefaultLifecycleObserver) {
            ((DefaultLifecycleObserver) observer).onCreate(LIFECYCLE_OWNER);
            ((DefaultLifecycleObserver) observer).onStart(LIFECYCLE_OWNER);
            ((DefaultLifecycleObserver) observer).onResume(LIFECYCLE_OWNER);
        } else {
                Requirements.fail(observer, " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {}

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
