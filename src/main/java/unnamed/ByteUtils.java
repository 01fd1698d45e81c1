package unnamed;

import io.ktor.utils.io.core.ByteReadPacket;
import io.ktor.utils.io.core.StringsKt;

public abstract class ByteUtils {
    public static final byte[] readBytes(ByteReadPacket input, int count) {
        return StringsKt.readBytes(input, count);
    }

    /**
     * The marker argument is ignored. Only bit 0 of the mask changes what is read.
     */
    public static byte[] readBytes$default(ByteReadPacket input, int count, int mask, Object marker) {
        // bit 0 of the mask means no count was given: read everything that remains
        if ((mask & 1) != 0) {
            count = (int) input.getRemaining();
        }
        return readBytes(input, count);
    }
}
