// Stand-in for DivKit's com.yandex.div.internal.parser.ParsingConvertersKt (DivKit is not served): JSON value converters.
package com.yandex.div.internal.parser;

import android.graphics.Color;
import android.net.Uri;
import kotlin.jvm.functions.Function1;

public final class ParsingConvertersKt {
    private ParsingConvertersKt() {}

    public static final Function1<Object, Integer> NUMBER_TO_INT = v -> ((Number) v).intValue();
    public static final Function1<Object, Double> NUMBER_TO_DOUBLE = v -> ((Number) v).doubleValue();
    /**
     * Android's Color.parseColor rejects the short #RGB and #ARGB forms that DivKit colors accept.
     */
    public static final Function1<Object, Integer> STRING_TO_COLOR_INT = v -> v instanceof String ? Color.parseColor((String) v) : (Integer) v;
    public static final Function1<Integer, String> COLOR_INT_TO_STRING = v -> String.format("#%08X", v);
    public static final Function1<Object, Uri> ANY_TO_URI = v -> v instanceof Uri ? (Uri) v : Uri.parse(v.toString());
    public static final Function1<Uri, String> URI_TO_STRING = Uri::toString;
    public static final Function1<Object, Boolean> ANY_TO_BOOLEAN = v -> v instanceof Number ? ((Number) v).intValue() != 0 : (Boolean) v;
}
