// Stand-in for Wire's internal mutable-on-write list wrapper; only the members the copied code calls.
package unnamed;

public class UnmodifiableListWrapper extends java.util.AbstractList {
    private final java.util.List list;
    public UnmodifiableListWrapper(java.util.List list) { this.list = list; }
    public java.util.List unwrap() { return list; }
    @Override public Object get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
}
