// Stand-in for a tracing library's internal char-buffer helper (an OpenTelemetry-style TemporaryBuffers; not served): a new char array.
package unnamed;

public final class CharBuffers {
    private CharBuffers() {}

    public static char[] allocate(int length) { return new char[length]; }
}
