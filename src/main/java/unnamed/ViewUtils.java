package unnamed;

import android.content.Context;

/** Size conversions of the credits screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
