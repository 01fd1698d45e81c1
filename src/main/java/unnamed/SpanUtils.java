/*
 * Sets a span over a range and removes existing spans of the same kind that exactly match its
 * start, end and flags. setRelativeSize also multiplies the new proportion by every relative-size
 * span that covers the whole range, so nested size changes compound.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

public abstract class SpanUtils {
    public static void setRelativeSize(Spannable spannable, float proportion, int start, int end, int flags) {
        RelativeSizeSpan[] relativeSizeSpanArr = (RelativeSizeSpan[]) spannable.getSpans(start, end, RelativeSizeSpan.class);
        for (RelativeSizeSpan relativeSizeSpan : relativeSizeSpanArr) {
            if (spannable.getSpanStart(relativeSizeSpan) <= start && spannable.getSpanEnd(relativeSizeSpan) >= end) {
                // For example, an existing 1.5 span over the range and a requested 2.0 give a new
                // span of 3.0.
                proportion *= relativeSizeSpan.getSizeChange();
            }
            // A span with the same range and flags is removed after its factor is folded in, so
            // that factor is not applied twice; wider covering spans stay.
            removeMatchingSpan(spannable, relativeSizeSpan, start, end, flags);
        }
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, flags);
    }
    public static void setSpanReplacing(Spannable spannable, Object spanObj, int start, int end, int flags) {
        // Looks up spans by the runtime class of the new span.
        Object[] spans = spannable.getSpans(start, end, spanObj.getClass());
        for (Object span : spans) {
            removeMatchingSpan(spannable, span, start, end, flags);
        }
        spannable.setSpan(spanObj, start, end, flags);
    }
    public static void removeMatchingSpan(Spannable spannable, Object span, int start, int end, int flags) {
        if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == flags) {
            spannable.removeSpan(span);
        }
    }

}
