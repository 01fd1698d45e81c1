/*
 * Keeps the latest Context and a set of listeners to tell when one is set. setAvailableContext
 * stores the context and notifies each listener. A listener added after a context exists is called
 * at once and then kept for later sets, and clearAvailableContext notifies no one.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {

    /**
     * Copy-on-write, so a listener may add or remove listeners inside onContextAvailable without
     * disturbing the loop in setAvailableContext.
     */
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    public volatile Context context;

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        Context context = this.context;
        if (context != null) {
            // ContextAware helper holds the context.
            // Report immediately!
            listener.onContextAvailable(context);
        }
        this.listeners.add(listener);
    }

    public final void clearAvailableContext() {
        this.context = null;
    }

    public final void setAvailableContext(Context context) {
        this.context = context;
        for (OnContextAvailableListener listener: this.listeners) {
            listener.onContextAvailable(context);
        }
    }

    public final Context getAvailableContext() {
        return context;
    }

    public final void removeOnContextAvailableListener(OnContextAvailableListener listener) {
        this.listeners.remove(listener);
    }
}
