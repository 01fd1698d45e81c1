package unnamed;

public abstract class ByteUtils {
    public static final byte[] readBytes(ByteInput input, int count) {
        return InputReaders.readBytes(input, count);
    }

    /**
     * The marker argument is ignored. Only bit 0 of the mask changes what is read.
     */
    public static byte[] readBytes$default(ByteInput input, int count, int mask, Object marker) {
        // bit 0 of the mask means no count was given: read everything that remains
        if ((mask & 1) != 0) {
            count = (int) input.getRemaining();
        }
        return readBytes(input, count);
    }
}
