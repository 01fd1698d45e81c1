/*
 * Builds a BitmapPainter from an image, offset, size and filter-quality value, and adds a variant
 * that fills in omitted arguments according to a bit mask.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.BitmapPainter;

public abstract class BitmapPainterKt {
    public static final BitmapPainter newBitmapPainter(ImageBitmapData image, long j, long j2, int n) {
        BitmapPainter bitmapPainter = new BitmapPainter(image, j, j2, null);
        bitmapPainter.i(n);
        return bitmapPainter;
    }

    /**
     * Bits 2, 4 and 8 of n2 mark the offset, size and filter quality as omitted, and each omitted
     * one is replaced by the default chosen below.
     */
    public static BitmapPainter newBitmapPainterWithDefaults(ImageBitmapData image, long j, long j2, int n, int n2, Object object) {
        long l;
        if ((n2 & 2) != 0) {
            l = IntOffsetValue.Companion.getZero();
        } else {
            l = j;
        }
        long l2;
        if ((n2 & 4) != 0) {
            int width = image.getWidth();
            // Packs the width into the high 32 bits and the height into the low 32, so a 640x480
            // image gives (640 << 32) | 480.
            l2 = IntSizeValue.of((long)image.getHeight() & 0xFFFFFFFFL | (long)width << 32);
        } else {
            l2 = j2;
        }
        if ((n2 & 8) != 0) {
            n = FilterQualityValue.Companion.getDefault();
        }
        return newBitmapPainter(image, l, l2, n);
    }
}
