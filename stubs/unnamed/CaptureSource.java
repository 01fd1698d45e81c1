// Stand-in for CameraX's CameraCaptureResult (camera-core internal) as the copied camera code names it: the flash state, timestamp, tags and metadata of one capture.
package unnamed;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public interface CaptureSource {
    FlashValue getFlash();

    long getTimestamp();

    TagBundle getTags();

    void populateMetadata(ExifData.Builder builder);
}
