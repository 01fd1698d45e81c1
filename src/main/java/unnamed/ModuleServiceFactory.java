package unnamed;

/**
 * Each get() pulls a fresh source from the provider and asks the module for a service; nothing is
 * cached here.
 */
public final class ModuleServiceFactory implements Provider2 {
    public final ServiceModule module;
    public final Provider3 provider;

    public ModuleServiceFactory(ServiceModule module, Provider3 provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    public static ModuleServiceFactory create(ServiceModule module, Provider3 provider) {
        ModuleServiceFactory moduleServiceFactory = new ModuleServiceFactory(module, provider);
        return moduleServiceFactory;
    }

    /**
     * The module's result passes through checkNotNull before it is returned.
     */
    public static ModuleService provideInstance(ServiceModule module, ServiceSource source) {
        return (ModuleService) Preconditions3.checkNotNull(module.provideService(source));
    }

    @Override
    public ModuleService get() {
        return ModuleServiceFactory.provideInstance(this.module, (ServiceSource) this.provider.get());
    }
}
