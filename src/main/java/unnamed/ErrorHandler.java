package unnamed;

import android.app.Activity;
import android.text.TextUtils;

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

    /** The server's error message, or the generic one when there is none, in a dialog. */
    public static void showError(Activity activity, String message) {
        showMessageDialog(activity, TextUtils.isEmpty(message) ? activity.getString(StringIds.errorMessage) : message);
    }

    /** The generic error message, in a dialog. */
    public static void showGenericError(Activity activity) {
        showMessageDialog(activity, activity.getString(StringIds.errorMessage));
    }

    /** The generic error message, as a toast where there is no activity at hand. */
    public static void showGenericError(android.content.Context context) {
        android.widget.Toast.makeText(context, StringIds.errorMessage, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** PayPal is the payment method but the settings give no PayPal client id. */
    public static void showPaypalNotConfigured(android.content.Context context) {
        android.widget.Toast.makeText(context, "PayPal is not configured.", android.widget.Toast.LENGTH_LONG).show();
    }

    /** The action needs a signed-in user. */
    public static void showLoginRequired(android.content.Context context) {
        android.widget.Toast.makeText(context, ResourceIds5.login_required, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A failed step with a retry: the dialog's Retry runs the action again. */
    public static void handleError(android.content.Context context, Runnable retry) {
        new AlertDialog.Builder(context).setMessage(com.seldetia.R.string.details_link_error)
                .setPositiveButton(com.seldetia.R.string.details_retry, (dialog, which) -> retry.run())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void handle(android.content.Context context, Runnable retry) {
        handleError(context, retry);
    }

    public static void showRetryError(android.content.Context context, Runnable retry) {
        handleError(context, retry);
    }

    public static void runSafely(android.content.Context context, Runnable retry) {
        handleError(context, retry);
    }

    /** A short message as a toast. */
    public static void showMessage(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showNotice(android.content.Context context, String message) {
        showMessage(context, message);
    }

    public static void showLinkError(android.content.Context context) {
        showMessage(context, context.getString(com.seldetia.R.string.details_link_error));
    }
}
