// Stand-in for OneSignal's check whether a stored address is a hash rather than the address itself (OneSignal SDK
// internal, not served): a hexadecimal SHA-256 digest (64 hex digits) counts as hashed.
package unnamed;

public final class HashDetector {
    public static final HashDetector INSTANCE = new HashDetector();

    private HashDetector() {}

    public boolean isHashed(String value) {
        return value != null && value.matches("[0-9a-fA-F]{64}");
    }
}
