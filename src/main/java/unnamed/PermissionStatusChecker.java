/*
 * Collects the state of seven app capabilities and drives one request step for those needing
 * attention. Each capability becomes a PermissionStatus built from runtime permission checks,
 * system settings or the Android version. requestPermissions first gathers the runtime permissions
 * of requestable items, records them in SharedPreferences and launches the dialog. Only when no
 * item contributes a permission does it return a settings intent instead. The recorded flags let
 * resolveStatus tell a permission never asked from one refused for good, so markRequested has to
 * run before a later status check for that split to hold.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;

import com.seldetia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionStatusChecker {
    /**
     * Application context taken from the argument, so the checker keeps no Activity. Methods that
     * need one for rationale checks take it as a parameter.
     */
    public final Context appContext;
    /**
     * Private preferences file holding one boolean per permission under requestedKey.
     * markRequested writes it and wasRequested reads it, and the flags are only ever set to true.
     */
    public final SharedPreferences prefs;

    public PermissionStatusChecker(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences("app_permission_request_tracking", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the statuses whose needsAttention holds, in the order getAllPermissionStatuses
     * produces, and wraps them in a TrackInfoList.
     */
    public TrackInfoList getActionablePermissions(Activity activity) {
        List<PermissionStatus> items = new ArrayList<>();

        for (PermissionStatus status : getAllPermissionStatuses(activity)) {
            if (status.needsAttention()) {
                items.add(status);
            }
        }

        return new TrackInfoList(items);
    }

    /**
     * requestPermissions walks the statuses in this order, so on the settings path the earliest
     * entry needing settings is the one returned, with notifications checked first.
     */
    public List<PermissionStatus> getAllPermissionStatuses(Activity activity) {
        List<PermissionStatus> items = new ArrayList<>();
        items.add(getNotificationStatus(activity));
        items.add(getCastDiscoveryStatus(activity));
        items.add(getLegacyStorageStatus(activity));
        items.add(getCameraStatus(activity));
        items.add(getSystemBrightnessStatus());
        items.add(getBackgroundOptimizationStatus());
        items.add(getUnknownAppSourcesStatus());
        return items;
    }

    /**
     * Picks a settings screen per type. Notifications get their own screen, and the brightness,
     * battery and unknown-sources actions target this package through getPackageUri. Cast
     * discovery, storage and camera fall through to the app details screen, as does unknown
     * sources below API 26.
     */
    public Intent getSettingsIntent(@NonNull PermissionRequest type) {
        switch (type) {
            case NOTIFICATIONS:
                return getNotificationSettingsIntent();
            case UNKNOWN_APP_SOURCES:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            getPackageUri());
                }
                // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26, so older devices
                // leave the switch and get the app details screen.
                break;
            case SYSTEM_BRIGHTNESS:
                return new Intent(
                        Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        getPackageUri());
            case BACKGROUND_OPTIMIZATION:
                return new Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        getPackageUri());
            case CAST_DISCOVERY:
            case LEGACY_STORAGE:
            case CAMERA:
                break;
        }

        return new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                getPackageUri());
    }

    /**
     * Runs at most one action per call: a runtime permission request, else a settings intent, else
     * an empty result. The launcher delivers the user's answer later, so the returned result
     * describes what was started, not the outcome.
     */
    public PermissionResult requestPermissions(
            Activity activity,
            @NonNull ActivityResultLauncher<String[]> permissionLauncher) {
        TrackInfoList items = getActionablePermissions(activity);
        if (items.allSupported()) {
            return PermissionResult.empty();
        }

        // The ordered set drops a permission contributed twice and keeps first-seen order. For
        // example, on API 28 with cast discovery, storage and camera all requestable, the array is
        // fine location, coarse location, read storage, write storage, camera.
        Set<String> manifestPermissions = new LinkedHashSet<>();
        for (PermissionStatus status : items.getItems()) {
            if (status.isRequestable()) {
                manifestPermissions.addAll(Arrays.asList(getRequiredPermissions(status.getType())));
            }
        }

        if (!manifestPermissions.isEmpty()) {
            String[] permissions = manifestPermissions.toArray(new String[0]);
            // Flags are written before the dialog shows, whatever the answer will be. A later
            // refusal with no rationale therefore resolves to BLOCKED rather than DENIED.
            markRequested(permissions);
            permissionLauncher.launch(permissions);
            return PermissionResult.requestPermissions(permissions);
        }

        // Reached only when the requestable items contributed no permission, as happens when
        // getRequiredPermissions returns empty arrays for them. The first item whose needsSettings
        // holds decides the intent.
        for (PermissionStatus status : items.getItems()) {
            if (status.needsSettings()) {
                return PermissionResult.openSettings(status.getType(), getSettingsIntent(status.getType()));
            }
        }
        return PermissionResult.empty();
    }

    /**
     * Below API 33 there is no runtime notification permission, so the state follows only the
     * system switch. From API 33, a granted permission with notifications switched off is BLOCKED,
     * since asking again cannot change the switch. A missing permission goes through
     * resolveStatus.
     */
    public PermissionStatus getNotificationStatus(Activity activity) {
        boolean systemEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        PermissionState state;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            state = systemEnabled ? PermissionState.GRANTED : PermissionState.BLOCKED;
        } else if (isGranted(Manifest.permission.POST_NOTIFICATIONS) && systemEnabled) {
            state = PermissionState.GRANTED;
        } else if (isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            state = PermissionState.BLOCKED;
        } else {
            state = resolveStatus(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS});
        }

        return new PermissionStatus(
                PermissionRequest.NOTIFICATIONS,
                appContext.getString(R.string.af_notifications_title),
                appContext.getString(R.string.af_notifications_description),
                state,
                true);
    }

    /**
     * hasLocationPermission and getRequiredPermissions pick the same per-version permissions, so
     * the fallback to resolveStatus checks exactly what requestPermissions would ask for.
     */
    public PermissionStatus getCastDiscoveryStatus(Activity activity) {
        PermissionState state;

        if (hasLocationPermission()) {
            state = PermissionState.GRANTED;
        } else {
            state = resolveStatus(activity, getRequiredPermissions(PermissionRequest.CAST_DISCOVERY));
        }

        return new PermissionStatus(
                PermissionRequest.CAST_DISCOVERY,
                appContext.getString(R.string.af_cast_device_discovery_title),
                appContext.getString(R.string.af_cast_device_discovery_description),
                state,
                false);
    }

    public PermissionStatus getLegacyStorageStatus(Activity activity) {
        // True only up to API 28, matching the versions where getRequiredPermissions asks for
        // storage permissions.
        boolean needed = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
        PermissionState state;

        // Above API 28 the storage permissions are never requested, so the item is reported
        // UNAVAILABLE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            state = PermissionState.UNAVAILABLE;
        } else if (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            state = PermissionState.GRANTED;
        } else {
            state = resolveStatus(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });
        }

        return new PermissionStatus(
                PermissionRequest.LEGACY_STORAGE,
                appContext.getString(R.string.af_storage_device_file_access_title),
                appContext.getString(R.string.af_storage_device_file_access_description),
                state,
                needed);
    }

    public PermissionStatus getCameraStatus(Activity activity) {
        PermissionState state;
        if (isGranted(Manifest.permission.CAMERA)) {
            state = PermissionState.GRANTED;
        } else {
            state = resolveStatus(activity, new String[]{Manifest.permission.CAMERA});
        }

        return new PermissionStatus(
                PermissionRequest.CAMERA,
                appContext.getString(R.string.af_camera_title),
                appContext.getString(R.string.af_camera_description),
                state,
                false);
    }

    /**
     * Write-settings access is a special permission with no dialog. The state is therefore only
     * GRANTED or BLOCKED and never goes through resolveStatus.
     */
    public PermissionStatus getSystemBrightnessStatus() {
        boolean allowed = Settings.System.canWrite(appContext);
        return new PermissionStatus(
                PermissionRequest.SYSTEM_BRIGHTNESS,
                appContext.getString(R.string.af_system_brightness_title),
                appContext.getString(R.string.af_system_brightness_description),
                allowed ? PermissionState.GRANTED : PermissionState.BLOCKED,
                false);
    }

    public PermissionStatus getBackgroundOptimizationStatus() {
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is treated as not exempt, which reports BLOCKED.
        boolean granted = powerManager != null && powerManager.isIgnoringBatteryOptimizations(appContext.getPackageName());
        return new PermissionStatus(
                PermissionRequest.BACKGROUND_OPTIMIZATION,
                appContext.getString(R.string.af_background_optimization_title),
                appContext.getString(R.string.af_background_optimization_description),
                granted ? PermissionState.GRANTED : PermissionState.BLOCKED,
                false);
    }

    public PermissionStatus getUnknownAppSourcesStatus() {
        PermissionState state;

        // The per-app install-sources check exists only from API 26, so older devices report
        // UNAVAILABLE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            state = PermissionState.UNAVAILABLE;
        } else if (appContext.getPackageManager().canRequestPackageInstalls()) {
            state = PermissionState.GRANTED;
        } else {
            state = PermissionState.BLOCKED;
        }

        return new PermissionStatus(
                PermissionRequest.UNKNOWN_APP_SOURCES,
                appContext.getString(R.string.af_unknown_app_sources_title),
                appContext.getString(R.string.af_unknown_app_sources_description),
                state,
                false);
    }

    /**
     * Lists the runtime permissions a type needs on the running API level. An empty array means no
     * dialog applies: resolveStatus maps it to UNAVAILABLE and requestPermissions adds nothing for
     * it. For example, cast discovery needs nearby Wi-Fi devices on API 33 and up, fine location
     * on 29 to 32, and fine plus coarse location below 29.
     */
    public String[] getRequiredPermissions(PermissionRequest type) {
        switch (type) {
            case NOTIFICATIONS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.POST_NOTIFICATIONS};
                }
                return new String[]{};

            case CAST_DISCOVERY:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.NEARBY_WIFI_DEVICES};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                }
                return new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
            case LEGACY_STORAGE:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    return new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                }
                return new String[]{};
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case SYSTEM_BRIGHTNESS:
            case BACKGROUND_OPTIMIZATION:
            case UNKNOWN_APP_SOURCES:
            default:
                return new String[]{};
        }
    }

    /**
     * From API 26 this opens the app's notification screen by naming the package in
     * EXTRA_APP_PACKAGE; earlier versions get the app details screen.
     */
    public Intent getNotificationSettingsIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
            return intent;
        }

        return new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                getPackageUri());
    }

    /**
     * Granted when the running version's permission is held. Below API 29 either fine or coarse
     * location is enough, unlike allGranted, which would need both.
     */
    public boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(Manifest.permission.NEARBY_WIFI_DEVICES);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Decides in order: no permissions gives UNAVAILABLE, all granted gives GRANTED, and any
     * rationale gives DENIED; otherwise the stored flag picks BLOCKED or DENIED. For example, a
     * camera refusal after markRequested ran, with no rationale shown, gives BLOCKED. The same
     * refusal with no stored flag gives DENIED.
     */
    public PermissionState resolveStatus(Activity activity, String[] permissions) {
        if (permissions.length == 0) {
            return PermissionState.UNAVAILABLE;
        }

        if (allGranted(permissions)) {
            return PermissionState.GRANTED;
        }

        // A permission that still shows a rationale can be asked again; one that was asked
        // before and shows none is treated as permanently blocked.
        boolean requestedBefore = wasRequested(permissions);
        // Without an activity the rationale check is skipped, and the result depends only on the
        // stored flag.
        if (activity != null) {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return PermissionState.DENIED;
                }
            }
        }

        return requestedBefore ? PermissionState.BLOCKED : PermissionState.DENIED;
    }

    public boolean isGranted(String permission) {
        return PermissionChecker.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when any one of the permissions was flagged, so a pair like read and write storage
     * counts as asked if either was.
     */
    public boolean wasRequested(String[] permissions) {
        for (String permission : permissions) {
            if (prefs.getBoolean(requestedKey(permission), false)) {
                return true;
            }
        }
        return false;
    }

    public void markRequested(String[] permissions) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String permission : permissions) {
            editor.putBoolean(requestedKey(permission), true);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // wasRequested sees the flags immediately.
        editor.apply();
    }

    public Uri getPackageUri() {
        // The package: scheme URI names this app as the target of the settings actions.
        return Uri.parse("package:" + appContext.getPackageName());
    }

    /**
     * One key per permission, for example requested:android.permission.CAMERA.
     */
    public static String requestedKey(String permission) {
        return "requested:" + permission;
    }
}
