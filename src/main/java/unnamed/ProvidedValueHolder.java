/*
 * Holds one provided value for Compose and the way it was supplied: directly as providedValue,
 * through a NumberAccessor, or lazily. resolveValue checks these in a fixed order: null for lazy,
 * then the accessor's value, then the direct value. If none applies it raises a Compose runtime
 * error. A holder starts unused, and consume marks it used and returns it for chaining.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function1;

public final class ProvidedValueHolder {
    /**
     * Starts true; consume clears it and nothing in this class sets it back.
     */
    public boolean unused;

    public final Object providedValue;
    public final ValueSource source;
    public final boolean lazy;
    public final EquivalencePolicy key;
    public final NumberAccessor valueHolder;
    public final Function1 transform;
    public final boolean optional;


    public final static int DEFAULT_SIZE = 8;

    public ProvidedValueHolder(
            ValueSource source,
            Object providedValue,
            boolean lazy,
            EquivalencePolicy key,
            NumberAccessor valueHolder,
            Function1 transform,
            boolean optional
    ) {
        this.source = source;
        this.lazy = lazy;
        this.key = key;
        this.valueHolder = valueHolder;
        this.transform = transform;
        this.optional = optional;
        this.unused = true;
        this.providedValue = providedValue;
    }

    public final boolean isOptional() {
        return this.optional;
    }

    public final boolean hasValue() {
        // An optional holder never counts as having a value; otherwise a lazy one does even when
        // providedValue is null.
        return (this.lazy || this.getProvidedValue() != null) && !this.optional;
    }

    public final Object getProvidedValue() {
        return providedValue;
    }

    public final boolean isUnused() {
        return this.unused;
    }

    public final ProvidedValueHolder consume() {
        this.unused = false;
        return this;
    }

    public final EquivalencePolicy getKey() {
        return this.key;
    }

    public final NumberAccessor getValueHolder() {
        return this.valueHolder;
    }

    public final Object resolveValue() {
        if (this.lazy) {
            return null;
        }
        NumberAccessor holder = this.valueHolder;
        // The accessor takes priority over providedValue when both are set.
        if (holder != null) {
            return holder.getValue();
        }
        if (this.providedValue != null) {
            return this.providedValue;
        }
        ComposerKt.composeRuntimeError("Unexpected form of a provided value");
        Unreachable.fail();
        return null;
    }

    public final Function1 getTransform() {
        return this.transform;
    }

    public final ValueSource getSource() {
        return this.source;
    }

}
