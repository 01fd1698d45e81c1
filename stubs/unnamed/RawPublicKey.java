package unnamed;

/** Stand-in for an EdDSA library's public-key spec (not served): the raw 32-byte key and its scheme. */
public final class RawPublicKey {
    public final byte[] bytes;
    public final SignatureScheme scheme;

    public RawPublicKey(byte[] bytes, SignatureScheme scheme) {
        this.bytes = bytes;
        this.scheme = scheme;
    }
}
