/*
 * Glide decoder that turns a GifDecoder into a Bitmap resource. The untyped decode and handles
 * entry points cast their source and delegate to the typed methods, which accept every decoder and
 * wrap its next frame with the shared bitmap pool.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class BitmapResourceDecoder implements ResourceDecoder {
    public final BitmapPool pool;

    public BitmapResourceDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Resource decode(Object obj, int i, int i2, Options options) {
        // Casts to GifDecoder, so any other source type throws ClassCastException.
        return decodeResource((GifDecoder) obj, i, i2, options);
    }

    @Override
    public boolean handles(Object obj, Options options) {
        return canDecode((GifDecoder) obj, options);
    }

    public boolean canDecode(GifDecoder imageSource, Options options) {
        return true;
    }

    public Resource decodeResource(GifDecoder imageSource, int i, int i2, Options options) {
        // The pool is handed to the resource so the frame's bitmap can go back to it when the
        // resource is recycled.
        return BitmapResource.obtain(imageSource.getNextFrame(), this.pool);
    }
}
