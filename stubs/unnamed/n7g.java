// Stand-in for Compose ui-text's Paint29 helper (package-private in the served ui-text): text bounds of a CharSequence, API 29 and up.
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class n7g {
    public static void a(Paint paint, CharSequence text, int start, int end, Rect outRect) {
        paint.getTextBounds(text, start, end, outRect);
    }
}
