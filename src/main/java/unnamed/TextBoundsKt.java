/*
 * Measures the pixel bounds of a range of text. Plain text is measured in one pass. Styled text is
 * split at each change of metric-affecting spans, each run is measured with a paint adjusted by
 * its spans, and the runs are laid side by side into one rectangle.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public abstract class TextBoundsKt {
    /**
     * Appends other to the right of rect: the width grows by other's width, the vertical extent
     * becomes the union, and left is unchanged. Example: widths 10 and 5 give right 15. Starting
     * from an empty Rect, the result always spans y = 0.
     */
    public static final void unionRect(Rect rect, Rect other) {
        rect.right += other.width();
        rect.top = Math.min(rect.top, other.top);
        rect.bottom = Math.max(rect.bottom, other.bottom);
    }

    public static final void getTextBoundsCompat(Paint paint, CharSequence text, int start, int end, Rect outRect) {
        // From API 29 the CharSequence goes to n7g.a. Older versions measure its String form.
        if (Build.VERSION.SDK_INT >= 29) {
            n7g.a(paint, text, start, end, outRect);
        } else {
            paint.getTextBounds(text.toString(), start, end, outRect);
        }
    }

    public static final Rect measureStyledBounds(TextPaint paint, CharSequence text, int start, int end) {
        // jzk.b decides whether the range holds metric-affecting spans. Otherwise the whole range
        // is measured once.
        if ((text instanceof Spanned) && jzk.b((Spanned) text, MetricAffectingSpan.class, start, end)) {
            Rect result = new Rect();
            Rect tmpRect = new Rect();
            TextPaint tmpPaint = new TextPaint();
            int position = start;
            while (true) {
                int s = position;
                if (s < end) {
                    int nextSpanEnd = ((Spanned) text).nextSpanTransition(s, end, MetricAffectingSpan.class);
                    Object[] dstSpans = ((Spanned) text).getSpans(s, nextSpanEnd, MetricAffectingSpan.class);
                    // The paint is reset from the base each run, so one run's span styling never
                    // carries into the next. Zero-length spans are skipped.
                    tmpPaint.set(paint);
                    for (Object span : dstSpans) {
                        if (((Spanned) text).getSpanStart(span) != ((Spanned) text).getSpanEnd(span)) {
                            ((MetricAffectingSpan) span).updateMeasureState(tmpPaint);
                        }
                    }
                    getTextBoundsCompat(tmpPaint, text, s, nextSpanEnd, tmpRect);
                    unionRect(result, tmpRect);
                    position = nextSpanEnd;
                } else {
                    return result;
                }
            }
        } else {
            return measurePlainBounds(paint, text, start, end);
        }
    }

    public static final Rect measurePlainBounds(Paint paint, CharSequence text, int start, int end) {
        Rect result = new Rect();
        getTextBoundsCompat(paint, text, start, end, result);
        return result;
    }
}
