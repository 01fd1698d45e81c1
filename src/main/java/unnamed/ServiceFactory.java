package unnamed;

/**
 * Implementación concreta de {@link dagger.internal.Provider} que crea instancias de {@link NetworkClient}.
 */
public final class ServiceFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider firstProvider;

    public final dagger.internal.Provider secondProvider;

    public final dagger.internal.Provider thirdProvider;

    // Constructor con inyección de proveedores
    public ServiceFactory(dagger.internal.Provider provider1, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        // Order matters: get() feeds the first provider to the b argument, the second to c and the
        // third to LifecycleHelper.
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    // Método estático para instanciar esta clase de forma limpia
    public static ServiceFactory create(dagger.internal.Provider provider1, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new ServiceFactory(provider1, provider2, provider3);
    }

    // Método que delega a ServiceModule.Companion.provideService(...) para proveer una instancia concreta de NetworkClient
    public static NetworkClient provideInstance(
        com.stripe.android.core.networking.b provider1,
        com.stripe.android.core.networking.c provider2,
        LifecycleHelper provider3
    ) {
        return (NetworkClient) CastUtils.checkNotNull(ServiceModule.Companion.provideService(provider1, provider2, provider3));
    }

    // Método principal para obtener la instancia completa usando los 3 proveedores
    @Override
    public NetworkClient get() {
        // All three providers are queried on every call. Each cast throws ClassCastException if a
        // delegate yields a different type.
        return provideInstance(
            (com.stripe.android.core.networking.b) firstProvider.get(),
            (com.stripe.android.core.networking.c) secondProvider.get(),
            (LifecycleHelper) thirdProvider.get()
        );
    }
}
