/*
 * Pads a view by the system bars on top of its own padding, which is recorded once per view, and
 * re-applies that sum whenever insets are dispatched; apply and the one-argument applyPadding lead
 * to the same path.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Keeps screens and dialogs clear of the system bars, and sets padding in one call. */
public final class PaddingUtil {
    /** Each view's own padding, before the bars were added to it. */
    private static final Map<View, int[]> BASE_PADDING = new WeakHashMap<>();

    private PaddingUtil() {}

    public static void apply(View view) {
        applyInsets(view);
    }

    public static void applyPadding(View view) {
        applyInsets(view);
    }

    public static void applyInsets(View view) {
        if (view == null) return;
        // Recorded only on the first call, so repeats don't stack: an own top of 8 plus a 24 bar
        // gives 32, and a second call still gives 32, not 56.
        int[] base = BASE_PADDING.computeIfAbsent(view, v -> new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()});
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(base[0] + bars.left, base[1] + bars.top, base[2] + bars.right, base[3] + bars.bottom);
            // Returned unconsumed, so child views still get the insets.
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    public static void applyPadding(View view, int left, int top, int right, int bottom) {
        setPadding(view, left, top, right, bottom);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) view.setPadding(left, top, right, bottom);
    }
}
