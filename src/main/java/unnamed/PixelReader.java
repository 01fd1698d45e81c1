package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface PixelReader {

    /**
     * Returns pixels from bitmap for the given visible rectangle.
     */
    int[] readPixels(
            Bitmap bitmap,
            Rect viewVisibleRect
    );
}
