/*
 * Acts as a Dagger provider that builds a new ServiceInstance on each get call. It pulls a
 * Context, a Boolean flag and a CoroutineContext from its three providers and passes them to
 * ProviderModule2.INSTANCE.createInstance. provideInstance lets callers supply the values
 * directly, and create only wraps the constructor.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ContextualProviderFactory implements dagger.internal.Provider<ServiceInstance> {
    public final dagger.internal.Provider<CoroutineContext> coroutineContextProvider;
    public final dagger.internal.Provider<Context> contextProvider;
    public final dagger.internal.Provider<Boolean> flagProvider;

    public ContextualProviderFactory(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<Boolean> flagProvider, dagger.internal.Provider<CoroutineContext> coroutineContextProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public ServiceInstance get() {
        // booleanValue unboxes the flag, so a null from flagProvider throws NullPointerException
        // here.
        return provideInstance(this.contextProvider.get(), this.flagProvider.get().booleanValue(), this.coroutineContextProvider.get());
    }

    public static ContextualProviderFactory create(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<Boolean> flagProvider, dagger.internal.Provider<CoroutineContext> coroutineContextProvider) {
        return new ContextualProviderFactory(contextProvider, flagProvider, coroutineContextProvider);
    }

    public static ServiceInstance provideInstance(Context context, boolean flag, CoroutineContext coroutineContext) {
        // checkNotNull turns a null result from createInstance into an immediate exception at
        // provision time.
        return (ServiceInstance) dagger.internal.Preconditions.checkNotNull(ProviderModule2.INSTANCE.createInstance(context, flag, coroutineContext));
    }
}
