/*
 * Acts as a Dagger provider of ModuleDependency, with the nested holder creating the shared
 * instance on the first getInstance call. Each get call runs createDefault, which asks the
 * embedded payment module companion for the dependency and passes it through a not-null check.
 */
package unnamed;

public final class DefaultProvider implements dagger.internal.Provider {
    public static abstract class SingletonHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    public DefaultProvider() {
    }

    public static DefaultProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ModuleDependency createDefault() {
        return (ModuleDependency) ProvisionChecks.checkNotNull(EmbeddedPaymentModule.Companion.provideModuleDependency());
    }

    @Override  // dagger.internal.Provider
    public ModuleDependency get() {
        return DefaultProvider.createDefault();
    }
}
