/*
 * Scores how likely the device's traffic passes through a VPN, proxy or tunnel, and also flags
 * root and emulator signs, from local checks plus an optional backend IP reputation verdict.
 * detect returns a disabled result, or a cached summary younger than two minutes, or else runs
 * each check the config enables. Each check adds weighted indicators to one shared result;
 * scoreResult then totals and classifies it, and saveLastResult stores a summary in
 * SharedPreferences. fetchBackendStatus is called separately and fills the backend cache that
 * checkBackendReputation reads. Storing a new backend response drops the cached result's time, so
 * the next detect recomputes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.seldetia.data.model.security.VpnBackendResponse;
import com.seldetia.data.remote.ApiInterface;
import com.google.gson.Gson;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VpnDetector {
    private static final String PREFS_NAME = "vpn_detection";

    /**
     * All keys share the prefs-file name as prefix and live in the one private preferences file
     * opened in the constructor.
     */
    private static final String KEY_LAST_SCORE = PREFS_NAME + "_last_score";
    private static final String KEY_LAST_RISK_LEVEL = PREFS_NAME + "_last_risk_level";
    private static final String KEY_LAST_TIME = PREFS_NAME + "_last_time";
    private static final String KEY_LAST_MESSAGE = PREFS_NAME + "_last_message";
    private static final String KEY_LAST_VPN_DETECTED = PREFS_NAME + "_last_vpn_detected";
    private static final String KEY_LAST_PROXY_DETECTED = PREFS_NAME + "_last_proxy_detected";

    private static final String KEY_BACKEND_JSON = PREFS_NAME + "_backend_json";
    private static final String KEY_BACKEND_TIME = PREFS_NAME + "_backend_time";

    /**
     * 2 * 60 * 1000 = 120000 ms; loadLastResult ignores a saved summary older than this.
     */
    public static final long LAST_RESULT_TTL_MS = 2 * 60 * 1000;
    /**
     * 10 * 60 * 1000 = 600000 ms; within this window the backend response is reused and no new
     * request is made.
     */
    public static final long BACKEND_TTL_MS = 10 * 60 * 1000;

    /**
     * These are matched as substrings of the lowercased interface name, not only as prefixes, so
     * "utun3" and "myvpn0" both match.
     */
    public static final List<String> VPN_INTERFACE_PREFIXES = Arrays.asList(
            "tun0",
            "tun1",
            "ppp0",
            "ppp1",
            "wg0",
            "wg1",
            "ipsec0",
            "tap0",
            "utun",
            "vpn",
            "nordlynx"
    );

    /**
     * Stored as strings because the ports they are compared with arrive as strings from system
     * properties or String.valueOf.
     */
    public static final Set<String> PROXY_PORTS = new HashSet<>(Arrays.asList(
            "8080",
            "8888",
            "8889",
            "9090",
            "8000",
            "1080",
            "1081",
            "3128"
    ));

    /**
     * The root check stops at the first path that exists, so at most one of these is ever
     * reported.
     */
    public static final List<String> ROOT_BINARY_PATHS = Arrays.asList(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    );

    public static final List<String> ROOT_PACKAGES = Arrays.asList(
            "com.example.magisk",
            "eu.example.supersu",
            "com.example.superuser",
            "com.example.android.su"
    );

    public final Context context;
    public final SharedPreferences prefs;
    public final VpnDetectionConfig config;
    public final Gson gson = new Gson();

    /**
     * The application context is kept so the detector doesn't hold the caller's context, and a
     * null config falls back to default settings.
     */
    public VpnDetector(Context context, VpnDetectionConfig config) {
        this.context = context.getApplicationContext();
        this.config = config == null ? new VpnDetectionConfig() : config;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }



    /**
     * Removes only the summary keys; the cached backend response and its time stay.
     */
    public void clearLastResult() {
        prefs.edit()
                .remove(KEY_LAST_SCORE)
                .remove(KEY_LAST_RISK_LEVEL)
                .remove(KEY_LAST_TIME)
                .remove(KEY_LAST_MESSAGE)
                .remove(KEY_LAST_VPN_DETECTED)
                .remove(KEY_LAST_PROXY_DETECTED)
                .apply();
    }

    /**
     * Runs the full detect, so the answer may come from a summary cached within the last two
     * minutes.
     */
    public boolean isVpnActive() {
        return detect().isVpnDetected();
    }

    public VpnDetectionResult detect() {
        if (!config.isVpnEnabled()) {
            // Not saved, and any stored result is cleared, so the checks run again as soon as
            // detection is turned on.
            VpnDetectionResult disabledResult = new VpnDetectionResult();
            disabledResult.setMessage("VPN detection disabled");
            clearLastResult();

            return disabledResult;
        }

        // A cached summary carries only the score, risk level, message and the VPN and proxy
        // flags; it has no indicators, and its root, emulator and private DNS flags are not
        // restored.
        VpnDetectionResult cachedResult = loadLastResult();

        if (cachedResult != null) {
            return cachedResult;
        }


        VpnDetectionResult result = new VpnDetectionResult();

        if (config.isCacheEnabled()) {
            checkActiveNetwork(result);
        }

        if (config.isCheckEnabled()) {
            checkVpnInterfaces(result);
        }

        if (config.isAdsEnabled()) {
            checkProxySettings(result);
        }

        if (config.isScreenshotBlocked()) {
            checkPrivateDns(result);
        }

        if (config.isDebugBlocked()) {
            checkInstalledVpnApps(result);
        }

        if (config.isRootDetection()) {
            checkRootIndicators(result);
        }

        if (config.isEmulatorDetected()) {
            checkEmulator(result);
        }

        // The backend check runs after the local checks and before scoring, because it raises the
        // base score that scoreResult adds indicator weights to.
        if (config.isBackendCheckEnabled()) {
            checkBackendReputation(result);
        }

        // This must follow every check, since it derives the total score, risk level and all flags
        // from the indicators gathered above.
        scoreResult(result);

        // Saved whatever the risk level, so even a LOW result suppresses rechecking for two
        // minutes.
        saveLastResult(result);


        return result;
    }

    /**
     * Each interface that is up and whose name matches adds 50, so two matching tunnels give 100.
     * An exception ends the scan silently but keeps the indicators already added.
     */
    public final void checkVpnInterfaces(VpnDetectionResult result) {
        try {
            Enumeration<NetworkInterface> interfaces =
                    NetworkInterface.getNetworkInterfaces();

            if (interfaces == null) {
                return;
            }

            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String name = networkInterface.getName();

                if (name == null) {
                    continue;
                }

                // Locale.US keeps lowercasing independent of the device locale, so names with "I"
                // still match the lowercase patterns.
                String normalizedName = name.toLowerCase(Locale.US);

                if (!networkInterface.isUp()) {
                    continue;
                }

                if (isVpnInterfaceName(normalizedName)) {
                    result.addIndicator(new DetectionIndicator(
                            "VPN_INTERFACE",
                            name,
                            "Suspicious VPN tunnel interface detected",
                            50
                    ));
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean isVpnInterfaceName(String name) {
        for (String prefix : VPN_INTERFACE_PREFIXES) {
            if (name.contains(prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds 60 when the active network has VPN transport. A missing service, active network or set
     * of capabilities means no indicator, and so does any exception.
     */
    public final void checkActiveNetwork(VpnDetectionResult result) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                return;
            }

            Network activeNetwork = connectivityManager.getActiveNetwork();

            if (activeNetwork == null) {
                return;
            }

            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork);

            if (capabilities == null) {
                return;
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result.addIndicator(new DetectionIndicator(
                        "ACTIVE_VPN_NETWORK",
                        "active_network",
                        "Active VPN network transport detected",
                        60
                ));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The private DNS settings are read only from API 28 (P) on; earlier versions add nothing.
     */
    public final void checkPrivateDns(VpnDetectionResult result) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            String mode = Settings.Global.getString(
                    context.getContentResolver(),
                    "private_dns_mode"
            );

            String specifier = Settings.Global.getString(
                    context.getContentResolver(),
                    "private_dns_specifier"
            );

            // Only hostname or opportunistic mode counts, for 20. Any other mode, or a missing
            // setting, adds nothing.
            if ("hostname".equalsIgnoreCase(mode) || "opportunistic".equalsIgnoreCase(mode)) {
                // Opportunistic mode usually has no specifier, so the mode name itself is reported
                // as the value.
                String host = !TextUtils.isEmpty(specifier) ? specifier : mode;

                result.addIndicator(new DetectionIndicator(
                        "PRIVATE_DNS",
                        host,
                        "Private DNS mode is enabled",
                        20
                ));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Up to three PROXY_HOST indicators can add up. For example, http and https properties on port
     * 8080 plus a system proxy on 3128 give 45 + 45 + 45 = 135 before the cap.
     */
    public final void checkProxySettings(VpnDetectionResult result) {
        checkJavaProxyProperty(result, "http.proxyHost", "http.proxyPort");
        checkJavaProxyProperty(result, "https.proxyHost", "https.proxyPort");

        try {
            //noinspection deprecation
            String proxyHost = Proxy.getHost(context);
            //noinspection deprecation
            int proxyPort = Proxy.getPort(context);

            // Only a non-empty host counts; the port is appended as-is to form the reported value.
            if (!TextUtils.isEmpty(proxyHost)) {
                result.addIndicator(new DetectionIndicator(
                        "PROXY_HOST",
                        proxyHost + ":" + proxyPort,
                        "Android proxy settings detected",
                        proxyPortScore(String.valueOf(proxyPort))
                ));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Known proxy ports score 45 and any other port scores 40; a null port is not in the set and
     * so scores 40.
     */
    public final int proxyPortScore(String port) {
        if (PROXY_PORTS.contains(port)) {
            return 45;
        }

        return 40;
    }

    public final void checkJavaProxyProperty(
            VpnDetectionResult result,
            String hostKey,
            String portKey
    ) {
        try {
            String host = System.getProperty(hostKey);
            String port = System.getProperty(portKey);

            // The port may be unset, in which case the reported value reads "host:null" and scores
            // 40.
            if (!TextUtils.isEmpty(host)) {
                result.addIndicator(new DetectionIndicator(
                        "PROXY_HOST",
                        host + ":" + port,
                        "Java proxy property detected",
                        proxyPortScore(port)
                ));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks build tags, then binary paths, then packages, and returns after the first hit, so
     * this adds at most one ROOT indicator worth 25.
     */
    public final void checkRootIndicators(VpnDetectionResult result) {
        try {
            String tags = Build.TAGS;

            if (tags != null && tags.contains("test-keys")) {
                result.addIndicator(new DetectionIndicator(
                        "ROOT",
                        "test-keys",
                        "Device build tags indicate root-like build",
                        25
                ));

                return;
            }

            for (String path : ROOT_BINARY_PATHS) {
                if (new File(path).exists()) {
                    result.addIndicator(new DetectionIndicator(
                            "ROOT",
                            path,
                            "Root binary or app indicator detected",
                            25
                    ));

                    return;
                }
            }

            PackageManager packageManager = context.getPackageManager();

            for (String packageName : ROOT_PACKAGES) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package it can't find, so
                    // reaching the next line means the package was found.
                    packageManager.getPackageInfo(packageName, 0);

                    result.addIndicator(new DetectionIndicator(
                            "ROOT",
                            packageName,
                            "Known root management package is installed",
                            25
                    ));

                    return;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void checkEmulator(VpnDetectionResult result) {
        String fingerprint = lowerOrEmpty(Build.FINGERPRINT);
        String model = lowerOrEmpty(Build.MODEL);
        String manufacturer = lowerOrEmpty(Build.MANUFACTURER);
        String brand = lowerOrEmpty(Build.BRAND);
        String device = lowerOrEmpty(Build.DEVICE);
        String product = lowerOrEmpty(Build.PRODUCT);
        String hardware = lowerOrEmpty(Build.HARDWARE);

        // Any single match is enough, except brand and device, which must both contain "generic";
        // for example, hardware "ranchu" alone flags the device.
        boolean looksLikeEmulator =
                fingerprint.contains("generic") ||
                        fingerprint.contains("emulator") ||
                        model.contains("sdk_gphone") ||
                        model.contains("google_sdk") ||
                        manufacturer.contains("genymotion") ||
                        hardware.contains("goldfish") ||
                        hardware.contains("ranchu") ||
                        hardware.contains("vbox86") ||
                        hardware.contains("x86") ||
                        (brand.contains("generic") && device.contains("generic")) ||
                        product.contains("google_sdk");

        if (looksLikeEmulator) {
            // The raw, un-lowercased model is reported, and it may be null.
            result.addIndicator(new DetectionIndicator(
                    "EMULATOR",
                    Build.MODEL,
                    "Emulator device indicators detected",
                    25
            ));
        }
    }

    /**
     * Turns null into "" so the contains checks above can't throw.
     */
    public final String lowerOrEmpty(String value) {
        if (value == null) {
            return "";
        }

        return value.toLowerCase(Locale.US);
    }

    /**
     * Each configured package that is found adds 15, with no per-check cap, so three installed
     * apps add 45. Empty names and names on the ignored list are skipped.
     */
    public final void checkInstalledVpnApps(VpnDetectionResult result) {
        PackageManager packageManager = context.getPackageManager();
        List<String> ignoredPackages = config.getIgnoredList();

        for (String packageName : config.getPackageNames()) {
            if (TextUtils.isEmpty(packageName) || ignoredPackages.contains(packageName)) {
                continue;
            }

            try {
                packageManager.getPackageInfo(packageName, 0);

                result.addIndicator(new DetectionIndicator(
                        "VPN_PACKAGE",
                        packageName,
                        "Known VPN or tunneling app is installed",
                        15
                ));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing when the cached backend response is missing, stale or unreadable.
     */
    public final void checkBackendReputation(VpnDetectionResult result) {
        VpnBackendResponse backendResponse = loadBackendResponse();

        if (backendResponse == null) {
            return;
        }

        if (backendResponse.isVpn()
                || backendResponse.isProxy()
                || backendResponse.isTor()
                || backendResponse.isHosting()) {
            result.addIndicator(new DetectionIndicator(
                    "BACKEND_FLAG",
                    "backend",
                    "Backend IP reputation flagged this connection",
                    60
            ));
        }

        // Raises the base score to the backend risk score, and scoreResult later adds the
        // indicator weights to it. For example, a backend risk of 30 with BACKEND_FLAG (60) gives
        // 30 + 60 = 90.
        if (backendResponse.getRiskScore() > result.getScore()) {
            result.setScore(backendResponse.getRiskScore());
        }

        // A backend message set here takes priority over the default messages scoreResult would
        // set.
        if (!TextUtils.isEmpty(backendResponse.getMessage())) {
            result.setMessage(backendResponse.getMessage());
        }
    }

    /**
     * Starts from any score already set, adds each indicator's weight with negatives counted as 0,
     * and caps the total at 100. For example, ACTIVE_VPN_NETWORK 60 + VPN_INTERFACE 50 = 110,
     * which becomes 100.
     */
    public final void scoreResult(VpnDetectionResult result) {
        int totalScore = result.getScore();

        for (DetectionIndicator indicator : result.getIndicators()) {
            totalScore += Math.max(0, indicator.getWeight());
        }

        totalScore = Math.min(totalScore, 100);
        result.setScore(totalScore);

        // The high threshold is tested first, so a score that meets both thresholds is HIGH.
        if (result.getScore() >= config.getHighRiskScore()) {
            result.setRiskLevel("HIGH");
        } else if (result.getScore() >= config.getMediumRiskScore()) {
            result.setRiskLevel("MEDIUM");
        } else {
            result.setRiskLevel("LOW");
        }

        // A backend flag counts as a proxy too, so backend results set both this flag and the VPN
        // flag.
        result.setProxyDetected(
                result.hasIndicator("PROXY_HOST") || result.hasIndicator("BACKEND_FLAG")
        );

        result.setPrivateDnsDetected(
                result.hasIndicator("PRIVATE_DNS")
        );

        result.setRootDetected(
                result.hasIndicator("ROOT")
        );

        result.setEmulatorDetected(
                result.hasIndicator("EMULATOR")
        );

        result.setVpnInterfaceDetected(
                result.hasIndicator("SUSPICIOUS_INTERFACE") || result.hasIndicator("VPN_INTERFACE")
        );

        // Installed VPN apps, private DNS, root and emulator signs alone don't set this flag,
        // unless the result reports blocking.
        result.setVpnDetected(
                result.hasIndicator("ACTIVE_VPN_NETWORK")
                        || result.hasIndicator("VPN_INTERFACE")
                        || result.hasIndicator("BACKEND_FLAG")
                        || result.isBlocking()
        );

        // Any result without a message gets one of two defaults, including a LOW result with no
        // indicators.
        if (TextUtils.isEmpty(result.getMessage())) {
            if (result.isBlocking()) {
                result.setMessage("Please disable VPN, proxy, private DNS, or tunneling apps to continue watching.");
            } else {
                result.setMessage("Suspicious network settings detected.");
            }
        }
    }

    /**
     * A stored time of 0 means nothing has been stored. A timestamp in the future gives a negative
     * age and counts as fresh; for example, a result stored 90 s ago with a 120000 ms ttl is
     * fresh.
     */
    public boolean isFresh(long time, long ttl) {
        return time > 0 && System.currentTimeMillis() - time < ttl;
    }

    /**
     * Stores only the summary fields, not the indicators. apply writes asynchronously, but the
     * in-memory preferences update at once, so an immediate detect sees the new summary.
     */
    public void saveLastResult(VpnDetectionResult result) {
        prefs.edit()
                .putInt(KEY_LAST_SCORE, result.getScore())
                .putString(KEY_LAST_RISK_LEVEL, result.getRiskLevel())
                .putLong(KEY_LAST_TIME, System.currentTimeMillis())
                .putString(KEY_LAST_MESSAGE, result.getMessage())
                .putBoolean(KEY_LAST_VPN_DETECTED, result.isVpnDetected())
                .putBoolean(KEY_LAST_PROXY_DETECTED, result.isProxyDetected())
                .apply();
    }

    /**
     * Returns null when the summary is stale or missing. Otherwise it rebuilds a partial result,
     * falling back to 0, "LOW", null and false for any missing key.
     */
    public VpnDetectionResult loadLastResult() {
        long time = prefs.getLong(KEY_LAST_TIME, 0);

        if (!isFresh(time, LAST_RESULT_TTL_MS)) {
            return null;
        }

        VpnDetectionResult result = new VpnDetectionResult();
        result.setScore(prefs.getInt(KEY_LAST_SCORE, 0));
        result.setRiskLevel(prefs.getString(KEY_LAST_RISK_LEVEL, "LOW"));
        result.setMessage(prefs.getString(KEY_LAST_MESSAGE, null));
        result.setVpnDetected(prefs.getBoolean(KEY_LAST_VPN_DETECTED, false));
        result.setProxyDetected(prefs.getBoolean(KEY_LAST_PROXY_DETECTED, false));

        return result;
    }

    /**
     * Makes no request and returns an empty Disposable when detection or the backend check is off,
     * when request is null, or when the cached response is under ten minutes old. Otherwise the
     * call runs on the io scheduler and the response is saved on the main thread. Errors are
     * swallowed and leave the cache unchanged, and the caller owns the returned Disposable.
     */
    public Disposable fetchBackendStatus(ApiInterface request) {
        if (!config.isVpnEnabled() || !config.isBackendCheckEnabled() || request == null) {
            return Disposable.empty();
        }

        long time = prefs.getLong(KEY_BACKEND_TIME, 0);

        if (isFresh(time, BACKEND_TTL_MS)) {
            return Disposable.empty();
        }

        return request.checkVpnStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::saveBackendResponse,
                        throwable -> {
                        }
                );
    }

    /**
     * Removing the summary time makes the next detect recompute instead of returning a summary
     * built without this response.
     */
    public final void saveBackendResponse(VpnBackendResponse response) {
        if (response == null) {
            return;
        }

        prefs.edit()
                .putString(KEY_BACKEND_JSON, gson.toJson(response))
                .putLong(KEY_BACKEND_TIME, System.currentTimeMillis())
                .remove(KEY_LAST_TIME)
                .apply();
    }

    /**
     * Returns null for a stale or absent response, and also for JSON that fails to parse, so a bad
     * stored value is treated as no backend data.
     */
    public final VpnBackendResponse loadBackendResponse() {
        long time = prefs.getLong(KEY_BACKEND_TIME, 0);

        if (!isFresh(time, BACKEND_TTL_MS)) {
            return null;
        }

        String json = prefs.getString(KEY_BACKEND_JSON, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return gson.fromJson(json, VpnBackendResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
