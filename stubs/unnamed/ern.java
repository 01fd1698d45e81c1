// Stand-in for an ad SDK's internal thread helper under its obfuscated name (BidMachine internals; the SDK is not
// served): U runs a block on the main thread, at once when called there.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ern {
    private ern() {}

    public static void U(Runnable block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            new Handler(Looper.getMainLooper()).post(block);
        }
    }
}
