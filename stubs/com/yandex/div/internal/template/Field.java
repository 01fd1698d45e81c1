// Stand-in for DivKit's com.yandex.div.internal.template.Field (DivKit is not served): a template field holding a value, a "$name" reference or nothing.
package com.yandex.div.internal.template;

public class Field<T> {
    public final T value;
    public final String reference;
    public final boolean overridable;

    public Field(T value, String reference, boolean overridable) {
        this.value = value;
        this.reference = reference;
        this.overridable = overridable;
    }

    public static <T> Field<T> nullField(boolean overridable) { return new Field<>(null, null, overridable); }

    public boolean isNull() { return value == null && reference == null; }
}
