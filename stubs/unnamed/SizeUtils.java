// Stand-in for the CameraX size helper (library internal), written from its callers.
package unnamed;

import android.util.Size;

public final class SizeUtils {
    public static final Size DEFAULT_SIZE = new Size(640, 480);
    public static int area(Size size) { return size.getWidth() * size.getHeight(); }
}
