/*
 * Holds six constant byte arrays, each parsed once by HexUtils.parse from a fixed hex string when
 * the class is first loaded.
 */
package unnamed;

public abstract class FixedByteVectors {
    /**
     * Every reader gets the same array instance, so a write into one element is seen by all users
     * of that constant.
     */
    public static final byte[] vectorEight = HexUtils.parse("0800000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] vectorFive = HexUtils.parse("0500000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] vectorFour = HexUtils.parse("0400000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] vectorOne = HexUtils.parse("0100000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] vectorTwo = HexUtils.parse("0200000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] vectorZero = HexUtils.parse("0000000000000000000000000000000000000000000000000000000000000000");
}
