/*
 * Supplies the work CoroutineContext for injection by delegating to LinkModule.PROVIDERS and
 * throwing if it returns null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherProvider implements javax.inject.Provider {

    public DispatcherProvider() {
        super();
    }

    @Override
    public final CoroutineContext get() {
        return DispatcherProvider.getContext();
    }

    /**
     * Asks LinkModule.PROVIDERS on every call. Nothing is cached here.
     */
    public static CoroutineContext getContext() {
        return (CoroutineContext) dagger.internal.Preconditions.checkNotNullFromProvides(LinkModule.PROVIDERS.provideWorkContext());
    }

    /**
     * The JVM creates INSTANCE only when Holder is first loaded, on the first getInstance call.
     */
    public abstract static class Holder {

        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    public static DispatcherProvider getInstance() {
        return Holder.INSTANCE;
    }
}
