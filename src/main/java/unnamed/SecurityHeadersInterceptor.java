package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a fresh nonce and the request time (seconds, on the server's clock as JwtStore keeps it) to
 * the backend's requests, so a replayed request can be told apart.
 */
public class SecurityHeadersInterceptor implements Interceptor {
    public final Context context;

    public SecurityHeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ApiUtils.isApiRequest(request.url())) return chain.proceed(request);
        long now = context != null ? JwtStore.get(context).nowSeconds() : System.currentTimeMillis() / 1000L;
        return chain.proceed(request.newBuilder()
                .header("X-Nonce", NonceGenerator.newNonce())
                .header("X-Timestamp", String.valueOf(now))
                .build());
    }
}
