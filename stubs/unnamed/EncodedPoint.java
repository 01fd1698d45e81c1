// Stand-in for an EdDSA library's field element (net.i2p ed25519 FieldElement; the served eddsa keeps its field element's limbs package-private): the type Curve25519Codec encodes.
package unnamed;

public abstract class EncodedPoint {
    public final Object curve;

    protected EncodedPoint(Object curve) { this.curve = curve; }
}
