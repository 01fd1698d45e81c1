// Stand-in for an EdDSA library's ten-limb field element (net.i2p Ed25519FieldElement; the served eddsa keeps its field element's limbs package-private), written from
// Curve25519Codec: the field and its limbs.
package unnamed;

public final class FieldElementPoint extends EncodedPoint {
    public final int[] coordinates;

    public FieldElementPoint(Object curve, int[] coordinates) {
        super(curve);
        this.coordinates = coordinates;
    }
}
