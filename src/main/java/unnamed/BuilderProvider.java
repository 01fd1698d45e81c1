package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

/**
 * Each get() builds a new ScopedContext.Builder from whatever the two delegates supply at that
 * moment. Nothing is cached.
 */
public final class BuilderProvider implements Provider2 {
    public final ConfirmationDelegate contextProvider;
    public final ConfirmationDelegate coroutineContextProvider;

    public BuilderProvider(ConfirmationDelegate contextProvider, ConfirmationDelegate coroutineContextProvider) {
        this.contextProvider = contextProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static BuilderProvider create(ConfirmationDelegate contextProvider, ConfirmationDelegate coroutineContextProvider) {
        return new BuilderProvider(contextProvider, coroutineContextProvider);
    }

    public static ScopedContext.Builder createBuilder(Context context, CoroutineContext coroutineContext) {
        return new ScopedContext.Builder(context, coroutineContext);
    }

    @Override
    public ScopedContext.Builder get() {
        // The casts throw if a delegate supplies a different type.
        return createBuilder((Context)contextProvider.get(), (CoroutineContext)coroutineContextProvider.get());
    }
}
