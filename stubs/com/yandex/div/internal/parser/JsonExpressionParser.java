// Stand-in for DivKit's com.yandex.div.internal.parser.JsonExpressionParser (DivKit is not served): reads/writes expression properties.
package com.yandex.div.internal.parser;

import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonExpressionParser {
    private JsonExpressionParser() {}

    /** A raw "@{...}" string stays an unevaluated expression; any other value is converted and type-checked. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Expression<T> toExpression(JSONObject json, String key, Object raw, TypeHelper<T> helper, Function1 converter) {
        if (Expression.mayBeExpression(raw)) return new Expression<>(null, (String) raw);
        Object v;
        try {
            v = converter != null ? converter.invoke(raw) : raw;
        } catch (RuntimeException e) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        if (!helper.isTypeValid(v)) throw ParsingExceptionKt.typeMismatch(json, key, raw);
        return Expression.constant((T) v);
    }

    @SuppressWarnings("rawtypes")
    public static <T> Expression<T> readOptionalExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper, Function1 converter) {
        Object raw = JsonPropertyParser.readOptional(context, json, key);
        // A value of the wrong type throws even on this optional read, while DivKit's optional
        // reads report it through the context's logger and return null.
        return raw == null ? null : toExpression(json, key, raw, helper, converter);
    }

    public static <T> Expression<T> readOptionalExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper) {
        return readOptionalExpression(context, json, key, helper, null);
    }

    @SuppressWarnings("rawtypes")
    public static <T> Expression<T> readExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper, Function1 converter) {
        Expression<T> e = readOptionalExpression(context, json, key, helper, converter);
        if (e == null) throw ParsingExceptionKt.missingValue(json, key);
        return e;
    }

    public static <T> Expression<T> readExpression(ParsingContext context, JSONObject json, String key, TypeHelper<T> helper) {
        return readExpression(context, json, key, helper, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void writeExpression(ParsingContext context, JSONObject json, String key, Expression<?> value, Function1 converter) {
        if (value == null) return;
        Object v = value.rawExpression != null || converter == null ? value.toJsonValue() : converter.invoke(value.value);
        JsonPropertyParser.write(context, json, key, v);
    }

    public static void writeExpression(ParsingContext context, JSONObject json, String key, Expression<?> value) {
        writeExpression(context, json, key, value, null);
    }
}
