/*
 * Asks whether a notification given as JSON may be received, or opened from an activity. Each
 * method takes a Kotlin continuation and yields its Boolean answer through it, possibly after
 * suspending.
 */
package unnamed;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface NotificationEligibility {
    @Nullable
    Object canOpenNotification(@NotNull Activity activity, @NotNull JSONObject notification, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canReceiveNotification(@NotNull JSONObject notification, @NotNull Continuation<? super Boolean> continuation);
}
