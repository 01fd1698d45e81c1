/*
 * Dagger provider that builds a new ApiRequestHandler on each get() from whatever the connection
 * and options providers return at that moment.
 */
package unnamed;

public final class ApiRequestFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider connectionProvider;

    public final dagger.internal.Provider optionsProvider;

    public ApiRequestFactory(dagger.internal.Provider connectionProvider,
            dagger.internal.Provider optionsProvider) {
        this.connectionProvider = connectionProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public ApiRequestHandler get() {
        // The raw providers are cast here, so a provider bound to another type fails with
        // ClassCastException on get(), not at construction.
        return createRequest((com.stripe.android.core.networking.b) connectionProvider.get(), (com.stripe.android.core.networking.c) optionsProvider.get());
    }

    public static ApiRequestFactory create(dagger.internal.Provider connectionProvider,
            dagger.internal.Provider optionsProvider) {
        return new ApiRequestFactory(connectionProvider, optionsProvider);
    }

    /**
     * Builds a handler directly, without going through providers.
     */
    public static ApiRequestHandler createRequest(com.stripe.android.core.networking.b connection, com.stripe.android.core.networking.c options) {
        return new ApiRequestHandler(connection, options);
    }
}
