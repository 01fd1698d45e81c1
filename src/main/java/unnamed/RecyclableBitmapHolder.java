/*
 * Drops the bitmap reference on reset, then runs the parent class's reset.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class RecyclableBitmapHolder extends ResettableObject {
    public Bitmap bitmap;

    @Override
    public void reset() {
        this.bitmap = null;
        super.reset();
    }
}
