/*
 * Dagger-style provider that builds a ScopedContext.Builder from two injected providers. Each
 * get() asks both providers again and constructs a new builder.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class BuilderProvider implements dagger.internal.Provider {
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider coroutineContextProvider;

    public BuilderProvider(dagger.internal.Provider contextProvider, dagger.internal.Provider coroutineContextProvider) {
        this.contextProvider = contextProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static BuilderProvider create(dagger.internal.Provider contextProvider, dagger.internal.Provider coroutineContextProvider) {
        return new BuilderProvider(contextProvider, coroutineContextProvider);
    }

    /**
     * Static factory shared by get(), adding no checks of its own.
     */
    public static ScopedContext.Builder createBuilder(Context context, CoroutineContext coroutineContext) {
        return new ScopedContext.Builder(context, coroutineContext);
    }

    @Override
    public ScopedContext.Builder get() {
        // The untyped provider results are cast here, so a provider returning another type fails
        // with ClassCastException.
        return createBuilder((Context)contextProvider.get(), (CoroutineContext)coroutineContextProvider.get());
    }
}
