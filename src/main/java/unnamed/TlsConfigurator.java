package unnamed;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * TLS settings of the API clients: modern TLS for https; clear text stays allowed because a local
 * base URL (the replacement server on 127.0.0.1) is plain http.
 */
public final class TlsConfigurator {
    private TlsConfigurator() {
    }

    public static void apply(OkHttpClient.Builder builder) {
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
    }
}
