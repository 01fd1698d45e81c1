/*
 * Crops frame frameIndex from a sheet read left to right, top to bottom. Each frame's size is
 * either the given thumbnail size or the sheet divided evenly. equals, hashCode and the disk cache
 * key all depend on the same five values, so Glide reuses a cached crop only for an identical
 * frame request.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Cuts one thumbnail out of a preview sprite sheet laid out in columns x rows frames. */
public class SpriteFrameTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.SpriteFrameTransformation";

    private final int thumbWidth;
    private final int thumbHeight;
    private final int columns;
    private final int rows;
    private final int frameIndex;

    public SpriteFrameTransformation(int thumbWidth, int thumbHeight, int columns, int rows, int frameIndex) {
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        // Clamping keeps a zero or negative grid from dividing by zero in transform, and a
        // negative frame from giving negative offsets.
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        this.frameIndex = Math.max(0, frameIndex);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap sheet, int outWidth, int outHeight) {
        int width = thumbWidth > 0 ? thumbWidth : sheet.getWidth() / columns;
        int height = thumbHeight > 0 ? thumbHeight : sheet.getHeight() / rows;
        // Example: a 1000x600 sheet with 5 columns, 3 rows and no thumbnail size gives 200x200
        // frames, and frame 7 sits at x 400, y 200. Frame 22 lands on row 1 again, since the row
        // is taken modulo rows.
        int x = (frameIndex % columns) * width;
        int y = (frameIndex / columns % rows) * height;
        // The crop is clipped at the sheet's edge; an offset past the edge gives a size of zero or
        // less, and then the uncropped sheet is returned.
        width = Math.min(width, sheet.getWidth() - x);
        height = Math.min(height, sheet.getHeight() - y);
        if (width <= 0 || height <= 0) return sheet;
        return Bitmap.createBitmap(sheet, x, y, width, height);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + thumbWidth + "x" + thumbHeight + ":" + columns + "x" + rows + "#" + frameIndex)
                .getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpriteFrameTransformation)) return false;
        SpriteFrameTransformation other = (SpriteFrameTransformation) o;
        return thumbWidth == other.thumbWidth && thumbHeight == other.thumbHeight && columns == other.columns
                && rows == other.rows && frameIndex == other.frameIndex;
    }

    @Override
    public int hashCode() {
        return ((((ID.hashCode() * 31 + thumbWidth) * 31 + thumbHeight) * 31 + columns) * 31 + rows) * 31 + frameIndex;
    }
}
