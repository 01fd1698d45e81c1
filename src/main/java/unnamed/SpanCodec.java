/*
 * Converts the spans of a text into Bundles and back. extractSpans passes each NamedCount,
 * TextEmphasisSpan, HorizontalTextInVerticalContextSpan and VoiceSpan in the whole text to
 * spanToBundle, tagged with a numeric kind. applySpan reads one such Bundle and attaches the
 * rebuilt span to a Spannable, so the kind numbers written by extractSpans must match the cases in
 * applySpan.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import androidx.media3.common.text.HorizontalTextInVerticalContextSpan;
import androidx.media3.common.text.TextEmphasisSpan;
import androidx.media3.common.text.VoiceSpan;
import androidx.media3.common.util.Assertions;

import java.util.ArrayList;

// Span kinds: 1 NamedCount, 2 TextEmphasisSpan, 3 HorizontalTextInVerticalContextSpan, 4 VoiceSpan
public abstract class SpanCodec {
    /**
     * Bundle keys for the five fields, produced by MediaUtils.intToKey from 0 to 4.
     */
    public final static String KEY_START = MediaUtils.intToKey(0);
    public final static String KEY_END = MediaUtils.intToKey(1);
    public final static String KEY_FLAGS = MediaUtils.intToKey(2);
    public final static String KEY_KIND = MediaUtils.intToKey(3);
    public final static String KEY_EXTRAS = MediaUtils.intToKey(4);

    public static ArrayList extractSpans(Spanned spanned) {
        // Results are grouped by span type in loop order, not by position in the text.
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

        for (TextEmphasisSpan u : spanned.getSpans(0, spanned.length(), TextEmphasisSpan.class)) {
            Bundle extra = u.toBundle();
            spans.add(spanToBundle(spanned, u, 2, extra));
        }

        for(HorizontalTextInVerticalContextSpan marker : spanned.getSpans(0, spanned.length(), HorizontalTextInVerticalContextSpan.class)) {
            spans.add(spanToBundle(spanned, marker, 3, null));
        }

        for(VoiceSpan tp : spanned.getSpans(0, spanned.length(), VoiceSpan.class)) {
            Bundle extra = tp.toBundle();
            spans.add(spanToBundle(spanned, tp, 4, extra));
        }
        return spans;
    }

    /**
     * The extras key is written only when extras is non-null, as for HorizontalTextInVerticalContextSpan.
     */
    public static Bundle spanToBundle(Spanned spanned, Object span, int kind, Bundle extras) {
        Bundle bundle = new Bundle();
        // Positions and flags are read from spanned at call time; Spanned reports -1 as start and
        // end for a span not attached to it.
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
        // Missing position or flag keys read as 0.
        int start = bundle.getInt(KEY_START);
        int end = bundle.getInt(KEY_END);
        int flags = bundle.getInt(KEY_FLAGS);
        // A missing kind reads as -1 and, like any unknown kind, reaches the default case, so
        // nothing is attached.
        int kind = bundle.getInt(KEY_KIND, -1);
        final Bundle unsafeExtras = bundle.getBundle(KEY_EXTRAS);
        switch(kind) {
            case 1:
                // Kinds 1, 2 and 4 need their extras; Assertions.checkNotNull throws when the key
                // is absent.
                NamedCount unit = NamedCount.fromBundle((Bundle) Assertions.checkNotNull(unsafeExtras));
                spannable.setSpan(unit, start, end, flags);
                break;
            case 2:
                TextEmphasisSpan url = TextEmphasisSpan.fromBundle((Bundle) Assertions.checkNotNull(unsafeExtras));
                spannable.setSpan(url, start, end, flags);
                break;
            case 3:
                //This span is simply a marker for the span type.
                HorizontalTextInVerticalContextSpan marker = new HorizontalTextInVerticalContextSpan();
                spannable.setSpan(marker, start, end, flags);
                break;
            case 4:
                VoiceSpan tp = VoiceSpan.fromBundle((Bundle) Assertions.checkNotNull(unsafeExtras));
                spannable.setSpan(tp, start, end, flags);
                break;
            default:
                break;
        }
    }
}
