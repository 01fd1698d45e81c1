// Stand-in for the throw Compose foundation's magnifier factory makes on an unsupported API level.
package unnamed;

public final class Failures {
    private Failures() {}

    public static void fail(String message) { throw new UnsupportedOperationException(message); }
}
