/*
 * Blurs images as a Glide transformation. The source is drawn into a smaller pooled bitmap, shrunk
 * by the sampling factor, and then blurred with the given radius by RenderScript, with a software
 * blur as the fallback. radius and sampling alone define the cache key, equality and hash, so two
 * instances with equal settings produce the same key and compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

public class BlurTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {

    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation." + VERSION;

    public final int radius;
    public final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ID, radius and sampling are concatenated as decimal text and fed into the digest.
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }

    @Override
    public Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division truncates: a 1080x721 source with sampling 2 gives a 540x360 target,
        // and sampling 0 throws ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        bitmap.setDensity(toTransform.getDensity());

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn at 0,0 and land
        // shrunk inside the target, and the filter flag smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // RenderScript blur first, software blur if RenderScript is unavailable
        try {
            bitmap = jp.wasabeef.glide.transformations.internal.RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            bitmap = jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation &&
                ((BlurTransformation) o).radius == radius &&
                ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built only from radius and sampling, which matches equals: radius 25 with sampling 1
        // gives 737513610 + 25000 + 10 = 737538620.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
