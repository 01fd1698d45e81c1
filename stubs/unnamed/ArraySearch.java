// Stand-in for a library binary search; only the members the copied code calls.
package unnamed;

public final class ArraySearch {
    public static int binarySearch(int[] keys, int size, int key) { return java.util.Arrays.binarySearch(keys, 0, size, key); }
}
