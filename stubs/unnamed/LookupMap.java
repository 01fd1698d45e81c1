// Stand-in for Glide's ArrayMap-backed lookup map; only the members the copied code calls.
package unnamed;

public class LookupMap<K, V> extends java.util.HashMap<K, V> {}
