// Stand-in for a library poolable object base; only the members the copied code calls.
package unnamed;

public abstract class ResettableObject {
    public void reset() {}
}
