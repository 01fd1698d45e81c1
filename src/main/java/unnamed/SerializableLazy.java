/*
 * Lazy value that runs its initializer on the first getValue, caching the result and dropping the
 * initializer. Serializing it writes an already-initialized lazy holding the value instead.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SerializableLazy<T> implements Lazy<T>, Serializable {
    public T _value;
    public Function0<? extends T> initializer;

    public SerializableLazy(Function0<? extends T> initializer) {
        initializer.getClass();
        this.initializer = initializer;
        // The UNINITIALIZED_VALUE sentinel, not null, marks the unset state, so an initializer
        // that returns null still counts as done.
        this._value = (T) kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override // kotlin.Lazy
    public T getValue() {
        if (this._value == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;
            initializer.getClass();
            this._value = initializer.invoke();
            // Clearing the initializer releases whatever it captured once the value is cached.
            this.initializer = null;
        }
        return this._value;
    }

    @Override // kotlin.Lazy
    public boolean isInitialized() {
        return this._value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new kotlin.InitializedLazyImpl(getValue());
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Always throws, so a stream can only hold the replacement written by writeReplace.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
