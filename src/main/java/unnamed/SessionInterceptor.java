/*
 * Leaves a request unchanged when it already has X-Session-Id, when there is no context, or when
 * the stored session id is blank. Otherwise it adds that id as the header.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Carries the stored mobile session id (X-Session-Id) on requests that don't carry one yet. */
public class SessionInterceptor implements Interceptor {
    public final Context context;

    public SessionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A header set by the caller wins over the stored id.
        if (context == null || request.header("X-Session-Id") != null) return chain.proceed(request);
        String sessionId = JwtStore.get(context).sessionId();
        if (ApiUtils.isBlank(sessionId)) return chain.proceed(request);
        return chain.proceed(request.newBuilder().header("X-Session-Id", sessionId).build());
    }
}
