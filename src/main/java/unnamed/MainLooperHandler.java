/*
 * A LooperHandler bound to the main thread's Looper at construction.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperHandler extends LooperHandler {

    public MainLooperHandler() {
        super(Looper.getMainLooper());
    }
}
