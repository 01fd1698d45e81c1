// Stand-in for camera2-pipe's Request (androidx.camera.camera2.pipe.Request): its Listener's onTotalCaptureResult takes
// a FrameNumber value class, so the served method has a mangled name Java can't override; here it takes the long.
package unnamed;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class CaptureRequests {
    private CaptureRequests() {
    }

    public interface Listener {
        void onTotalCaptureResult(RequestMetadata requestMetadata, long frameNumber, FrameInfo frameInfo);
    }
}
