/*
 * Adds package-name and app-version headers only to requests whose URL starts with the current
 * backend base URL; all other requests pass through unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Names the app (package and version) on the backend's requests. */
public class AppInfoInterceptor implements Interceptor {
    public final Context context;

    public AppInfoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ApiUtils.isApiRequest(request.url())) return chain.proceed(request);
        // header replaces any existing value with the same name instead of adding a second one.
        return chain.proceed(request.newBuilder()
                .header("packagename", ApiUtils.getAppId())
                .header("X-App-Version", versionName())
                .build());
    }

    public String versionName() {
        try {
            // A null version name, or any lookup failure, gives an empty header value rather than
            // failing the request.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }
}
