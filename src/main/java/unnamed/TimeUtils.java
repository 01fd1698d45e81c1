/*
 * Wall-clock helpers. toSeconds truncates toward zero, so 1999 ms gives 1.
 */
package unnamed;

public abstract class TimeUtils {
    public static final long currentTimeMillis() {
        return java.lang.System.currentTimeMillis();
    }

    public static final long toSeconds(long millis) {
        return millis / 1000;
    }
}
