/*
 * Holds a string key, which may be null, with a MediationInfo value that must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedValue {

    public final String key;

    public final MediationInfo value;

    public KeyedValue(String key, MediationInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }
}
