package unnamed;

/** Handler ApiRequestFactory builds from a request executor and its options. */
public final class ApiRequestHandler {
    public final com.stripe.android.core.networking.b connection;
    public final com.stripe.android.core.networking.c options;

    public ApiRequestHandler(com.stripe.android.core.networking.b connection, com.stripe.android.core.networking.c options) {
        this.connection = connection;
        this.options = options;
    }
}
