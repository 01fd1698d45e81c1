package unnamed;

/** Ties OneSignal notifications to the signed-in user (the SDK is not in this build: the id is kept here). */
public final class OneSignalHelper {
    public static volatile String externalUserId;

    private OneSignalHelper() {}

    public static void setExternalUserId(String userId) {
        externalUserId = userId;
    }

    public static void clearExternalUserId() {
        externalUserId = null;
    }
}
