/*
 * OkHttp interceptor that adds platform, device model and OS level headers to each request that
 * ApiUtils.isApiRequest accepts, plus a device id header when MobileApiClient returns a non-blank
 * id. Any other request goes on unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Names the device and platform on the backend's requests: device id, platform, model, OS level. */
public class DeviceInfoInterceptor implements Interceptor {
    public final Context context;
    public final JwtStore store;

    public DeviceInfoInterceptor(Context context, JwtStore store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ApiUtils.isApiRequest(request.url())) return chain.proceed(request);
        // header replaces any earlier value under the same name. String.valueOf turns an SDK level
        // of 30 into "30", and a null model into "null".
        Request.Builder builder = request.newBuilder()
                .header("X-Platform", "android")
                .header("X-Device-Model", String.valueOf(android.os.Build.MODEL))
                .header("X-OS-Version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        String deviceId = MobileApiClient.getDeviceIdentifier();
        // A blank id leaves the header off rather than sending an empty value.
        if (!ApiUtils.isBlank(deviceId)) builder.header("X-Device-Id", deviceId);
        return chain.proceed(builder.build());
    }
}
