/*
 * Keeps a read-only view of a given non-null set, plus one CryptoConfig made at construction that
 * every getCryptoConfig call returns.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class SetBackedHolder implements CryptoConfigProvider {
    public final CryptoConfig delegate = new CryptoConfig();
    public final Set<Object> values;

    public SetBackedHolder(Set<Object> set) {
        // This is an unmodifiable view, not a copy, so later changes to the caller's set show
        // through values.
        this.values = Collections.unmodifiableSet((Set) Objects.requireNonNull(set));
    }

    @Override
    public CryptoConfig getCryptoConfig() {
        return this.delegate;
    }

    public Set getValues() {
        return this.values;
    }
}
