package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

/** Firebase messaging when the build has a Firebase app configured, else null. */
public final class FirebaseMessagingProvider {
    private FirebaseMessagingProvider() {}

    public static FirebaseMessaging get() {
        try {
            FirebaseApp.getInstance();
            return FirebaseMessaging.getInstance();
        } catch (IllegalStateException notConfigured) {
            return null;
        }
    }

    public static FirebaseMessaging getInstance() {
        return get();
    }
}
