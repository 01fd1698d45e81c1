/*
 * Wraps an OnBackInvokedDispatcher in BackDispatcherCallback, passing zero and null as the other
 * arguments.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCallback extends BackDispatcherCallback {

    public BackInvokedCallback(OnBackInvokedDispatcher dispatcher) {
        super(dispatcher, 0, null);
    }
}
