// Stand-in for the AutoValue implementation of PreviewSizes (CameraX internal).
package unnamed;

import android.util.Size;
import java.util.Map;

/**
 * Returns the nine stored values as given; unlike AutoValue's generated class, it has no
 * value-based equals, hashCode or toString.
 */
final class SizeMapImpl extends PreviewSizes {
    private final Size maxPhoto, maxPreview, maxVideo; private final Map<Integer, Size> photo, preview, video, thumbnail, output, max;
    SizeMapImpl(Size maxPhoto, Map<Integer, Size> photo, Size maxPreview, Map<Integer, Size> preview, Size maxVideo, Map<Integer, Size> video, Map<Integer, Size> thumbnail, Map<Integer, Size> output, Map<Integer, Size> max) {
        this.maxPhoto = maxPhoto; this.photo = photo; this.maxPreview = maxPreview; this.preview = preview; this.maxVideo = maxVideo; this.video = video; this.thumbnail = thumbnail; this.output = output; this.max = max; }
    @Override public Size getMaxPhotoSize() { return maxPhoto; }
    @Override public Map<Integer, Size> getMaxSizes() { return max; }
    @Override public Size getMaxPreviewSize() { return maxPreview; }
    @Override public Map<Integer, Size> getOutputSizes() { return output; }
    @Override public Map<Integer, Size> getPhotoSizes() { return photo; }
    @Override public Map<Integer, Size> getPreviewSizes() { return preview; }
    @Override public Map<Integer, Size> getThumbnailSizes() { return thumbnail; }
    @Override public Map<Integer, Size> getVideoSizes() { return video; }
    @Override public Size getMaxVideoSize() { return maxVideo; }
}
