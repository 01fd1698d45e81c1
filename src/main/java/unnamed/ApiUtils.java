package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.seldetia.EasyPlexApp;

import okhttp3.HttpUrl;

/** Small helpers of the mobile API client. */
public final class ApiUtils {
    public static final String APP_ID = "com.seldetia";

    private ApiUtils() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Whether the app is built debuggable (its manifest's android:debuggable). */
    public static boolean isDebugBuild() {
        Context context = EasyPlexApp.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether url goes to the app's own backend (the base URL in force). */
    public static boolean isApiRequest(HttpUrl url) {
        if (url == null) return false;
        String base = MediaUtils.getBaseUrl();
        return base != null && url.toString().startsWith(base);
    }

    public static String getAppId() {
        return APP_ID;
    }
}
