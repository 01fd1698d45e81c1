// Stand-in for okio's checkOffsetAndCount (a top-level function of okio's -SegmentedByteString.kt, a class name Java cannot write); only what the copied code calls.
package unnamed;

public abstract class Util2 {
    /** Throws when offset..offset+byteCount does not lie within 0..size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
