/*
 * Passes the activity result caller and lifecycle owner to the confirmation handler's a method
 * during construction, and keeps no fields.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

public final class ConfirmationLauncher {
    public ConfirmationLauncher(ConfirmationHandler confirmationHandler, androidx.activity.result.ActivityResultCaller activityHost, LifecycleOwner lifecycleOwner) {
        confirmationHandler.a(activityHost, lifecycleOwner);
    }
}
