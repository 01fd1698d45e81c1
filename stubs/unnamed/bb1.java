// Stand-in for a GCM multiplier interface of a crypto library (BouncyCastle's GCMMultiplier, not served) under the
// obfuscated name GhashMultiplier implements: a(x) multiplies x by H in place, b(H) sets H.
package unnamed;

public interface bb1 {
    void a(byte[] x);

    void b(byte[] h);
}
