/*
 * Presents a CaptureSource as FrameInfo: the timestamp, tags and EXIF metadata are forwarded to
 * the delegate, the flash state is converted from the delegate's flash value, and the rotation is
 * always reported as 0.
 */
package unnamed;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public final class PlayerStateWrapper implements FrameInfo {

    private final CaptureSource delegate;

    public PlayerStateWrapper(CaptureSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getFlashState() {
        return delegate.getFlash().toFlashState();
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public TagBundle getTags() {
        return delegate.getTags();
    }

    @Override
    public void populateMetadata(ExifData.Builder exifBuilder) {
        delegate.populateMetadata(exifBuilder);
    }

    public CaptureSource getDelegate() {
        return delegate;
    }
}
