// Stand-in for a library time span; only the members the copied code calls.
package unnamed;

public final class TimeSpan {
    private final long millis;
    public TimeSpan(long millis) { this.millis = millis; }
    public long toMillis() { return millis; }
}
