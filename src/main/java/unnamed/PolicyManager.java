package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend's security policy (GET security/policy), fetched at most once per refresh interval
 * and kept in memory. A failed fetch keeps the last policy and is retried on the next refresh.
 */
public final class PolicyManager {
    public static final long REFRESH_INTERVAL_MS = 10 * 60 * 1000L;

    private static volatile JsonObject policy = new JsonObject();
    private static volatile long fetchedAtMillis;
    private static final Object LOCK = new Object();

    private PolicyManager() {
    }

    /** Fetches the policy when forced or when the last one is older than the interval. */
    public static void refresh(JwtStore store, boolean force) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (!force && fetchedAtMillis != 0 && now - fetchedAtMillis < REFRESH_INTERVAL_MS) return;
            fetchedAtMillis = now;
        }
        Request.Builder request = new Request.Builder()
                .url(MediaUtils.getBaseUrl() + "security/policy")
                .header("Accept", "application/json");
        String sessionId = store != null ? store.sessionId() : null;
        if (!ApiUtils.isBlank(sessionId)) request.header("X-Session-Id", sessionId);
        OkHttpClient client = MobileApiClient.getMobileHttpClient();
        try (Response response = client.newCall(request.build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                if (!ApiUtils.isBlank(body)) policy = JsonParser.parseString(body).getAsJsonObject();
            }
        } catch (Exception e) {
            Logger7.warn(e, "Security policy refresh failed");
        }
    }

    public static JsonObject getPolicy() {
        return policy;
    }
}
