/*
 * Builds a message from its arguments and always throws zzvw with it.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzvw;

public final class FormatErrors {
    public static void throwWithMessage(int byteBufferPosition, Object segmentBaseByteBufferLimit, int serverChunkSize,
            Object streamInfoSelectedConfigurationId, Object timeSyncOffsetMs) {
        // The int goes to StringBuilder(int), which only sets capacity. The message is the other
        // four values joined with no separators.
        StringBuilder message = new StringBuilder(byteBufferPosition)
                .append(segmentBaseByteBufferLimit)
                .append(serverChunkSize)
                .append(streamInfoSelectedConfigurationId)
                .append(timeSyncOffsetMs);
        throw new zzvw(message.toString());
    }
}
