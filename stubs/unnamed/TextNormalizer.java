// Stand-in for a library text normalizer; only the members the copied code calls.
package unnamed;

public final class TextNormalizer {
    public static String escape(String s) { return s; }
    public static String format(String s) { return s; }
}
