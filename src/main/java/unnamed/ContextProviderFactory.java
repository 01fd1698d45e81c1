/*
 * Builds a ContextProvider from an injected Context. Each get call pulls a fresh Context from the
 * stored provider and passes it to provide, so every call creates a new ContextProvider.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider contextProvider;

    public ContextProviderFactory(dagger.internal.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory create(dagger.internal.Provider contextProvider) {
        return new ContextProviderFactory(contextProvider);
    }

    public static ContextProvider provide(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public ContextProvider get() {
        return provide((Context) this.contextProvider.get());
    }
}
