/*
 * Provides a ModuleService by pulling a ServiceSource from the wrapped provider on every get() and
 * passing it to the module's provideService. A null result fails the Preconditions check, so get()
 * never returns null.
 */
package unnamed;

public final class ModuleServiceFactory implements dagger.internal.Provider {
    public final ServiceModule module;
    public final dagger.internal.Provider provider;

    public ModuleServiceFactory(ServiceModule module, dagger.internal.Provider provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    public static ModuleServiceFactory create(ServiceModule module, dagger.internal.Provider provider) {
        return new ModuleServiceFactory(module, provider);
    }

    public static ModuleService provideInstance(ServiceModule module, ServiceSource source) {
        return (ModuleService) dagger.internal.Preconditions.checkNotNull(module.provideService(source));
    }

    @Override
    public ModuleService get() {
        return ModuleServiceFactory.provideInstance(this.module, (ServiceSource) this.provider.get());
    }
}
