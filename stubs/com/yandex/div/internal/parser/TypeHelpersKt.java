// Stand-in for DivKit's com.yandex.div.internal.parser.TypeHelpersKt (DivKit is not served).
package com.yandex.div.internal.parser;

import android.net.Uri;
import org.json.JSONObject;

public final class TypeHelpersKt {
    private TypeHelpersKt() {}

    public static final TypeHelper<Boolean> TYPE_HELPER_BOOLEAN = new TypeHelper<>(Boolean.class);
    /**
     * This checks for Integer, whereas DivKit's integer helper and NUMBER_TO_INT work with Long.
     */
    public static final TypeHelper<Integer> TYPE_HELPER_INT = new TypeHelper<>(Integer.class);
    public static final TypeHelper<Double> TYPE_HELPER_DOUBLE = new TypeHelper<>(Double.class);
    public static final TypeHelper<String> TYPE_HELPER_STRING = new TypeHelper<>(String.class);
    public static final TypeHelper<Integer> TYPE_HELPER_COLOR = new TypeHelper<>(Integer.class);
    public static final TypeHelper<Uri> TYPE_HELPER_URI = new TypeHelper<>(Uri.class);
    public static final TypeHelper<JSONObject> TYPE_HELPER_DICT = new TypeHelper<>(JSONObject.class);
}
