// Stand-in for a library hex digit table; only the members the copied code calls.
package unnamed;

public final class HexChars {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
