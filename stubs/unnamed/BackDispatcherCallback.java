// Stand-in for the androidx.activity back-callback base (library internal), written from its caller.
package unnamed;

import android.window.OnBackInvokedDispatcher;

public class BackDispatcherCallback {
    public BackDispatcherCallback(OnBackInvokedDispatcher dispatcher, int priority, Object owner) {}
}
