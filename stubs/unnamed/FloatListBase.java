// Stand-in for a library float list base (content array and size); only the members the copied code calls.
package unnamed;

public abstract class FloatListBase {
    public float[] content;
    public int size;
    public FloatListBase(int initialCapacity, Object marker) { content = new float[Math.max(initialCapacity, 0)]; }
}
