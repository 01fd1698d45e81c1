// Stand-in for a library sparse array (keys, values, size); only the members the copied code calls.
package unnamed;

public class SparseObjectArray {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;
    public boolean hasGarbage;
}
