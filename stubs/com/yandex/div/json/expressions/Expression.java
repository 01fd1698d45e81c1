// Stand-in for DivKit's com.yandex.div.json.expressions.Expression (DivKit is not served): a constant value or a raw "@{...}" expression.
package com.yandex.div.json.expressions;

/**
 * This holds values only, whereas DivKit's Expression evaluates a raw expression against a
 * resolver.
 */
public class Expression<T> {
    public static final Companion Companion = new Companion();
    public final T value;
    public final String rawExpression;

    public Expression(T value, String rawExpression) {
        this.value = value;
        this.rawExpression = rawExpression;
    }

    public static <T> Expression<T> constant(T value) { return new Expression<>(value, null); }

    public static boolean mayBeExpression(Object v) { return v instanceof String && ((String) v).contains("@{"); }

    public Object toJsonValue() { return rawExpression != null ? rawExpression : value; }

    public static final class Companion {
        public static <T> Expression<T> constant(T value) { return Expression.constant(value); }
    }
}
