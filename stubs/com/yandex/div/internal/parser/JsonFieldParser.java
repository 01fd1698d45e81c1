// Stand-in for DivKit's com.yandex.div.internal.parser.JsonFieldParser (DivKit is not served): reads/writes template fields.
package com.yandex.div.internal.parser;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFieldParser {
    private JsonFieldParser() {}

    /** The key's value, else a "$key" reference, else the parent's field when overriding, else a null field. */
    private static <T> Field<T> field(JSONObject json, String key, boolean override, Field<T> parent, Function1<Object, T> parse) {
        Object raw = JsonPropertyParser.readOptional(null, json, key);
        if (raw != null) return new Field<>(parse.invoke(raw), null, override);
        String ref = json.optString("$" + key, null);
        if (ref != null) return new Field<>(null, ref, override);
        return override && parent != null ? parent : Field.nullField(override);
    }

    private static Object parseOne(ParsingContext context, Lazy<?> parser, Object raw) {
        Object p = parser.getValue();
        return p instanceof TemplateDeserializer ? ((TemplateDeserializer) p).deserialize(context, null, raw) : ((Deserializer) p).deserialize(context, raw);
    }

    @SuppressWarnings("rawtypes")
    public static <T> Field<Expression<T>> readFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper, boolean override, Field<Expression<T>> parent, Function1 converter) {
        return field(json, key, override, parent, raw -> JsonExpressionParser.toExpression(json, key, raw, helper, converter));
    }

    public static <T> Field<Expression<T>> readFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper, boolean override, Field<Expression<T>> parent) {
        return readFieldWithExpression(context, json, key, helper, override, parent, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> Field<T> readOptionalField(ParsingContext context, JSONObject json, String key, boolean override, Field<T> parent, Lazy<?> parser) {
        return field(json, key, override, parent, raw -> (T) parseOne(context, parser, raw));
    }

    public static <T> Field<T> readField(ParsingContext context, JSONObject json, String key, boolean override, Field<T> parent, Lazy<?> parser) {
        return readOptionalField(context, json, key, override, parent, parser);
    }

    @SuppressWarnings("unchecked")
    public static <T> Field<List<T>> readOptionalListField(ParsingContext context, JSONObject json, String key, boolean override, Field<List<T>> parent, Lazy<?> parser) {
        return field(json, key, override, parent, raw -> {
            // A value that is not an array fails with a ClassCastException here rather than
            // DivKit's parsing error.
            JSONArray a = (JSONArray) raw;
            List<T> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add((T) parseOne(context, parser, a.opt(i)));
            return list;
        });
    }

    private static void writeRef(ParsingContext context, JSONObject json, String key, Field<?> field) {
        if (field != null && field.reference != null) JsonPropertyParser.write(context, json, "$" + key, field.reference);
    }

    public static void writeField(ParsingContext context, JSONObject json, String key, Field<?> field, Lazy<?> serializer) {
        writeRef(context, json, key, field);
        if (field != null && field.value != null) JsonPropertyParser.write(context, json, key, field.value, serializer);
    }

    public static void writeListField(ParsingContext context, JSONObject json, String key, Field<? extends List<?>> field, Lazy<?> serializer) {
        writeRef(context, json, key, field);
        if (field == null || field.value == null) return;
        JSONArray a = new JSONArray();
        for (Object item : field.value) a.put(((Serializer) serializer.getValue()).serialize(context, item));
        JsonPropertyParser.write(context, json, key, a);
    }

    @SuppressWarnings("rawtypes")
    public static void writeExpressionField(ParsingContext context, JSONObject json, String key, Field<? extends Expression<?>> field, Function1 converter) {
        writeRef(context, json, key, field);
        if (field != null) JsonExpressionParser.writeExpression(context, json, key, field.value, converter);
    }

    public static void writeExpressionField(ParsingContext context, JSONObject json, String key, Field<? extends Expression<?>> field) {
        writeExpressionField(context, json, key, field, null);
    }
}
