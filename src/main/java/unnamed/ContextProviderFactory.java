package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Factory {
    public final DependencyProvider contextProvider;

    public ContextProviderFactory(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory create(DependencyProvider contextProvider) {
        return new ContextProviderFactory(contextProvider);
    }

    public static ContextProvider provide(Context context) {
        return new ContextProvider(context);
    }

    /**
     * Builds a new ContextProvider on every call. contextProvider.get() must yield a Context, or
     * the cast throws.
     */
    @Override
    public ContextProvider get() {
        return provide((Context) this.contextProvider.get());
    }
}
