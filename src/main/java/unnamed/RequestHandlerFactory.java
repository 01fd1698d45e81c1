/*
 * Builds a RequestHandler2 by taking a RequestOptionsHolder and a CoroutineContext from two
 * injected providers and passing them to the module's createRequestHandler. Every get() call asks
 * both providers again and calls the module again. The static provideRequestHandler performs the
 * same build from plain values and throws NullPointerException if the module returns null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class RequestHandlerFactory implements dagger.internal.Provider {
    public final RequestHandlerModule module;
    public final dagger.internal.Provider optionsProvider;
    public final dagger.internal.Provider contextProvider;

    public RequestHandlerFactory(RequestHandlerModule module, dagger.internal.Provider optionsProvider, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.optionsProvider = optionsProvider;
        this.contextProvider = contextProvider;
    }

    public static RequestHandlerFactory create(RequestHandlerModule module, dagger.internal.Provider optionsProvider, dagger.internal.Provider contextProvider) {
        return new RequestHandlerFactory(module, optionsProvider, contextProvider);
    }

    public static RequestHandler2 provideRequestHandler(RequestHandlerModule module, RequestOptionsHolder requestOptionsHolder, CoroutineContext coroutineContext) {
        return (RequestHandler2) dagger.internal.Preconditions.checkNotNull(module.createRequestHandler(requestOptionsHolder, coroutineContext));
    }

    @Override
    public RequestHandler2 get() {
        // The casts are unchecked: if a provider returns another type, a ClassCastException is
        // thrown here.
        return RequestHandlerFactory.provideRequestHandler(this.module, (RequestOptionsHolder) this.optionsProvider.get(), (CoroutineContext) this.contextProvider.get());
    }
}
