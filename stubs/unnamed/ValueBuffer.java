// Stand-in for a library growable object list (elements and size); only the members the copied code calls.
package unnamed;

public class ValueBuffer {
    public Object[] elements;
    public int size;
    public ValueBuffer(int capacity, int mask, Object marker) { elements = new Object[(mask & 1) != 0 ? 16 : Math.max(capacity, 1)]; }
    public void add(Object value) { if (size == elements.length) elements = java.util.Arrays.copyOf(elements, size * 2); elements[size++] = value; }
    public void addValue(Object value) { for (int i = 0; i < size; i++) if (elements[i] == value) { System.arraycopy(elements, i + 1, elements, i, --size - i); elements[size] = null; return; } }
}
