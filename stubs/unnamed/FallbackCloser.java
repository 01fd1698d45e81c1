// Stand-in for a library closer for other resources; only the members the copied code calls.
package unnamed;

public final class FallbackCloser {
    public static void close(Object resource) { throw new IllegalArgumentException(); }
}
