// Stand-in for the JS engine's (Rhino-like) slot map; only the members the copied code calls.
package unnamed;

public interface NodeMap extends Iterable {
    void replaceNode(HashNode oldNode, HashNode newNode);
    HashNode findNode(Object key, int hash);
    HashNode findOrInsert(Object key, int hash, int attributes);
    void remove(Object key, int hash);
    void addNode(HashNode node);
    int size();
    boolean isEmpty();
}
