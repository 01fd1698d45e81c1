package unnamed;

/** Stand-in for an EdDSA library's named-curve table (not served): knows Ed25519 only. */
public final class SignatureSchemeRegistry {
    private SignatureSchemeRegistry() {}

    public static SignatureScheme byName(String name) {
        return "Ed25519".equalsIgnoreCase(name) ? new SignatureScheme("Ed25519", "SHA-512") : null;
    }
}
