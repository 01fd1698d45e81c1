// Stand-in for DivKit's com.yandex.div.internal.parser.JsonPropertyParser (DivKit is not served): reads/writes plain JSON properties.
package com.yandex.div.internal.parser;

import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import kotlin.Lazy;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPropertyParser {
    private JsonPropertyParser() {}

    @SuppressWarnings("unchecked")
    public static <T> T readOptional(ParsingContext context, JSONObject json, String key) {
        Object v = json.opt(key);
        return v == null || v == JSONObject.NULL ? null : (T) v;
    }

    public static <T> T read(ParsingContext context, JSONObject json, String key) {
        T v = readOptional(context, json, key);
        if (v == null) throw ParsingExceptionKt.missingValue(json, key);
        return v;
    }

    public static String readString(ParsingContext context, JSONObject json, String key) {
        Object v = read(context, json, key);
        if (!(v instanceof String)) throw ParsingExceptionKt.typeMismatch(json, key, v);
        return (String) v;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readOptional(ParsingContext context, JSONObject json, String key, Lazy<?> parser) {
        Object v = readOptional(context, json, key);
        // A deserialization failure propagates from this optional read, while DivKit's optional
        // reads log it and return null.
        return v == null ? null : (T) ((Deserializer) parser.getValue()).deserialize(context, v);
    }

    public static <T> T read(ParsingContext context, JSONObject json, String key, Lazy<?> parser) {
        T v = readOptional(context, json, key, parser);
        if (v == null) throw ParsingExceptionKt.missingValue(json, key);
        return v;
    }

    public static void write(ParsingContext context, JSONObject json, String key, Object value) {
        if (value == null) return;
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void write(ParsingContext context, JSONObject json, String key, Object value, Lazy<?> serializer) {
        if (value != null) write(context, json, key, ((Serializer) serializer.getValue()).serialize(context, value));
    }
}
