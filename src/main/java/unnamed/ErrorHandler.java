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

    /** The custom message from the settings, in a dialog. */
    public static void showMessageDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Streaming is limited to Wi-Fi and the device is not on Wi-Fi. */
    public static void showWifiWarning(android.content.Context context) {
        android.widget.Toast.makeText(context, com.seldetia.R.string.wifiWarning, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The title is locked: watch an ad or subscribe to play it. */
    public static void showAdsRequired(android.content.Context context) {
        android.widget.Toast.makeText(context, com.seldetia.R.string.adsRequired, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The player's toasts when a server or stream can't be used. */
    public static void showError(android.content.Context context) {
        android.widget.Toast.makeText(context, ResourceIds5.sourceError, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void handleError(android.content.Context context) {
        showError(context);
    }

    public static void showStreamUnavailable(android.content.Context context) {
        android.widget.Toast.makeText(context, ResourceIds5.streamUnavailableMessage, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showNoStreams(android.content.Context context) {
        android.widget.Toast.makeText(context, ResourceIds5.noSourcesFound, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showNoStreamAvailable(android.content.Context context) {
        showNoStreams(context);
    }

    public static void showPremiumRequired(android.content.Context context) {
        android.widget.Toast.makeText(context, ResourceIds5.premiumSubtitle, android.widget.Toast.LENGTH_SHORT).show();
    }
}
