package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.ui.security.SecurityBlockedActivity;

import java.util.Collections;

/** Shows the app's error and block screens. */
public final class ErrorHandler {
    private ErrorHandler() {}

    /** A capture app is installed: startup stops and the block screen names it. */
    public static void showSnifferDetected(Activity activity, String appLabel) {
        StartupGuard.block();
        SecurityBlockedActivity.launch(activity, Collections.singletonList(appLabel));
        activity.finish();
    }

    /** The channel has no stream to play. */
    public static void showStreamUnavailable(Activity activity) {
        android.widget.Toast.makeText(activity, com.seldetia.R.string.streamUnavailable, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** "Wi-Fi only" is on and the device is on another network: nothing plays. */
    public static void showWifiWarning(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(com.seldetia.R.string.wifiOnlyWarning).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The IPTV channel has no stream address. */
    public static void showNoStreamError(android.content.Context context) {
        android.widget.Toast.makeText(context, com.seldetia.R.string.streamUnavailable, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The custom message from the settings, in a dialog. */
    public static void showMessageDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
