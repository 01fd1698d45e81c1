package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ContextualProviderFactory implements Provider2<ServiceInstance> {
    public final Provider3<CoroutineContext> coroutineContextProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<Boolean> flagProvider;

    public ContextualProviderFactory(Provider3<Context> contextProvider, Provider3<Boolean> flagProvider, Provider3<CoroutineContext> coroutineContextProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public ServiceInstance get() {
        // Every call resolves all three providers and creates the instance again; nothing is
        // cached here. A null flag would throw when unboxed.
        return provideInstance(this.contextProvider.get(), this.flagProvider.get().booleanValue(), this.coroutineContextProvider.get());
    }

    public static ContextualProviderFactory create(Provider3<Context> contextProvider, Provider3<Boolean> flagProvider, Provider3<CoroutineContext> coroutineContextProvider) {
        return new ContextualProviderFactory(contextProvider, flagProvider, coroutineContextProvider);
    }

    public static ServiceInstance provideInstance(Context context, boolean flag, CoroutineContext coroutineContext) {
        // The result passes through checkNotNull before the cast. Callers never handle the raw
        // value from createInstance themselves.
        return (ServiceInstance) Preconditions3.checkNotNull(ProviderModule2.INSTANCE.createInstance(context, flag, coroutineContext));
    }
}
