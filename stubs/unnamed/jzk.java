// Stand-in for Compose ui-text's Spanned.hasSpan extension (internal in the served ui-text).
package unnamed;

import android.text.Spanned;

public final class jzk {
    /** Whether a span of the given type starts, ends or lies within start..end. */
    public static boolean b(Spanned spanned, Class<?> type, int start, int end) {
        return spanned.nextSpanTransition(start - 1, end, type) != end;
    }
}
