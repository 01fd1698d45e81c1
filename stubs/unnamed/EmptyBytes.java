// Stand-in for okio's shared empty byte array (EMPTY_BYTE_ARRAY of okio's -SegmentedByteString.kt, a class name Java cannot write).
package unnamed;

public abstract class EmptyBytes {
    private static final byte[] EMPTY = new byte[0];

    public static byte[] get() {
        return EMPTY;
    }
}
