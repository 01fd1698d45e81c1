/*
 * Bridges Kotlin no-argument functions to the platform back-gesture API. toBackCallback wraps a
 * function in a callback, and registerCallback and unregisterCallback attach or detach that
 * callback on the dispatcher found from a view. Unregistering needs the same callback object that
 * was registered.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.functions.Function0;

public final class BackInvokedHelper {
    public static final BackInvokedHelper INSTANCE = new BackInvokedHelper();

    public static final OnBackInvokedCallback toBackCallback(final Function0 function0) {
        return new OnBackInvokedCallback() {
            @Override
            public final void onBackInvoked() {
                BackInvokedHelper.invokeSafely(function0);
            }
        };
    }

    /**
     * A null function is ignored, so a callback built from null does nothing when back is invoked.
     */
    public static void invokeSafely(Function0 function0) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Anything that is not an OnBackInvokedCallback is ignored, and so is a view with no
     * dispatcher. Registration always uses the same fixed priority.
     */
    public static final void registerCallback(View view, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    public static final void unregisterCallback(View view, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj);
            }
        }
    }
}
