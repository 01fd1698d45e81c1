/*
 * A provider whose shared instance is created lazily through the nested holder. get builds a fresh
 * ProvidedValue on every call instead of caching one.
 */
package unnamed;

public final class ProvidedValueFactory implements dagger.internal.Provider {

    public abstract static class Holder {
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();
    }

    public static ProvidedValueFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedValue createValue() {
        return new ProvidedValue();
    }

    @Override
    public ProvidedValue get() {
        return createValue();
    }
}
