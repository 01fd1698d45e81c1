/*
 * Wraps a non-null string as a serializable value whose equality, hash and text all come from that
 * string; DEFAULT holds "DEF".
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NamedValue implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final NamedValue DEFAULT = new NamedValue("DEF");

    public final String value;

    public NamedValue(String value) {
        // Throws NullPointerException on null, so value is never null.
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares through toString, which returns the wrapped string, so two instances with equal
        // strings are equal and share a hash.
        return obj instanceof NamedValue && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
