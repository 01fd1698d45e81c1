// Stand-in for a chunked list (library internal), written from its callers.
package unnamed;

public class ChunkList {
    public Object[] items = new Object[0]; public int size;
    public int size() { return size; }
}
