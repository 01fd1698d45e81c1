// Stand-in for DivKit's com.yandex.div.json.ParsingExceptionKt (DivKit is not served): parsing error factories.
package com.yandex.div.json;

import org.json.JSONObject;

public final class ParsingExceptionKt {
    private ParsingExceptionKt() {}

    /**
     * Both factories give IllegalArgumentException rather than DivKit's ParsingException.
     */
    public static RuntimeException typeMismatch(JSONObject json, String key, Object value) {
        return new IllegalArgumentException("Value '" + value + "' for key '" + key + "' has wrong type in " + json);
    }

    public static RuntimeException missingValue(JSONObject json, String key) {
        return new IllegalArgumentException("Value for key '" + key + "' is missing in " + json);
    }
}
