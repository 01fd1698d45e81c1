// Stand-in for kotlin.collections' copyInto (returns the destination); only the members the copied code calls.
package unnamed;

public final class ArrayUtil {
    public static Object[] arraycopy(Object[] src, int srcPos, Object[] dest, int destPos, int length) {
        System.arraycopy(src, srcPos, dest, destPos, length);
        return dest;
    }
}
