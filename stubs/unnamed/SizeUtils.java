// Stand-in for the CameraX size helper (library internal), written from its callers.
package unnamed;

import android.util.Size;

public final class SizeUtils {
    public static final Size DEFAULT_SIZE = new Size(640, 480);
    public static int area(Size size) { return size.getWidth() * size.getHeight(); }

    /** The smaller side of a Compose geometry Size packed in a long (width in the high 32 bits, height in the low). */
    public static float minDimension(long packedSize) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packedSize >> 32))), Math.abs(Float.intBitsToFloat((int) packedSize)));
    }
}
