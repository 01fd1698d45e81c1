// Stand-in for a crypto library's array helper (BouncyCastle's Arrays, not served) under the obfuscated name
// GhashMultiplier calls: a compares two byte arrays (null-safe).
package unnamed;

public final class avp {
    public static boolean a(byte[] x, byte[] y) {
        return java.util.Arrays.equals(x, y);
    }
}
