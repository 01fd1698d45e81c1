/*
 * Keeps the signed-in user's auth info and the active profile in SharedPreferences under fixed
 * keys, and keeps push targeting in step with the stored user id. Saving auth info writes its
 * fields, refreshes the stored profile from the matching entry in its profile list, then joins the
 * Firebase topic user_<id> and sets the OneSignal external id. Clearing the session removes the
 * auth keys and undoes both notification steps. Profile keys are removed only by clearProfile.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.google.firebase.messaging.FirebaseMessaging;

public class UserSessionStore {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public UserSessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // One editor is shared by every method, so changes still pending on it are written by
        // whichever commit or apply runs next.
        this.editor = prefs.edit();
    }

    public void clearSession() {
        // The id is read before the keys are removed so that user's notification topic can still
        // be left afterwards.
        int previousUserId = prefs.getInt("id", 0);
        // Each removal is committed synchronously on its own.
        editor.remove("premuim").commit();
        editor.remove("name").commit();
        editor.remove("id").commit();
        editor.remove("expired_in").commit();
        editor.remove("email").commit();
        editor.remove("avatar").commit();
        editor.remove("auth_pack_id").commit();
        editor.remove("auth_pack_name").commit();
        editor.remove("credit_balance").commit();
        unsubscribeUser(previousUserId);
    }

    public void clearProfile() {
        editor.remove("profile_id").commit();
        editor.remove("profile_name").commit();
        editor.remove("profile_avatar").commit();
        editor.remove("user_id").commit();
    }

    /**
     * Missing keys read as 0 for the ids and null for the name and avatar, so a Profile is
     * returned even when nothing is saved.
     */
    public Profile getProfile() {
        Profile kProfile = new Profile();
        kProfile.setId(prefs.getInt("profile_id", 0));
        kProfile.setName(prefs.getString("profile_name", null));
        kProfile.setAvatar(prefs.getString("profile_avatar", null));
        kProfile.setUser_id(prefs.getInt("user_id", 0));
        return kProfile;
    }

    /**
     * Absent keys read as 0 for premuim and id and as null for the string fields.
     */
    public UserAuthInfo getUserAuthInfo() {
        UserAuthInfo userSettings = new UserAuthInfo();
        userSettings.setPremuim(prefs.getInt("premuim", 0));
        userSettings.setName(prefs.getString("name", null));
        userSettings.setEmail(prefs.getString("email", null));
        userSettings.setId(prefs.getInt("id", 0));
        userSettings.setExpiredIn(prefs.getString("expired_in", null));
        userSettings.setAvatar(prefs.getString("avatar", null));
        userSettings.setPackId(prefs.getString("auth_pack_id", null));
        userSettings.setPackName(prefs.getString("auth_pack_name", null));
        return userSettings;
    }

    public void saveUserAuthInfo(UserAuthInfo userSettings) {
        // A null argument is logged and leaves preferences, profile and subscriptions untouched.
        if (userSettings == null) {
            Logger7.log("Ignoring null user auth settings");
            return;
        }
        Integer premuim = userSettings.getPremuim();
        Integer id = userSettings.getId();
        // A null premuim or id keeps the value already stored, or 0. Null string fields are put as
        // null, which removes those keys.
        editor.putInt("premuim", premuim != null ? premuim : prefs.getInt("premuim", 0));
        editor.putString("name", userSettings.getName());
        editor.putString("email", userSettings.getEmail());
        editor.putInt("id", id != null ? id : prefs.getInt("id", 0));
        editor.putString("expired_in", userSettings.getExpiredIn());
        editor.putString("avatar", userSettings.getAvatar());
        editor.putString("auth_pack_id", userSettings.getPackId());
        editor.putString("auth_pack_name", userSettings.getPackName());
        // apply writes to disk later but updates the in-memory preferences at once, so the two
        // calls below already see the new id.
        editor.apply();
        // This runs before syncUserNotifications, so the profile is refreshed even if notification
        // setup fails.
        updateActiveProfile(userSettings);
        syncUserNotifications();
    }

    public void saveProfile(Profile kProfile) {
        // The profile id is unboxed into putInt, so it must not be null. Each put is committed
        // immediately.
        editor.putInt("profile_id", kProfile.getId()).commit();
        editor.putString("profile_name", kProfile.getName()).commit();
        editor.putString("profile_avatar", kProfile.getAvatar()).commit();
        editor.putInt("user_id", kProfile.getUser_id()).commit();
        editor.apply();
    }

    public void syncUserNotifications() {
        int userId = prefs.getInt("id", 0);
        // Without a positive stored id, for example after clearSession, no topic is joined and no
        // OneSignal id is set.
        if (userId <= 0) {
            return;
        }
        String userIdValue = String.valueOf(userId);
        // The Firebase step is skipped when no messaging instance is available. Subscription
        // completes asynchronously, and its success or failure is only logged.
        FirebaseMessaging messaging = FirebaseMessagingProvider.get();
        if (messaging != null) {
            messaging.subscribeToTopic("user_" + userIdValue)
                    .addOnSuccessListener(unused -> Log.d("RequestNotification", "Subscribed to Firebase topic user_" + userIdValue))
                    .addOnFailureListener(error -> {
                        Log.w("RequestNotification", "Unable to subscribe to Firebase topic user_" + userIdValue, error);
                        Logger7.logError(error, "Unable to subscribe to user notification topic");
                    });
        }
        // OneSignal is used only after it is initialized. Any exception it throws is logged and
        // swallowed, so the save never fails because of it.
        if (EasyPlexApp.isOneSignalInitialized()) {
            try {
                OneSignalHelper.setExternalUserId(userIdValue);
                Log.d("RequestNotification", "OneSignal external user id set to " + userIdValue);
            } catch (Exception error) {
                Log.w("RequestNotification", "Unable to set OneSignal external user id " + userIdValue, error);
                Logger7.logError(error, "Unable to set OneSignal external user id");
            }
        }
    }

    public final void unsubscribeUser(int previousUserId) {
        // Leaving the topic needs a positive old id, but the OneSignal external id is cleared
        // either way.
        if (previousUserId > 0) {
            FirebaseMessaging messaging = FirebaseMessagingProvider.get();
            if (messaging != null) {
                messaging.unsubscribeFromTopic("user_" + previousUserId)
                        .addOnFailureListener(error -> Logger7.logError(error, "Unable to unsubscribe from user notification topic"));
            }
        }
        if (EasyPlexApp.isOneSignalInitialized()) {
            try {
                OneSignalHelper.clearExternalUserId();
            } catch (Exception error) {
                Logger7.logError(error, "Unable to clear OneSignal external user id");
            }
        }
    }

    public void updateActiveProfile(UserAuthInfo userSettings) {
        if (userSettings == null || userSettings.getProfiles() == null) {
            return;
        }
        // Only a profile already chosen, with a stored id above 0, is refreshed; otherwise nothing
        // is saved.
        int activeProfileId = prefs.getInt("profile_id", 0);
        if (activeProfileId <= 0) {
            return;
        }
        for (Profile profile : userSettings.getProfiles()) {
            // Null entries and null ids are skipped. The boxed id is compared by equals with the
            // autoboxed stored id, and the first match is saved before the loop stops.
            if (profile != null && profile.getId() != null && profile.getId().equals(activeProfileId)) {
                saveProfile(profile);
                break;
            }
        }
    }
}
