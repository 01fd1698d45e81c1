// Stand-in for Glide's MultiClassKey (three classes); only the members the copied code calls.
package unnamed;

public final class ClassTripleKey {
    public ClassTripleKey(Class<?> a, Class<?> b, Class<?> c) {}
    public void set(Class<?> a, Class<?> b, Class<?> c) {}
}
