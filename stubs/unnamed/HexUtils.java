// Stand-in for a library hex decoder; only the members the copied code calls.
package unnamed;

public final class HexUtils {
    public static byte[] parse(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
