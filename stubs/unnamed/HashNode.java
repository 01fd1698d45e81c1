// Stand-in for the JS engine's (Rhino-like) property slot; only the members the copied code calls.
package unnamed;

public class HashNode {
    public final Object key;
    public final int hash;
    public int attributes;
    public HashNode next;
    public HashNode after;
    public HashNode(Object key, int hash, int attributes) { this.key = key; this.hash = hash; this.attributes = attributes; }
    public int getAttributes() { return attributes; }
}
