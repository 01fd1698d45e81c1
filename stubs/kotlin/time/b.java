// Stand-in for kotlin.time.Duration's inWholeMilliseconds under the obfuscated name the copied code calls
// (kotlin.time.b.u): Java can't call the inline class's member. The raw value keeps the unit in its
// lowest bit (1: milliseconds, 0: nanoseconds); the infinite duration gives Long.MAX_VALUE.
package kotlin.time;

public final class b {
    private b() {}

    public static long u(long rawValue) {
        if (rawValue == Long.MAX_VALUE || rawValue == -Long.MAX_VALUE) {
            return rawValue;
        }
        long value = rawValue >> 1;
        return (rawValue & 1) == 1 ? value : value / 1_000_000L;
    }
}
