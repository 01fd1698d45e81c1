/*
 * getDimensionPixelSize rounds to whole pixels, keeping any non-zero size at least one pixel.
 */
package unnamed;

import android.content.Context;

/** Reads resource values in pixels. */
public final class ResourceValues {
    private ResourceValues() {
    }

    public static int get(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
