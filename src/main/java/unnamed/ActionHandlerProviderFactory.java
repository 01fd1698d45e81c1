/*
 * Supplies a BaseActionHandler on demand. Each get call reads a fresh HandlerConfig from the
 * injected config provider and hands it to the module, so no handler is cached between calls.
 */
package unnamed;

public final class ActionHandlerProviderFactory implements Provider2 {
    public final ActionHandlerModule module;

    public final Provider3 configProvider;

    public ActionHandlerProviderFactory(ActionHandlerModule actionHandlerModule, Provider3 provider3) {
        this.module = actionHandlerModule;
        this.configProvider = provider3;
    }

    public static ActionHandlerProviderFactory create(ActionHandlerModule actionHandlerModule, Provider3 provider3) {
        return new ActionHandlerProviderFactory(actionHandlerModule, provider3);
    }

    /**
     * This static entry lets callers that already hold a module and a config skip the factory. The
     * module's result goes through Preconditions3.checkNotNull before the cast.
     */
    public static BaseActionHandler provideActionHandler(ActionHandlerModule actionHandlerModule, HandlerConfig handlerConfig) {
        return (BaseActionHandler) Preconditions3.checkNotNull(actionHandlerModule.provide(handlerConfig));
    }

    @Override
    public BaseActionHandler get() {
        return provideActionHandler(this.module, (HandlerConfig) this.configProvider.get());
    }
}
