/*
 * Pairs a name with a MediationInfo value; the value must be non-null, the name may be null.
 */
package unnamed;

import java.util.Objects;

public final class NamedValueHolder {
    public final String name;
    public final MediationInfo value;

    public NamedValueHolder(String name, MediationInfo value) {
        this.name = name;
        this.value = Objects.requireNonNull(value);
    }
}
