/*
 * Adapts an Android Bitmap to PixelImage. Width, height and prepareToDraw pass straight to the
 * bitmap, and the pixel format is mapped from its Bitmap.Config through BitmapFormats.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapWrapper implements PixelImage {
    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getPixelFormat() {
        // Bitmap.getConfig can return null for configurations outside the public enum, and that
        // null is handed to toPixelFormat unchanged.
        Bitmap.Config config = this.bitmap.getConfig();
        return BitmapFormats.toPixelFormat(config);
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public void prepareToDraw() {
        this.bitmap.prepareToDraw();
    }
}
