package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/** Connection checks for the "Wi-Fi only" playback setting. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    // True when there is an active connection that is not Wi-Fi (or Ethernet), for example mobile data.
    public static boolean isNotOnWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return false;
        }
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    // The networking copy's (NetworkClientHelper) helpers follow.

    /** Receives the timing and byte counts of a finished network call. */
    public interface AnalyticsListener {
        void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
    }

    /** Hands the numbers to the listener on the main thread; nothing happens without a listener. */
    public static void reportAnalytics(final AnalyticsListener listener, final long timeTakenInMillis, final long bytesSent, final long bytesReceived, final boolean isFromCache) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceived(timeTakenInMillis, bytesSent, bytesReceived, isFromCache));
    }

    /** An OkHttp disk cache of maxCacheSize bytes in the directory uniqueName under the app's cache directory. */
    public static Cache getCache(Context context, int maxCacheSize, String uniqueName) {
        return new Cache(new File(context.getCacheDir(), uniqueName), maxCacheSize);
    }

    /** Writes the response body to dirPath/fileName, creating the directory when missing. */
    public static void saveFile(Response response, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Could not create directory " + dirPath);
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, fileName)))) {
            sink.writeAll(response.body().source());
        }
    }
}
