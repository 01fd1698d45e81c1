// Stand-in for library helpers (default clock provider, trie index segment); only the members the copied code calls.
package unnamed;

public final class IndexUtils {
    public static int indexSegment(int index, int shift) { return (index >> shift) & 31; }
    public static ClockProvider getDefaultClockProvider() { return new ClockProvider() {}; }
}
