/*
 * Sets spans on a Spannable and removes any existing span of the same class with exactly the same
 * start, end and flags, so repeated calls do not pile up duplicates. applyRelativeSize also
 * multiplies in the factor of each existing relative-size span that covers the whole range.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

public abstract class SpanUtils2 {
    public static void applyRelativeSize(Spannable spannable, float sizeChange, int start, int end, int flags) {
        RelativeSizeSpan[] spans = spannable.getSpans(start, end, RelativeSizeSpan.class);
        int length = spans.length;
        int i = 0;
        while(i < length) {
            RelativeSizeSpan span = spans[i];
            // A covering outer span of 2.0 and a requested 1.5 produce one new span of 3.0.
            if(spannable.getSpanStart(span) <= start && spannable.getSpanEnd(span) >= end) {
                sizeChange *= span.getSizeChange();
            }

            // Only a span with identical bounds and flags is removed; any other span stays.
            removeSpanIfExact(spannable, span, start, end, flags);
            ++i;
        }

        spannable.setSpan(new RelativeSizeSpan(sizeChange), start, end, flags);
    }

    public static void applySpan(Spannable spannable, Object span, int start, int end, int flags) {
        // Only spans of the new span's own class are considered, so spans of other kinds stay.
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        int length = spans.length;
        int i = 0;
        while(i < length) {
            Object existingSpan = spans[i];
            removeSpanIfExact(spannable, existingSpan, start, end, flags);
            ++i;
        }

        spannable.setSpan(span, start, end, flags);
    }

    public static void removeSpanIfExact(Spannable spannable, Object span, int start, int end, int flags) {
        if(spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == flags) {
            spannable.removeSpan(span);
        }
    }
}
