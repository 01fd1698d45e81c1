/*
 * Wraps LevelPlay initialization so callers see two plain outcomes: success, or failure with the
 * SDK's error message as text. The LevelPlay configuration object is dropped.
 */
package unnamed;

import android.content.Context;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

/**
 * Starts ironSource LevelPlay with the app key and reports the outcome through one listener.
 */
public final class IronSourceSdk {

    public interface IronSourceInitListener {
        void onInitialized();
        void onInitializationFailed(String message);
    }

    /**
     * Builds the init request from the app key alone. The listener is called from LevelPlay's own
     * init listener, not directly by this method.
     */
    public static void init(Context context, String appKey, IronSourceInitListener listener) {
        LevelPlay.init(context, new LevelPlayInitRequest.Builder(appKey).build(), new LevelPlayInitListener() {
            @Override public void onInitSuccess(LevelPlayConfiguration configuration) { listener.onInitialized(); }
            @Override public void onInitFailed(LevelPlayInitError error) { listener.onInitializationFailed(error.getErrorMessage()); }
        });
    }

    /**
     * Behaves the same as init; both names lead to one LevelPlay.init call.
     */
    public static void initialize(Context context, String appKey, IronSourceInitListener listener) {
        init(context, appKey, listener);
    }
}
