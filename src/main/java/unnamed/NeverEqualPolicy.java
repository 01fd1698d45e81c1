/*
 * Treats any two values as different, even an object compared with itself; INSTANCE is the shared
 * instance.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Returns false for every equality check.
 */
public final class NeverEqualPolicy implements EquivalencePolicy {

    @Override
    public boolean isEquivalent(Object a, Object b) {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }

    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();
}
