package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Builds a new RelayClient on every get(), resolving all four dependencies at that moment.
 */
public final class ClientFactory implements Provider2 {
    public final Provider3 configProvider;
    public final Provider3 mapProvider;
    public final Provider3 booleanProvider;
    public final Provider3 contextProvider;

    public ClientFactory(Provider3 configProvider, Provider3 mapProvider, Provider3 booleanProvider, Provider3 contextProvider) {
        super();
        this.configProvider = configProvider;
        this.mapProvider = mapProvider;
        this.booleanProvider = booleanProvider;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(Provider3 configProvider, Provider3 mapProvider, Provider3 booleanProvider, Provider3 contextProvider) {
        ClientFactory clientFactory = new ClientFactory(configProvider, mapProvider, booleanProvider, contextProvider);
        return clientFactory;
    }

    public static RelayClient newInstance(RelayClientConfig config, Map map, boolean flag, Context context) {
        RelayClient relayClient = new RelayClient(config, map, flag, context);
        return relayClient;
    }

    @Override
    public RelayClient get() {
        // The boolean provider must yield a non-null Boolean, because unboxing null throws
        // NullPointerException. The argument order must match the RelayClient constructor.
        return ClientFactory.newInstance((RelayClientConfig) this.configProvider.get(), (Map) this.mapProvider.get(), ((Boolean) this.booleanProvider.get()).booleanValue(), (Context) this.contextProvider.get());
    }
}
