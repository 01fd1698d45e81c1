/*
 * Bitmap pool that keeps nothing. get and getDirty allocate a new bitmap on every call, put
 * recycles the given bitmap at once, and the trim, clear and size calls have no effect.
 */
package unnamed;

import android.graphics.Bitmap;

public class NullBitmapPool implements BitmapPool {
    @Override
    public void trim(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void put(Bitmap bitmap) {
        // The caller must not draw or read this bitmap after handing it in, because it is recycled
        // here.
        bitmap.recycle();
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }
}
