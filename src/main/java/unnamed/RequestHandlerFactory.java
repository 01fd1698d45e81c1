package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class RequestHandlerFactory implements Provider2 {
    public final RequestHandlerModule module;
    public final Provider3 optionsProvider;
    public final Provider3 contextProvider;

    public RequestHandlerFactory(RequestHandlerModule module, Provider3 optionsProvider, Provider3 contextProvider) {
        this.module = module;
        this.optionsProvider = optionsProvider;
        this.contextProvider = contextProvider;
    }

    public static RequestHandlerFactory create(RequestHandlerModule module, Provider3 optionsProvider, Provider3 contextProvider) {
        return new RequestHandlerFactory(module, optionsProvider, contextProvider);
    }

    /**
     * The module's result passes through checkNotNull before it is returned.
     */
    public static RequestHandler2 provideRequestHandler(RequestHandlerModule module, RequestOptionsHolder requestOptionsHolder, CoroutineContext coroutineContext) {
        return (RequestHandler2) Preconditions3.checkNotNull(module.createRequestHandler(requestOptionsHolder, coroutineContext));
    }

    /**
     * Each get() reads both providers again and asks the module for a handler. Nothing is cached
     * here, so caching, if any, happens in the module or the providers.
     */
    @Override
    public RequestHandler2 get() {
        return RequestHandlerFactory.provideRequestHandler(this.module, (RequestOptionsHolder) this.optionsProvider.get(), (CoroutineContext) this.contextProvider.get());
    }
}
