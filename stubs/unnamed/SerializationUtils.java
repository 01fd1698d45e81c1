// Stand-in for a serialization lookup helper (library internal), written from its callers.
package unnamed;

public final class SerializationUtils {
    public static Object lookup(String key) { return null; }
}
