// Stand-in for a library default clock provider; only the members the copied code calls.
package unnamed;

public final class IndexUtils {
    public static ClockProvider getDefaultClockProvider() { return new ClockProvider() {}; }
}
