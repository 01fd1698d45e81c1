// Stand-in for camera-camera2's ComboRequestListener as the copied exposure control uses it: listeners of the
// CaptureRequests.Listener stand-in (the served Request.Listener's frame callbacks have mangled names Java can't override).
package unnamed;

import java.util.concurrent.Executor;

public interface CaptureListenerRegistry {
    void addListener(CaptureRequests.Listener listener, Executor executor);

    void removeListener(CaptureRequests.Listener listener);
}
