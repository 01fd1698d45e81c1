// Stand-in for androidx.core's RoundedBitmapDrawable (its constructor is not public); only the members the copied code calls.
package unnamed;

/**
 * Draws the bitmap with square corners and ignores alpha and color filters, unlike androidx's
 * RoundedBitmapDrawable, which rounds the corners by cornerRadius and applies both.
 */
public abstract class RoundedDrawableBase extends android.graphics.drawable.Drawable {
    public final android.graphics.Rect destRect = new android.graphics.Rect();
    private final android.graphics.Bitmap bitmap;
    private float cornerRadius;
    public RoundedDrawableBase(android.content.res.Resources res, android.graphics.Bitmap bitmap) { this.bitmap = bitmap; }
    public abstract void applyGravity(int gravity, int w, int h, android.graphics.Rect bounds, android.graphics.Rect outRect);
    public void updateDestRect() { applyGravity(119, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight(), getBounds(), destRect); }
    public float getCornerRadius() { return cornerRadius; }
    @Override public void draw(android.graphics.Canvas canvas) { if (bitmap != null) { updateDestRect(); canvas.drawBitmap(bitmap, null, destRect, null); } }
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(android.graphics.ColorFilter cf) {}
    @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
}
