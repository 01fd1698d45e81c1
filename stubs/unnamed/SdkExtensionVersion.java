// Stand-in for the AdServices extension-version helper of androidx.privacysandbox.ads (not served): no AdServices extension on the device (0).
package unnamed;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

    public int getLegacyExtensionVersion() { return 0; }
}
