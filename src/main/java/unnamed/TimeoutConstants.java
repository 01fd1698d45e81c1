/*
 * Default timeout of 5000 milliseconds, available both as a constant and through a getter.
 */
package unnamed;

public abstract class TimeoutConstants {
    public static final int DEFAULT_TIMEOUT_MS = 5000;

    public static final int getDefaultTimeout() {
        return DEFAULT_TIMEOUT_MS;
    }
}
