package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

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

    /** The generic error message, in a dialog. */
    public static void showError(Activity activity) {
        showMessageDialog(activity, activity.getString(StringIds.errorMessage));
    }

    /** The server's error message, or the generic one when there is none, in a dialog. */
    public static void showError(Activity activity, String message) {
        showMessageDialog(activity, TextUtils.isEmpty(message) ? activity.getString(StringIds.errorMessage) : message);
    }

    public static void showGenericError(Activity activity) {
        showError(activity);
    }

    /** PayPal is the payment method but the settings give no PayPal client id. */
    public static void showPaypalNotConfigured(Context context) {
        Toast.makeText(context, "PayPal is not configured.", Toast.LENGTH_LONG).show();
    }

    /** The action needs a signed-in user. */
    public static void showLoginRequired(Context context) {
        Toast.makeText(context, ResourceIds5.login_required, Toast.LENGTH_SHORT).show();
    }
}
