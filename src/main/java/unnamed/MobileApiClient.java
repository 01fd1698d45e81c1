/*
 * Builds the OkHttp clients and Retrofit services that reach the app's API and a subtitle service,
 * and attaches a mobile JWT and signed headers to API calls. Each nested holder class creates one
 * shared instance (auth service, preferences, token interceptor, clients, logging interceptor,
 * disk cache) when it is first accessed, by normal class initialization. TokenInterceptor is
 * installed on the authenticated builders. It takes a token from memory, then from JwtStore, then
 * by refresh or a new generate call, runs those last two under a lock, and retries a request once
 * after a 401. performStartupCheck shares one in-flight startup-check request per package set and
 * keeps its result for ten minutes. ResponseCacheInterceptor rewrites cache headers on eligible
 * read-only responses so the disk cache can store them.
 */
package unnamed;

import android.text.TextUtils;

import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.jwt.JwtToken;
import com.seldetia.data.model.security.IntegrityChallengeResponse;
import com.seldetia.data.model.security.IntegrityVerifyResponse;
import com.seldetia.data.model.security.MobileStartupSecurityResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class MobileApiClient {
    /**
     * 10 * 60 * 1000 = 600,000 ms, ten minutes, compared against the time elapsed since the last
     * successful startup check.
     */
    public static final long STARTUP_CHECK_CACHE_TTL_MS = 10 * 60 * 1000L;
    /**
     * Guards the five startup-check fields below; the defer body, the success callback and the
     * finally callback of performStartupCheck all take it.
     */
    public static final Object STARTUP_CHECK_LOCK = new Object();
    /**
     * Cached Maybe of the request now running, paired with inFlightAuthStartupPackages as its key;
     * reset to null by doFinally when that request ends.
     */
    public static volatile Maybe<MobileStartupSecurityResponse> inFlightAuthStartupCheck;
    /**
     * Last successful startup-check response, reused only while lastAuthStartupPackages equals the
     * requested key and the TTL has not elapsed.
     */
    public static volatile MobileStartupSecurityResponse lastAuthStartupCheck;
    public static volatile long lastAuthStartupCheckAtMillis;
    public static volatile String lastAuthStartupPackages;
    public static volatile String inFlightAuthStartupPackages;
    /**
     * Filled lazily by getSignature and getDeviceIdentifier; volatile so the unlocked first read
     * in those methods sees a value written by another thread.
     */
    public static volatile String cachedSignature;
    public static volatile String cachedDeviceId;
    /**
     * Lenient Gson used only by getRetrofitBuilder's converter; retrofitBuilder and
     * retrofitSubBuilder use default converter factories instead.
     */
    public static Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Static builder used by buildApiService, with its base URL from EmbedUrlResolver, whereas
     * getRetrofitBuilder reads MediaUtils.getBaseUrl on every call.
     */
    public static final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(EmbedUrlResolver.BASE_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
    /**
     * Builder for the subtitle service used by buildSubtitlesService.
     */
    public static final Retrofit.Builder retrofitSubBuilder = new Retrofit.Builder()
            .baseUrl("https://rest.opensubtitles.org/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        return LoggingInterceptorHolder.getInterceptor();
    }

    /**
     * At Level.NONE nothing is logged; the redacted headers only take effect if the level is
     * raised, keeping bearer tokens, the signature and session ids out of log output.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);
        interceptor.redactHeader("Authorization");
        interceptor.redactHeader("Authorization");
        interceptor.redactHeader("X-Signature");
        interceptor.redactHeader("X-Session-Id");
        return interceptor;
    }

    /**
     * A new builder on every call, so the base URL is read again each time and a client set on one
     * service is not carried into the next.
     */
    public static Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl(MediaUtils.getBaseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    public static MobileAuthPreferences getPreferences() {
        return PreferencesHolder.getPreferences();
    }

    /**
     * Client behind SharedAuthClientHolder; buildAuthenticatedClient and buildUserService derive
     * from it via newBuilder, so they inherit its Accept header, default headers interceptor and
     * 30-second timeouts.
     */
    public static OkHttpClient getDefaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .build()));
        addDefaultInterceptor(builder);
        return builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Client for AuthApi. It carries no TokenInterceptor, so the generate, refresh and validate
     * calls made from inside TokenInterceptor do not pass through that interceptor again.
     */
    public static OkHttpClient getMobileClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new DefaultHeadersInterceptor());
        builder.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true).followRedirects(true).followSslRedirects(true);
        configureNoProxy(builder);
        applyCommonInterceptors(builder);
        return builder.build();
    }

    public static AuthApi getAuthService() {
        return AuthServiceHolder.getService();
    }

    /**
     * Case-insensitive; only GET and HEAD responses are eligible for header rewriting in
     * ResponseCacheInterceptor.
     */
    public static boolean isReadOnlyHttpMethod(String method) {
        return "GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method);
    }

    /**
     * Suffix match on the full URL string, lowercased with Locale.US so case does not matter;
     * because the string includes any query, "…/login?x=1" does not match.
     */
    public static boolean matchesAuthEndpoint(String url) {
        String currentUrl = url.toLowerCase(Locale.US);
        return currentUrl.endsWith("/login")
                || currentUrl.endsWith("/register")
                || currentUrl.endsWith("/refresh")
                || currentUrl.endsWith("/password/email")
                || currentUrl.endsWith("/password/reset")
                || currentUrl.endsWith("/email/resend")
                || currentUrl.endsWith("/email/verify")
                || currentUrl.endsWith("/authenticate-with-code")
                || currentUrl.endsWith("/social/loginfacebook")
                || currentUrl.endsWith("/social/logingoogle")
                || currentUrl.endsWith("/tokens/mobile/generate")
                || currentUrl.endsWith("/tokens/generate")
                || currentUrl.endsWith("/tokens/validate")
                || currentUrl.endsWith("/tokens/refresh")
                || currentUrl.endsWith("/security/integrity/challenge")
                || currentUrl.endsWith("/security/integrity/verify")
                || currentUrl.endsWith("/security/startup-check")
                || currentUrl.endsWith("/system/node");
    }

    /**
     * Substring match, so any URL containing "/watch-history/", e.g. "…/api/watch-history/12", is
     * kept out of response caching.
     */
    public static boolean matchesWatchHistory(String url) {
        String currentUrl = url.toLowerCase(Locale.US);
        return currentUrl.contains("/watch-history/");
    }

    public static OkHttpClient getMobileHttpClient() {
        return MobileHttpClientHolder.getClient();
    }

    /**
     * Each call asks JwtStore.get for the app context; TokenInterceptor loads, saves and clears
     * tokens through it, reads the session id and refresh token from it and uses its clock.
     */
    public static JwtStore getDeviceInfo() {
        return JwtStore.get(EasyPlexApp.getAppContext());
    }

    /**
     * Double-checked locking: a fast volatile read, then a recheck under the class lock, so
     * getAppSignature runs once per process unless it returns null, in which case a later call
     * tries again.
     */
    public static String getSignature() {
        String local = cachedSignature;
        if (local == null) {
            synchronized (MobileApiClient.class) {
                local = cachedSignature;
                if (local == null) {
                    cachedSignature = local = EasyPlexApp.getAppSignature();
                }
            }
        }
        return local;
    }

    /**
     * Same double-checked pattern as getSignature; the id feeds the hash256 header and the token
     * request.
     */
    public static String getDeviceIdentifier() {
        String local = cachedDeviceId;
        if (local == null) {
            synchronized (MobileApiClient.class) {
                local = cachedDeviceId;
                if (local == null) {
                    cachedDeviceId = local = new DeviceIdProvider(EasyPlexApp.getAppContext(), new AdManager()).getDeviceId();
                }
            }
        }
        return local;
    }

    public static OkHttpClient buildSharedAuthClient() {
        return SharedAuthClientHolder.getClient();
    }

    public static Cache getCache() {
        return CacheHolder.getCache();
    }

    /**
     * True when the stored preference enables auth, and in debug builds whatever the preference
     * says.
     */
    public static boolean isAuthEnabled() {
        if (getPreferences().isAuthEnabled()) {
            return true;
        }
        return ApiUtils.isDebugBuild();
    }

    public static void addDefaultInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new DefaultHeadersInterceptor());
    }

    public static void configureNoProxy(OkHttpClient.Builder builder) {
        builder.proxy(Proxy.NO_PROXY);
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so these three run after
     * every interceptor added earlier on the same builder, such as TokenInterceptor. The response
     * passes back in reverse order, so ResponseDecryptInterceptor handles it before those earlier
     * interceptors see it.
     */
    public static void applyCommonInterceptors(OkHttpClient.Builder builder) {
        TlsConfigurator.apply(builder);
        builder.addInterceptor(new DeviceInfoInterceptor(EasyPlexApp.getAppContext(), getDeviceInfo()));
        builder.addInterceptor(new SecurityHeadersInterceptor(EasyPlexApp.getAppContext()));
        builder.addInterceptor(new ResponseDecryptInterceptor(getDeviceInfo()));
    }

    public static void addSessionInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new SessionInterceptor(EasyPlexApp.getAppContext()));
    }

    public static void addAppInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new AppInfoInterceptor(EasyPlexApp.getAppContext()));
    }

    /**
     * Builds a service on a copy of the shared default client, adding the session, token, app-info
     * and common interceptors in that order. The result is returned untyped, so the caller must
     * cast it to the requested interface.
     */
    public static Object buildAuthenticatedClient(Class<?> service) {
        OkHttpClient.Builder builder = buildSharedAuthClient().newBuilder()
                .addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder()
                                .build()));
        configureNoProxy(builder);
        addSessionInterceptor(builder);
        builder.addInterceptor(AuthInterceptorHolder.getInstance());
        addAppInterceptor(builder);
        applyCommonInterceptors(builder);
        Retrofit retroFit = getRetrofitBuilder()
                .client(builder.build())
                .build();
        return retroFit.create(service);
    }

    /**
     * A separate client carrying only logging and an Accept header: no token, session or device
     * interceptors, and no proxy setting.
     */
    public static Object buildSubtitlesService(Class<?> service) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder()
                                .addHeader("Accept", "application/json")
                                .build()));
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        Retrofit retroFit = retrofitSubBuilder
                .client(builder.build())
                .build();
        return retroFit.create(service);
    }

    /**
     * The lambda sets the user's bearer token from adManager when one exists. TokenInterceptor
     * runs after it, so for non-auth URLs with auth enabled it sees that Authorization header and
     * takes its preserve branch, adding only signed headers and X-Session-Id.
     */
    public static <T> T buildUserService(Class<T> service, AdManager adManager) {
        OkHttpClient.Builder builder = buildSharedAuthClient().newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Without an access token, neither Authorization nor User-Agent is set here.
                    if (adManager.getToken() != null && adManager.getToken().getAccessToken() != null) {
                        request.header("Authorization", "Bearer " + adManager.getToken().getAccessToken());
                        request.header("User-Agent", UserAgent.value());
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(AuthInterceptorHolder.getInstance())
                .addInterceptor(getLoggingInterceptor());
        configureNoProxy(builder);
        addSessionInterceptor(builder);
        addAppInterceptor(builder);
        applyCommonInterceptors(builder);
        Retrofit retroFit = getRetrofitBuilder()
                .client(builder.build())
                .build();
        return retroFit.create(service);
    }

    /**
     * Maybe.defer makes the cache and in-flight lookup happen at each subscription, not when this
     * method is called.
     */
    public static Maybe<MobileStartupSecurityResponse> performStartupCheck(List<String> packageNames) {
        return Maybe.defer(() -> {
            // The key comes from the sorted list, so ["b","a"] and ["a","b"] share a cache entry,
            // while the header built below keeps the caller's order.
            String packages = joinPackageNames(packageNames);
            synchronized (STARTUP_CHECK_LOCK) {
                long now = System.currentTimeMillis();
                // Example: a check succeeds at time t; a call with the same packages at t+9 min
                // gets the stored response, and one at t+10 min sends a new request because
                // 600,000 is not below the TTL.
                boolean hasFreshResult = lastAuthStartupCheck != null
                        && packages.equals(lastAuthStartupPackages)
                        && now - lastAuthStartupCheckAtMillis < STARTUP_CHECK_CACHE_TTL_MS;
                if (hasFreshResult) {
                    return Maybe.just(lastAuthStartupCheck);
                }
                // Concurrent subscribers asking for the same package set share one network call
                // instead of each sending their own.
                if (inFlightAuthStartupCheck != null && packages.equals(inFlightAuthStartupPackages)) {
                    return inFlightAuthStartupCheck;
                }

                String packageHeader = packageNames == null || packageNames.isEmpty()
                        ? ""
                        : android.text.TextUtils.join(",", packageNames);
                // cache() subscribes upstream once and replays the outcome to every subscriber.
                // Only a success updates the stored result, so an empty or failed check is retried
                // on the next call.
                Maybe<MobileStartupSecurityResponse> request = getAuthService()
                        .startupCheck(packageHeader)
                        .doOnSuccess(response -> {
                            synchronized (STARTUP_CHECK_LOCK) {
                                lastAuthStartupPackages = packages;
                                lastAuthStartupCheck = response;
                                lastAuthStartupCheckAtMillis = System.currentTimeMillis();
                            }
                        })
                        .doFinally(() -> {
                            synchronized (STARTUP_CHECK_LOCK) {
                                // Clears the in-flight slot only if it still belongs to this
                                // package set, so a newer request for different packages
                                // registered meanwhile is not dropped.
                                if (packages.equals(inFlightAuthStartupPackages)) {
                                    inFlightAuthStartupCheck = null;
                                    inFlightAuthStartupPackages = null;
                                }
                            }
                        })
                        .cache();
                // Registered while the lock is still held, so any caller that takes the lock after
                // this point finds the request and reuses it.
                inFlightAuthStartupPackages = packages;
                inFlightAuthStartupCheck = request;
                return request;
            }
        });
    }

    // Sorted so that the same set of packages always yields the same cache key.
    public static String joinPackageNames(List<String> packageNames) {
        // Null and empty lists both yield "", so they share one cache key.
        if (packageNames != null && !packageNames.isEmpty()) {
            List<String> sortedNames = new ArrayList<>(packageNames);
            Collections.sort(sortedNames);
            return TextUtils.join(",", sortedNames);
        }
        return "";
    }

    /**
     * Like buildAuthenticatedClient but on a fresh client with the 30 MiB disk cache.
     * ResponseCacheInterceptor is a network interceptor, so it rewrites headers on network
     * responses before OkHttp's cache decides whether to store them.
     */
    public static Object buildAuthService(Class<?> service) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .addNetworkInterceptor(new ResponseCacheInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)
                .cache(getCache());
        configureNoProxy(builder);
        addSessionInterceptor(builder);
        addDefaultInterceptor(builder);
        builder.addInterceptor(AuthInterceptorHolder.getInstance());
        addAppInterceptor(builder);
        applyCommonInterceptors(builder);
        Retrofit retroFit = getRetrofitBuilder()
                .client(builder.build())
                .build();
        return retroFit.create(service);
    }

    /**
     * A fresh client with logging and the cache-header rewrite only; no disk cache, token, session
     * or common interceptors are set, and the static retrofitBuilder supplies the base URL.
     */
    public static Object buildApiService(Class<?> service) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .addNetworkInterceptor(new ResponseCacheInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true);
        Retrofit retroFit = retrofitBuilder
                .client(builder.build())
                .build();
        return retroFit.create(service);
    }

    /**
     * Refreshes the policy on every call. When auth is enabled it also fetches a token on an IO
     * thread, leaving it in cachedToken and JwtStore for later requests; a failure is only logged.
     */
    public static void warmUp() {
        PolicyManager.refresh(getDeviceInfo(), false);
        if (!isAuthEnabled()) {
            return;
        }
        Maybe.fromCallable(() -> {
            AuthInterceptorHolder.getInstance().getToken();
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        result -> Logger7.info("Mobile auth token warm-up complete"),
                        error -> Logger7.error(error, "Mobile auth token warm-up failed"));
    }

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes under the app cache directory's "responses" folder,
     * created once when getCache first runs.
     */
    public abstract static class CacheHolder {
        public static final Cache cache = new Cache(
                new File(EasyPlexApp.getAppContext().getCacheDir(), "responses"),
                30 * 1024 * 1024);

        public static Cache getCache() {
            return cache;
        }
    }

    public static class ResponseCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            String cacheControl = response.header("Cache-Control");
            String encrypted = response.header("X-Content-Encrypted");
            if (isReadOnlyHttpMethod(request.method())
                    && response.isSuccessful()
                    && !matchesAuthEndpoint(request.url().toString())
                    && !matchesWatchHistory(request.url().toString())
                    && ApiUtils.isBlank(request.header("X-Encrypt-Response"))
                    && !"AES-256-GCM".equalsIgnoreCase(encrypted)
                    && (cacheControl == null
                    || cacheControl.contains("no-store")
                    || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate")
                    || cacheControl.contains("max-age=0"))) {
                Logger7.debug("Response cache applied");
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=60")
                        .build();
            }

            Logger7.debug("Response cache not applied");
            return response;
        }
    }

    /**
     * One instance is shared through AuthInterceptorHolder, so cachedToken and tokenLock are
     * shared by every client and by warmUp.
     */
    public static class TokenInterceptor implements Interceptor {
        /**
         * Serializes refresh and generation in getToken and refreshTokenAfterRejection, so
         * concurrent requests holding an expired token cause one network refresh and the rest find
         * the result on their recheck.
         */
        public final ReentrantLock tokenLock = new ReentrantLock();
        public final JwtStore deviceInfo;
        public final TokenStore tokenStore;
        /**
         * Volatile so the unlocked checks in getToken and refreshTokenAfterRejection see a token
         * written by the thread holding the lock.
         */
        public volatile JwtToken cachedToken;
        public boolean isRefreshingToken = false;

        public TokenInterceptor() {
            this.deviceInfo = MobileApiClient.getDeviceInfo();
            this.tokenStore = new TokenStore(EasyPlexApp.getAppContext(), this.deviceInfo);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .build();
            // Refreshes the policy before each API request except the policy endpoint itself, so
            // fetching the policy does not start another refresh.
            if (ApiUtils.isApiRequest(originalRequest.url()) && !originalRequest.url().toString().endsWith("/security/policy")) {
                PolicyManager.refresh(deviceInfo, false);
            }
            logDebug("Intercepting request to: " + originalRequest.url().toString());

            // Auth endpoints pass with only the Accept header added, so no token is needed to
            // obtain one.
            if (isAuthRequest(originalRequest)) {
                logDebug("Auth endpoint detected, skipping token addition: " + originalRequest.url().toString());
                return chain.proceed(originalRequest);
            }

            if (!MobileApiClient.isAuthEnabled()) {
                return chain.proceed(originalRequest);
            }

            // The caller's Authorization header survives because buildTokenizedRequest starts from
            // the original request and never sets it. getToken is still called only for its
            // session id, which replaces the stored one because header() overwrites.
            String existingAuthorization = originalRequest.header("Authorization");
            if (existingAuthorization != null && !existingAuthorization.trim().isEmpty()) {
                logDebug("Existing user Authorization header detected, preserving it while preparing mobile signed headers");
                Request.Builder builder = buildTokenizedRequest(originalRequest);
                JwtToken signedToken = getToken();
                if (signedToken != null && !ApiUtils.isBlank(signedToken.getSessionId())) {
                    builder.header("X-Session-Id", signedToken.getSessionId());
                }
                return chain.proceed(builder.build());
            }

            JwtToken jwtToken = getToken();
            if (jwtToken != null) {
                long remainingTime = jwtToken.getRemainingTime();
                // getToken returns cached or stored tokens only with more than 15 seconds left,
                // but a refreshed or newly generated token is not checked, so this catches one
                // that arrives with under 3 seconds remaining.
                if (remainingTime < 3) {
                    logDebug("Token close to expiry (only " + remainingTime + " seconds remaining), validating with server...");
                    jwtToken = validateToken(jwtToken);
                    if (jwtToken == null) {
                        jwtToken = requestToken();
                        if (jwtToken == null) {
                            ErrorReporter.report("Mobile API authentication is enabled but the JWT refresh failed");
                            throw new IOException("Mobile API authentication is enabled but the JWT refresh failed");
                        }
                    }
                }

                logDebug("Adding token to request. Token expires in " + jwtToken.getExpiresIn() +
                        " seconds, remaining time: " + jwtToken.getRemainingTime() + " seconds");
                Request.Builder builder = buildTokenizedRequest(originalRequest);
                builder.header("Authorization", "Bearer " + jwtToken.getAccessToken());
                if (!ApiUtils.isBlank(jwtToken.getSessionId())) {
                    builder.header("X-Session-Id", jwtToken.getSessionId());
                }
                Response response = chain.proceed(builder.build());
                // Only a 401 leads to a retry; every other status, including other errors, goes
                // back to the caller unchanged.
                if (response.code() != 401) {
                    return response;
                }

                logDebug("Server rejected mobile token with 401, requesting a fresh token and retrying once");
                JwtToken refreshedToken = refreshTokenAfterRejection(jwtToken);
                // With no replacement, the original 401 response is returned to the caller still
                // open.
                if (refreshedToken == null || ApiUtils.isBlank(refreshedToken.getAccessToken())) {
                    logDebug("Unable to obtain replacement token after 401");
                    return response;
                }
                // Releases the rejected response before the second proceed. The retry happens
                // once, and a second 401 is returned as it is.
                response.close();

                Request.Builder retryBuilder = buildTokenizedRequest(originalRequest);
                retryBuilder.header("Authorization", "Bearer " + refreshedToken.getAccessToken());
                if (!ApiUtils.isBlank(refreshedToken.getSessionId())) {
                    retryBuilder.header("X-Session-Id", refreshedToken.getSessionId());
                }
                return chain.proceed(retryBuilder.build());
            }

            ErrorReporter.report("Mobile API authentication is enabled but no JWT could be obtained");
            throw new IOException("Mobile API authentication is enabled but no JWT could be obtained");
        }

        public final boolean isAuthRequest(Request request) {
            return matchesAuthEndpoint(request.url().toString());
        }

        /**
         * Every header uses header(), which replaces rather than appends, so building again for
         * the retry does not duplicate values. hash256 is sent only when the preference is on and
         * the id is not blank.
         */
        public final Request.Builder buildTokenizedRequest(Request request) {
            Request.Builder builder = request.newBuilder()
                    .header("Accept", "application/json")
                    .header("packagename", "com.seldetia")
                    .header("User-Agent", UserAgent.value())
                    .header("signature", MobileApiClient.getSignature());

            if (getPreferences().isHashEnabled()) {
                String deviceId = MobileApiClient.getDeviceIdentifier();
                if (!ApiUtils.isBlank(deviceId)) {
                    builder.header("hash256", deviceId);
                }
            }

            String sessionId = deviceInfo.sessionId();
            if (!ApiUtils.isBlank(sessionId)) {
                builder.header("X-Session-Id", sessionId);
            }

            return builder;
        }

        /**
         * Generates a fresh token: blank inputs return null before any network call. A non-blank
         * token is saved and then passed through integrity verification, and a failed verification
         * clears the store. Exceptions are logged and give null, and finally always resets
         * isRefreshingToken.
         */
        public final JwtToken requestToken() {
            isRefreshingToken = true;
            logDebug("Requesting new token...");

            try {
                AuthApi authService = MobileApiClient.getAuthService();

                String signature = MobileApiClient.getDeviceIdentifier();
                String deviceId = new DeviceIdProvider(EasyPlexApp.getAppContext(), new AdManager()).getDeviceId();
                String nonce = NonceGenerator.newNonce();

                if (signature == null || signature.trim().isEmpty()) {
                    logDebug("Unable to generate JWT: app SHA-256 signature fingerprint is missing");
                    return null;
                }
                if (deviceId == null || deviceId.trim().isEmpty()) {
                    logDebug("Unable to generate JWT: device ID is missing");
                    return null;
                }

                // The token is saved before integrity verification, so the store briefly holds it;
                // a failed verification clears it again.
                cachedToken = requestTokenWithRetry(authService, signature, deviceId, nonce);

                if (cachedToken != null && !ApiUtils.isBlank(cachedToken.getAccessToken())) {
                    saveToken(cachedToken);
                    if (!tokenStore.verifyIntegrity(authService, cachedToken)) {
                        logDebug("Play Integrity verification failed after token generation");
                        deviceInfo.clear();
                        cachedToken = null;
                        return null;
                    }
                    logDebug("Successfully obtained new token. Expires in: " + cachedToken.getExpiresIn() +
                            " seconds, client ID: " + (cachedToken.getClientId() != null ? cachedToken.getClientId() : "none") +
                            ", signature prefix: " + signature.substring(0, Math.min(12, signature.length())));
                    return cachedToken;
                } else {
                    logDebug("Token response was empty");
                    deviceInfo.clear();
                }
            } catch (Exception e) {
                logDebug("Error getting JWT token: " + e.getMessage());
                Logger7.error(e, "Unable to get mobile JWT token");
            } finally {
                isRefreshingToken = false;
                logDebug("Token request complete. isRefreshingToken = false");
            }

            return null;
        }

        // On a 401 whose Date header corrects the local clock, retries once with a fresh nonce.
        public final JwtToken requestTokenWithRetry(AuthApi authService, String signature, String deviceId, String nonce) {
            String currentNonce = nonce;
            for (int attempt = 0; attempt < 2; attempt++) {
                try {
                    // Read on each attempt so a clock correction made by syncClock changes the
                    // retried timestamp.
                    long timestamp = deviceInfo.nowSeconds();
                    return authService.generateToken(
                            signature,
                            "com.seldetia",
                            deviceId,
                            currentNonce,
                            timestamp,
                            "2.4",
                            ApiUtils.getAppId(),
                            "android"
                    ).subscribeOn(Schedulers.io()).blockingGet();
                } catch (HttpException e) {
                    if (e.code() != 401 || e.response() == null || !deviceInfo.syncClock(e.response().headers().get("Date")) || attempt == 1) {
                        throw e;
                    }
                    currentNonce = NonceGenerator.newNonce();
                    logDebug("Adjusted mobile API timestamp from server Date header; retrying token request");
                }
            }
            return null;
        }

        /**
         * A null token clears the store. Otherwise a missing type becomes "bearer", and a
         * non-positive createdAt becomes the current epoch seconds, e.g. 1,700,000,000,000 ms
         * gives 1,700,000,000.
         */
        public final void saveToken(JwtToken token) {
            if (token == null) {
                deviceInfo.clear();
                return;
            }
            if (ApiUtils.isBlank(token.getTokenType())) {
                token.setTokenType("bearer");
            }
            if (token.getCreatedAt() <= 0) {
                token.setCreatedAt(System.currentTimeMillis() / 1000L);
            }
            deviceInfo.save(token);
        }

        /**
         * Exchanges the stored refresh token for a new one. An empty response returns null without
         * clearing anything, while an exception clears both the store and cachedToken, so callers
         * fall back to requestToken.
         */
        public final JwtToken refreshStoredToken() {
            String refreshToken = deviceInfo.refreshToken();
            if (ApiUtils.isBlank(refreshToken)) {
                return null;
            }

            try {
                AuthApi authService = MobileApiClient.getAuthService();
                JwtToken refreshedToken = authService.refreshToken(
                        refreshToken,
                        deviceInfo.sessionId(),
                        ApiUtils.getAppId(),
                        "android"
                ).subscribeOn(Schedulers.io()).blockingGet();
                if (refreshedToken == null || ApiUtils.isBlank(refreshedToken.getAccessToken())) {
                    logDebug("Refresh response was empty");
                    return null;
                }
                cachedToken = refreshedToken;
                saveToken(cachedToken);
                // Same rule as generation: a refreshed token that fails integrity verification is
                // discarded and the store cleared.
                if (!tokenStore.verifyIntegrity(authService, cachedToken)) {
                    logDebug("Play Integrity verification failed after token refresh");
                    deviceInfo.clear();
                    cachedToken = null;
                    return null;
                }
                return cachedToken;
            } catch (Exception e) {
                logDebug("Error refreshing mobile token: " + e.getMessage());
                deviceInfo.clear();
                cachedToken = null;
            }
            return null;
        }

        /**
         * Runs under tokenLock after a 401. It first looks for a valid token whose access token
         * differs from the rejected one, in memory and then in the store, and uses it if found.
         * Example: threads A and B both get a 401 for token T; A refreshes to T2, then B finds T2
         * ≠ T and reuses it without a network call.
         */
        public final JwtToken refreshTokenAfterRejection(JwtToken rejectedToken) {
            tokenLock.lock();
            try {
                String rejectedAccessToken = rejectedToken != null ? rejectedToken.getAccessToken() : null;
                if (isTokenValid(cachedToken) && !android.text.TextUtils.equals(cachedToken.getAccessToken(), rejectedAccessToken)) {
                    logDebug("Another thread already replaced the rejected mobile token");
                    return cachedToken;
                }

                JwtToken storedToken = deviceInfo.load();
                if (isTokenValid(storedToken) && !android.text.TextUtils.equals(storedToken.getAccessToken(), rejectedAccessToken)) {
                    cachedToken = storedToken;
                    logDebug("Using replacement mobile token saved by another thread");
                    return cachedToken;
                }

                JwtToken refreshedToken = refreshStoredToken();
                if (refreshedToken != null) {
                    return refreshedToken;
                }

                // Neither refresh nor reuse worked, so the store is wiped before generating, which
                // keeps the rejected token from being loaded again.
                deviceInfo.clear();
                cachedToken = null;
                return requestToken();
            } finally {
                tokenLock.unlock();
                logDebug("Rejected token refresh lock released");
            }
        }

        /**
         * Double-checked lookup: unlocked checks of memory and then the store, then the same
         * checks again under the lock, then refresh, then generation. It returns null only when
         * both of the last two fail.
         */
        public final JwtToken getToken() {
            if (isTokenValid(cachedToken)) {
                logDebug("Using existing valid token");
                return cachedToken;
            }

            JwtToken storedToken = deviceInfo.load();
            if (isTokenValid(storedToken)) {
                cachedToken = storedToken;
                logDebug("Using encrypted stored mobile token");
                return cachedToken;
            }

            logDebug("Need to get a new token, current token is " + (cachedToken == null ? "null" : "expired"));
            tokenLock.lock();
            try {
                if (isTokenValid(cachedToken)) {
                    logDebug("Another thread refreshed the token while waiting");
                    return cachedToken;
                }

                JwtToken waitedToken = deviceInfo.load();
                if (isTokenValid(waitedToken)) {
                    cachedToken = waitedToken;
                    logDebug("Another thread stored a valid encrypted token while waiting");
                    return cachedToken;
                }

                JwtToken refreshedToken = refreshStoredToken();
                return refreshedToken != null ? refreshedToken : requestToken();
            } finally {
                tokenLock.unlock();
                logDebug("Token lock released");
            }
        }

        /**
         * Needs more than 15 seconds left, so 16 seconds counts as valid and 15 does not; tokens
         * are replaced a little before they expire.
         */
        public final boolean isTokenValid(JwtToken token) {
            return token != null && !token.isExpired() && token.getRemainingTime() > 15;
        }

        /**
         * Tries the rotating refresh first. Only when that yields nothing does it ask the server
         * to validate the token; a negative answer, a null response or any exception leads to
         * requestToken.
         */
        public final JwtToken validateToken(JwtToken token) {
            logDebug("Validating token with server");
            try {
                JwtToken refreshedToken = refreshStoredToken();
                if (refreshedToken != null) {
                    logDebug("Token refreshed through rotating refresh token");
                    return refreshedToken;
                }

                AuthApi authService = MobileApiClient.getAuthService();
                ValidationResponse validationResponse = authService.validateToken("Bearer " + token.getAccessToken())
                        .subscribeOn(Schedulers.io())
                        .blockingGet();

                logDebug("Token validation result: " + (validationResponse != null ? validationResponse.isValid() : "null response"));

                if (validationResponse != null && validationResponse.isValid()) {
                    logDebug("Server confirmed token is still valid");
                    return token;
                } else {
                    logDebug("Server says token is invalid, requesting new token");
                    return requestToken();
                }
            } catch (Exception e) {
                logDebug("Error validating token: " + e.getMessage());
                return requestToken();
            }
        }

        // Debug output is switched off.
        public final void logDebug(String message) {
        }
    }

    /**
     * Maps the validate response through Gson; if "valid" is absent the field stays false, so
     * validateToken treats the token as invalid.
     */
    public static class ValidationResponse {
        @SerializedName("payload")
        private Object payload;

        @SerializedName("valid")
        private boolean valid;

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Retrofit declarations for the auth endpoints, built on the client without TokenInterceptor;
     * form-encoded methods send their fields as a POST body, and the others send only headers.
     */
    public interface AuthApi {
        @FormUrlEncoded
        @POST("tokens/mobile/generate")
        Maybe<JwtToken> generateToken(
                @Field("signature") String signature,
                @Field("package_name") String packageName,
                @Field("device_id") String deviceId,
                @Field("nonce") String nonce,
                @Field("timestamp") long timestamp,
                @Field("app_version") String appVersion,
                @Field("app_id") String appId,
                @Field("platform") String platform
        );

        @FormUrlEncoded
        @POST("tokens/refresh")
        Maybe<JwtToken> refreshToken(
                @Field("refresh_token") String refreshToken,
                @Field("session_id") String sessionId,
                @Field("app_id") String appId,
                @Field("platform") String platform
        );

        @POST("tokens/validate")
        Maybe<ValidationResponse> validateToken(
                @Header("Authorization") String authorization
        );

        /**
         * The package list travels in a header, joined with commas in the caller's order; an empty
         * or null list sends an empty value.
         */
        @POST("security/startup-check")
        Maybe<MobileStartupSecurityResponse> startupCheck(
                @Header("X-Sniffer-App-Package-Names") String packageNames
        );

        @FormUrlEncoded
        @POST("security/integrity/challenge")
        Maybe<IntegrityChallengeResponse> integrityChallenge(
                @Field("app_id") String appId,
                @Field("device_id") String deviceId,
                @Field("platform") String platform,
                @Field("session_id") String sessionId
        );

        @FormUrlEncoded
        @POST("security/integrity/verify")
        Maybe<IntegrityVerifyResponse> integrityVerify(
                @Field("app_id") String appId,
                @Field("device_id") String deviceId,
                @Field("platform") String platform,
                @Field("challenge") String challenge,
                @Field("attestation_token") String attestationToken,
                @Field("session_id") String sessionId
        );
    }

    /**
     * Created the first time getAuthService is called, so the base URL read by getRetrofitBuilder
     * is fixed at that moment for the whole process.
     */
    public abstract static class AuthServiceHolder {
        public static final AuthApi service = (AuthApi) getRetrofitBuilder().client(getMobileHttpClient()).build().create(AuthApi.class);

        public static AuthApi getService() {
            return service;
        }
    }

    /**
     * Reads the "Preferences" SharedPreferences file with mode 0, Context.MODE_PRIVATE.
     */
    public abstract static class PreferencesHolder {
        public static final MobileAuthPreferences preferences = new MobileAuthPreferences(
                EasyPlexApp.getAppContext().getSharedPreferences("Preferences", 0));

        public static MobileAuthPreferences getPreferences() {
            return preferences;
        }
    }

    /**
     * The single TokenInterceptor added to the authenticated, user and auth-service builders and
     * used by warmUp.
     */
    public abstract static class AuthInterceptorHolder {
        public static final TokenInterceptor INSTANCE = new TokenInterceptor();

        public static TokenInterceptor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Built once by getDefaultClient; derived clients share its connection pool and dispatcher
     * through newBuilder.
     */
    public abstract static class SharedAuthClientHolder {
        public static final OkHttpClient client = getDefaultClient();

        public static OkHttpClient getClient() {
            return client;
        }
    }

    /**
     * Built once by getMobileClient and used only for AuthApi.
     */
    public abstract static class MobileHttpClientHolder {
        public static final OkHttpClient client = getMobileClient();

        public static OkHttpClient getClient() {
            return client;
        }
    }

    /**
     * One logging interceptor shared by every client that logs, so a level change applies to all
     * of them.
     */
    public abstract static class LoggingInterceptorHolder {
        public static final HttpLoggingInterceptor interceptor = createLoggingInterceptor();

        public static HttpLoggingInterceptor getInterceptor() {
            return interceptor;
        }
    }
}
