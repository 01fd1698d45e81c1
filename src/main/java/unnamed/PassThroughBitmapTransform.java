/*
 * A BitmapDrawableModelLoader subclass whose toBitmap casts its input to Bitmap and returns that
 * same object unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

public class PassThroughBitmapTransform extends BitmapDrawableModelLoader {
    public PassThroughBitmapTransform(com.bumptech.glide.request.transition.TransitionFactory source) {
        super(source);
    }

    @Override // unnamed.BitmapDrawableModelLoader
    public Bitmap toBitmap(Object obj) {
        return applyTransform((Bitmap) obj);
    }

    public Bitmap applyTransform(Bitmap card) {
        return card;
    }
}
