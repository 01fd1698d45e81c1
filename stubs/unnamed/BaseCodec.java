// Stand-in for an EdDSA library's field-element encoding base (net.i2p ed25519 Encoding; the served eddsa keeps its field element's limbs package-private), written from its
// subclass Curve25519Codec: the field it encodes for, and decode/encode/isNegative.
package unnamed;

public abstract class BaseCodec {
    protected Object curve;

    public void setCurve(Object curve) { this.curve = curve; }

    public abstract EncodedPoint decode(byte[] in);

    public abstract byte[] encode(EncodedPoint point);

    public abstract boolean isNegative(EncodedPoint point);
}
