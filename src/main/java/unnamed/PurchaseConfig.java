package unnamed;

/**
 * The build's purchase configuration. This build carries no purchase key and no encryption secret,
 * so the splash's purchase check refuses to start.
 */
public final class PurchaseConfig {
    private static final String PURCHASE_KEY = "";
    private static final String ENCRYPTION_SECRET = "";

    private PurchaseConfig() {}

    public static String getPurchaseKey() {
        return PURCHASE_KEY;
    }

    public static String getEncryptionSecret() {
        return ENCRYPTION_SECRET;
    }
}
