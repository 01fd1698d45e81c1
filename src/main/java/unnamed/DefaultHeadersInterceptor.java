package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Asks for JSON and names the app's user agent on every request that doesn't name its own. */
public class DefaultHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("Accept") == null) builder.header("Accept", "application/json");
        if (request.header("User-Agent") == null) builder.header("User-Agent", UserAgent.value());
        return chain.proceed(builder.build());
    }
}
