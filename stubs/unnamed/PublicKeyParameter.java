package unnamed;

import java.security.PublicKey;

/** Stand-in for an EdDSA library's public key (not served), made from a raw key spec. */
public final class PublicKeyParameter implements PublicKey {
    public final RawPublicKey spec;

    public PublicKeyParameter(RawPublicKey spec) {
        this.spec = spec;
    }

    @Override
    public String getAlgorithm() {
        return "Ed25519";
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public byte[] getEncoded() {
        return spec.bytes.clone();
    }
}
