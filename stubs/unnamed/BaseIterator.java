// Stand-in for kotlinx.collections.immutable's AbstractListIterator; only the members the copied code calls.
package unnamed;

public abstract class BaseIterator implements java.util.ListIterator {
    private int index;
    private int size;
    public BaseIterator(int index, int size) { this.index = index; this.size = size; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    @Override public boolean hasNext() { return index < size; }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
}
