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

    public static void showError(android.content.Context context) {
        showMessage(context, context.getString(com.seldetia.R.string.details_load_error));
    }

    public static void showLinkError(android.content.Context context) {
        showMessage(context, context.getString(com.seldetia.R.string.details_link_error));
    }

    public static void showNoStreams(android.content.Context context) {
        showMessage(context, context.getString(com.seldetia.R.string.details_no_stream));
    }

    public static void showNoStreamError(android.content.Context context) {
        showNoStreams(context);
    }

    public static void showPremiumRequired(android.content.Context context) {
        showMessage(context, context.getString(com.seldetia.R.string.details_premium_required));
    }
}
