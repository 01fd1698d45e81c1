// Stand-in for the platform service class an AndroidX system-service wrapper looks up (API level not in the served android.jar); getSystemService answers null for it.
package unnamed;

public final class SystemServiceKey {
    // The platform service is not in the served android.jar: asking for it fails, as the platform stubs do.
    public static void reject(Object context) {
        throw new RuntimeException("Stub!");
    }
}
