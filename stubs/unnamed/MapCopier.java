// Stand-in for a library immutable map copy; only the members the copied code calls.
package unnamed;

public final class MapCopier {
    public static <K, V> java.util.Map<K, V> copy(java.util.Map<K, V> map) { return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(map)); }
}
