// Stand-in for a generated-value-class throw helper (library internal), written from its caller JpegPacketInput.
package unnamed;

public final class Failures {
    public static void nullPointer(String message) { throw new NullPointerException(message); }
}
