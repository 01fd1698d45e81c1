// Stand-in for a library set view over an item list; only the members the copied code calls.
package unnamed;

public class ItemListSet extends java.util.AbstractSet {
    public ItemListSet(ItemList list) {}
    @Override public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
    @Override public int size() { return 0; }
}
