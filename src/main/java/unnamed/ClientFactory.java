/*
 * Factory that builds a RelayClient from four providers: a config, a map, a boolean and an Android
 * Context. get() pulls each dependency from its provider on every call and passes them to
 * newInstance, so each call constructs a new client. create() only wraps the providers.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ClientFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider configProvider;
    public final dagger.internal.Provider mapProvider;
    public final dagger.internal.Provider booleanProvider;
    public final dagger.internal.Provider contextProvider;

    public ClientFactory(dagger.internal.Provider configProvider, dagger.internal.Provider mapProvider, dagger.internal.Provider booleanProvider, dagger.internal.Provider contextProvider) {
        super();
        this.configProvider = configProvider;
        this.mapProvider = mapProvider;
        this.booleanProvider = booleanProvider;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(dagger.internal.Provider configProvider, dagger.internal.Provider mapProvider, dagger.internal.Provider booleanProvider, dagger.internal.Provider contextProvider) {
        return new ClientFactory(configProvider, mapProvider, booleanProvider, contextProvider);
    }

    public static RelayClient newInstance(RelayClientConfig config, Map map, boolean flag, Context context) {
        return new RelayClient(config, map, flag, context);
    }

    @Override
    public RelayClient get() {
        // The boolean provider must yield a non-null Boolean, since unboxing null throws
        // NullPointerException.
        return ClientFactory.newInstance((RelayClientConfig) this.configProvider.get(), (Map) this.mapProvider.get(), ((Boolean) this.booleanProvider.get()).booleanValue(), (Context) this.contextProvider.get());
    }
}
