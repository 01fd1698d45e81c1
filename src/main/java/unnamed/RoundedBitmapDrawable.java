/*
 * Bitmap drawable with rounded corners that places its content with standard Android gravity. Its
 * outline follows the rounded destination rectangle.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundedBitmapDrawable extends RoundedDrawableBase {
    public RoundedBitmapDrawable(@NotNull Resources resources, @NotNull Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public void applyGravity(int gravity, int w, int h, @Nullable Rect bounds, @NotNull Rect outRect) {
        // Layout direction 0 is passed, so relative gravities resolve as left-to-right.
        Gravity.apply(gravity, w, h, bounds, outRect, 0);
    }

    @Override
    public void getOutline(@NotNull Outline outline) {
        // The destination rectangle is refreshed first so the outline matches the current bounds
        // and gravity, not a stale rectangle.
        updateDestRect();
        outline.setRoundRect(destRect, getCornerRadius());
    }
}
