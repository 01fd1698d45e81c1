// Stand-in for a library executor closer; only the members the copied code calls.
package unnamed;

public final class ExecutorCloser {
    public static void close(java.util.concurrent.ExecutorService executor) { executor.shutdown(); }
}
