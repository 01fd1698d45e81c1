// Stand-in for CameraX's ImageInfo as the copied camera code names it (its tag and metadata methods go by other names here): what is known about one captured frame.
package unnamed;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public interface FrameInfo {
    int getFlashState();

    int getRotationDegrees();

    long getTimestamp();

    TagBundle getTags();

    void populateMetadata(ExifData.Builder builder);
}
