// Stand-in for Wire's internal immutable list copy; only the members the copied code calls.
package unnamed;

public class CheckedUnmodifiableList extends java.util.AbstractList implements java.util.RandomAccess {
    private final Object[] items;
    public CheckedUnmodifiableList(java.util.List list) { items = list.toArray(); }
    @Override public Object get(int i) { return items[i]; }
    @Override public int size() { return items.length; }
}
