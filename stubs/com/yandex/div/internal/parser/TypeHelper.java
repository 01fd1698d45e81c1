// Stand-in for DivKit's com.yandex.div.internal.parser.TypeHelper (DivKit is not served): checks a parsed value's type.
package com.yandex.div.internal.parser;

public class TypeHelper<T> {
    public final Class<?> type;

    public TypeHelper(Class<?> type) { this.type = type; }

    public boolean isTypeValid(Object value) { return type.isInstance(value); }
}
