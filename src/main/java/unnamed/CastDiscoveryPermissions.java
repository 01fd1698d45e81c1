/*
 * Works out which runtime permissions cast-device discovery needs on the running Android version,
 * asks for them, and handles the answer. requestCastPermissions checks hasCastPermissions and, if
 * a permission is missing, posts a request to the activity's decor view using one of two private
 * request codes. The activity's permission callback hands the result to handlePermissionResult,
 * which claims only those codes through isCastPermissionRequest. When every permission is granted,
 * it calls refreshCastUi, which redraws the menu and restarts discovery after a short delay. Below
 * Android 13 it also warns when device location is off, because discovery then stays empty.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.seldetia.ui.player.cast.CastManager;

public abstract class CastDiscoveryPermissions {

    public static boolean allGranted(int[] grantResults) {
        // An empty array, which Android delivers when the permission dialog is cancelled, counts
        // as not granted.
        if (grantResults.length == 0) {
            return false;
        }

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both codes are owned by this class, so a caller's permission callback can send either one
     * here.
     */
    public static boolean isCastPermissionRequest(int requestCode) {
        return requestCode == CAST_PERMISSION_REQUEST_CODE_TIRAMISU
                || requestCode == CAST_PERMISSION_REQUEST_CODE_LEGACY;
    }

    public static boolean hasCastPermissions(@NonNull Context context) {
        // There are three tiers. On API 33 and up only NEARBY_WIFI_DEVICES counts and location is
        // ignored. On API 29 to 32 fine location is required. Below that, either fine or coarse
        // location is enough. For example, API 31 with only coarse location granted returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES) == PackageManager.PERMISSION_GRANTED;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCastPermissions(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // This check runs before the permission check, so below API 33 the toast appears on every
        // call while location is off, even when the permission is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !isLocationEnabled(activity)) {
            Toast.makeText(activity, ResourceIds5.location_disabled_message, Toast.LENGTH_LONG).show();
            Logger7.tag(LOG_TAG).warn("Location services are disabled; cast discovery will stay empty.");
        }

        if (hasCastPermissions(activity)) {
            return;
        }

        // Posting to the decor view defers the request until the current main-thread work
        // finishes. The activity can finish, or the permission can be granted, before the lambda
        // runs, so it checks both again to avoid a stale or duplicate dialog.
        View rootView = activity.getWindow().getDecorView();
        rootView.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed() || hasCastPermissions(activity)) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Logger7.tag(LOG_TAG).debug("Requesting NEARBY_WIFI_DEVICES for cast discovery");
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.NEARBY_WIFI_DEVICES},
                        CAST_PERMISSION_REQUEST_CODE_TIRAMISU
                );
            } else {
                Logger7.tag(LOG_TAG).debug("Requesting location permissions for cast discovery on API %d", Build.VERSION.SDK_INT);
                // Fine and coarse are both requested here, and handlePermissionResult uses
                // allGranted, so the callback reports success only if both are granted.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        CAST_PERMISSION_REQUEST_CODE_LEGACY
                );
            }
        });
    }

    public static boolean handlePermissionResult(@Nullable Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Foreign codes return false so the caller can handle them itself. Either cast code
        // returns true whether or not the permission was granted.
        if (!isCastPermissionRequest(requestCode)) {
            return false;
        }

        boolean granted = allGranted(grantResults);
        // This only logs. granted is already false for an empty grantResults, via allGranted.
        if (permissions.length == 0 || grantResults.length == 0) {
            Logger7.tag(LOG_TAG).warn("Cast discovery permission callback returned no permission data for requestCode=%d", requestCode);
        }

        // Using the smaller length keeps the loop in bounds if the two arrays differ in size.
        int count = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < count; i++) {
            Logger7.tag(LOG_TAG).info(
                    "Cast discovery permission result: %s -> %s",
                    permissions[i],
                    grantResults[i] == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"
            );
        }

        Logger7.tag(LOG_TAG).info("Cast discovery permission requestCode=%d completed with granted=%s", requestCode, granted);

        if (!granted) {
            // activity may be null here, so the location check runs only when an activity exists
            // and the API is below 33.
            if (activity != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !isLocationEnabled(activity)) {
                Logger7.tag(LOG_TAG).warn("Cast discovery is still blocked because device location is disabled.");
            }
            return true;
        }

        // refreshCastUi does its own null and lifecycle checks, so a null or finishing activity is
        // ignored there.
        refreshCastUi(activity);
        return true;
    }

    public static void refreshCastUi(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // If there is no window, the task runs immediately on the calling thread instead of after
        // a delay.
        View rootView = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        Runnable refreshTask = () -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            Logger7.tag(LOG_TAG).debug("Refreshing cast discovery UI after permission grant");
            activity.invalidateOptionsMenu();

            // CastManager is refreshed only when the activity is an AppCompatActivity and its
            // layout contains the view with id ViewIds5.Z2. Otherwise only the options menu is
            // invalidated.
            if (activity instanceof AppCompatActivity && activity.findViewById(ViewIds5.Z2) != null) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                CastManager.getInstance().refreshCastButton(appCompatActivity);
                CastManager.getInstance().refreshDiscovery(appCompatActivity);
            }
        };

        if (rootView != null) {
            // The task runs 350 ms later, and the lambda checks the activity's state again because
            // it may have finished in the meantime.
            rootView.postDelayed(refreshTask, 350);
        } else {
            refreshTask.run();
        }
    }

    public static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        try {
            // Returns true if either the GPS or the network provider is on. A missing
            // LocationManager or any exception gives false, so callers treat both as location
            // disabled.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Logger7.tag(LOG_TAG).error(e, "Unable to read location service state");
            return false;
        }
    }

    private static final String LOG_TAG = "CastDiscovery";
    /**
     * The request codes are separate so the two request kinds can be told apart.
     * isCastPermissionRequest accepts both.
     */
    private static final int CAST_PERMISSION_REQUEST_CODE_TIRAMISU = 4103;
    private static final int CAST_PERMISSION_REQUEST_CODE_LEGACY = 4104;
}
