package unnamed;

/** Stand-in for the named-curve parameters of an EdDSA library (not served): only the hash name. */
public final class SignatureScheme {
    public final String name;
    public final String hashAlgorithm;

    public SignatureScheme(String name, String hashAlgorithm) {
        this.name = name;
        this.hashAlgorithm = hashAlgorithm;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }
}
