package unnamed;

/**
 * Builds a new ApiRequestHandler on every get().
 */
public final class ApiRequestFactory implements Provider2 {
    public final Provider3 connectionProvider;

    public final Provider3 optionsProvider;

    public ApiRequestFactory(Provider3 connectionProvider,
            Provider3 optionsProvider) {
        this.connectionProvider = connectionProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public ApiRequestHandler get() {
        // Provider results are cast to networking.b and networking.c. Any other type throws
        // ClassCastException.
        return createRequest((com.stripe.android.core.networking.b) connectionProvider.get(), (com.stripe.android.core.networking.c) optionsProvider.get());
    }

    public static ApiRequestFactory create(Provider3 connectionProvider,
            Provider3 optionsProvider) {
        return new ApiRequestFactory(connectionProvider, optionsProvider);
    }

    public static ApiRequestHandler createRequest(com.stripe.android.core.networking.b connection, com.stripe.android.core.networking.c options) {
        return new ApiRequestHandler(connection, options);
    }
}
