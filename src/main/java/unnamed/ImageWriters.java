/*
 * Static helper that creates an ImageWriter for a surface with the given image limit and format.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriters {
    public static final ImageWriters instance = new ImageWriters();

    public static final ImageWriter createImageWriter(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
