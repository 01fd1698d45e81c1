// Stand-in for a library's sun.misc.Unsafe wrapper (no Unsafe field access here); only the members the copied code calls.
package unnamed;

public final class UnsafeAccess {
    public static boolean isFieldAccessSupported() { return false; }
    public static long objectFieldOffset(java.lang.reflect.Field f) { throw new UnsupportedOperationException(); }
    public static Object getObject(Object o, long offset) { throw new UnsupportedOperationException(); }
}
