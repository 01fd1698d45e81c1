package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import java.util.ArrayList;

// Span kinds: 1 NamedCount, 2 UrlSpan, 3 MarkerSpan, 4 TutorialPageSpan
public abstract class SpanCodec {
    /**
     * The keys are fixed by index, so a saved bundle decodes only while this key order stays the
     * same.
     */
    public final static String KEY_START = IndexKeys.forIndex(0);
    public final static String KEY_END = IndexKeys.forIndex(1);
    public final static String KEY_FLAGS = IndexKeys.forIndex(2);
    public final static String KEY_KIND = IndexKeys.forIndex(3);
    public final static String KEY_EXTRAS = IndexKeys.forIndex(4);

    /**
     * Returns one Bundle per span, grouped by kind in order 1 to 4. Span types not listed here are
     * dropped.
     */
    public static ArrayList extractSpans(Spanned spanned) {
        ArrayList spans = new ArrayList<>();
        NamedCount[] namedCounts =
                spanned.getSpans(0, spanned.length(), NamedCount.class);
        for (NamedCount c : namedCounts) {
            spans.add(spanToBundle(
                    spanned,
                    c,
                    1,
                    c.toBundle()));
        }

        for (UrlSpan u : spanned.getSpans(0, spanned.length(), UrlSpan.class)) {
            Bundle extra = u.toBundle();
            spans.add(spanToBundle(spanned, u, 2, extra));
        }

        for(MarkerSpan marker : spanned.getSpans(0, spanned.length(), MarkerSpan.class)) {
            spans.add(spanToBundle(spanned, marker, 3, null));
        }

        for(TutorialPageSpan tp : spanned.getSpans(0, spanned.length(), TutorialPageSpan.class)) {
            Bundle extra = tp.toBundle();
            spans.add(spanToBundle(spanned, tp, 4, extra));
        }
        return spans;
    }

    /**
     * The extras key is written only when extras is non-null, as for MarkerSpan.
     */
    public static Bundle spanToBundle(Spanned spanned, Object span, int kind, Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_START, spanned.getSpanStart(span));
        bundle.putInt(KEY_END, spanned.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(KEY_KIND, kind);
        if(extras != null) {
            bundle.putBundle(KEY_EXTRAS, extras);
        }
        return bundle;
    }

    public static void applySpan(Bundle bundle, Spannable spannable) {
        int start = bundle.getInt(KEY_START);
        int end = bundle.getInt(KEY_END);
        int flags = bundle.getInt(KEY_FLAGS);
        // A missing kind reads as -1 and, like any unknown kind, falls to default, so nothing is
        // applied. Missing start, end or flags read as 0.
        int kind = bundle.getInt(KEY_KIND, -1);
        final Bundle unsafeExtras = bundle.getBundle(KEY_EXTRAS);
        switch(kind) {
            case 1:
                // Kinds 1, 2 and 4 must carry extras. Their absence fails the check before any
                // span is set.
                NamedCount unit = NamedCount.fromBundle((Bundle) ParcelableUtils.checkNotNull(unsafeExtras));
                spannable.setSpan(unit, start, end, flags);
                break;
            case 2:
                UrlSpan url = UrlSpan.fromBundle((Bundle) ParcelableUtils.checkNotNull(unsafeExtras));
                spannable.setSpan(url, start, end, flags);
                break;
            case 3:
                //This span is simply a marker for the span type.
                MarkerSpan marker = new MarkerSpan();
                spannable.setSpan(marker, start, end, flags);
                break;
            case 4:
                TutorialPageSpan tp = TutorialPageSpan.fromBundle((Bundle) ParcelableUtils.checkNotNull(unsafeExtras));
                spannable.setSpan(tp, start, end, flags);
                break;
            default:
                break;
        }
    }
}
