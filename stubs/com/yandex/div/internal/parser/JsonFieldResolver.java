// Stand-in for DivKit's com.yandex.div.internal.parser.JsonFieldResolver (DivKit is not served): turns a template field and data into a value.
package com.yandex.div.internal.parser;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.data.EntityTemplate;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.TemplateResolver;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import org.json.JSONArray;
import com.yandex.div.serialization.ParsingContext;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonFieldResolver {
    private JsonFieldResolver() {}

    /** The data's own key first, then the field's "$name" reference into the data, then the field's value. */
    private static Object raw(Field<?> field, JSONObject data, String key) {
        // The data's own key is read even when the field is not overridable, while DivKit consults
        // it only for an overridable field and otherwise takes the field's value or reference.
        Object v = JsonPropertyParser.readOptional(null, data, key);
        if (v == null && field != null && field.reference != null) v = JsonPropertyParser.readOptional(null, data, field.reference);
        return v;
    }

    @SuppressWarnings("unchecked")
    public static <T> T resolveOptional(ParsingContext context, Field<?> field, JSONObject data, String key) {
        Object v = raw(field, data, key);
        return (T) (v != null ? v : field != null ? field.value : null);
    }

    public static <T> T resolve(ParsingContext context, Field<?> field, JSONObject data, String key) {
        T v = resolveOptional(context, field, data, key);
        if (v == null) throw ParsingExceptionKt.missingValue(data, key);
        return v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Expression<T> resolveOptionalExpression(ParsingContext context, Field<?> field, JSONObject data, String key, TypeHelper<T> helper, Function1 converter) {
        Object v = raw(field, data, key);
        if (v != null) return JsonExpressionParser.toExpression(data, key, v, helper, converter);
        return field != null ? (Expression<T>) field.value : null;
    }

    public static <T> Expression<T> resolveOptionalExpression(ParsingContext context, Field<?> field, JSONObject data, String key, TypeHelper<T> helper) {
        return resolveOptionalExpression(context, field, data, key, helper, null);
    }

    @SuppressWarnings("rawtypes")
    public static <T> Expression<T> resolveExpression(ParsingContext context, Field<?> field, JSONObject data, String key, TypeHelper<T> helper, Function1 converter) {
        Expression<T> e = resolveOptionalExpression(context, field, data, key, helper, converter);
        if (e == null) throw ParsingExceptionKt.missingValue(data, key);
        return e;
    }

    public static <T> Expression<T> resolveExpression(ParsingContext context, Field<?> field, JSONObject data, String key, TypeHelper<T> helper) {
        return resolveExpression(context, field, data, key, helper, null);
    }
    /** Data present: parsed by the parser; else the field's template resolved by the resolver against its data object. */
    @SuppressWarnings("unchecked")
    public static <T> T resolveOptional(ParsingContext context, Field<?> field, JSONObject data, String key, Lazy<?> resolver, Lazy<?> parser) {
        Object v = raw(field, data, key);
        if (v != null) return (T) ((Deserializer) parser.getValue()).deserialize(context, v);
        if (field == null || !(field.value instanceof EntityTemplate)) return null;
        JSONObject d = data.optJSONObject(key);
        return (T) ((TemplateResolver) resolver.getValue()).resolve(context, (EntityTemplate) field.value, d != null ? d : new JSONObject());
    }

    public static <T> T resolve(ParsingContext context, Field<?> field, JSONObject data, String key, Lazy<?> resolver, Lazy<?> parser) {
        T v = resolveOptional(context, field, data, key, resolver, parser);
        if (v == null) throw ParsingExceptionKt.missingValue(data, key);
        return v;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> resolveOptionalList(ParsingContext context, Field<?> field, JSONObject data, String key, Lazy<?> resolver, Lazy<?> parser) {
        Object v = raw(field, data, key);
        List<T> out = new ArrayList<>();
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) out.add((T) ((Deserializer) parser.getValue()).deserialize(context, a.opt(i)));
            return out;
        }
        if (field == null || !(field.value instanceof List)) return null;
        for (Object t : (List<?>) field.value) out.add((T) ((TemplateResolver) resolver.getValue()).resolve(context, (EntityTemplate) t, new JSONObject()));
        return out;
    }
}
