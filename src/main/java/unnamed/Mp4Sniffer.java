/*
 * Peeks through an input's boxes without consuming it, reading an 8-byte header (32-bit size, then
 * type) or a 16-byte one when the size field is 1. The first box must have one given type and one
 * given 4-byte value after its header, otherwise the result is false; with firstBad false that
 * alone gives true. Otherwise later boxes are skipped by payload size until one has the wanted
 * type (true) or input ends (false).
 */
package unnamed;

import java.io.IOException;

public abstract class Mp4Sniffer {

    public static boolean sniff(androidx.media3.extractor.ExtractorInput input, boolean firstBad) throws IOException {
        androidx.media3.common.util.ParsableByteArray reader = new androidx.media3.common.util.ParsableByteArray(16);
        boolean firstAtom = true;
        while (true) {
            reader.reset(8);
            // Passing true makes end of input return false instead of throwing.
            if (!input.peekFully(reader.getData(), 0, 8, true)) {
                return false;
            }
            long lw = reader.readUnsignedInt();
            int haslen = reader.readInt();
            int headerSize;
            if (lw == 1L) {
                // 64-bit extended size follows the type
                if (!input.peekFully(reader.getData(), 8, 8, true)) {
                    return false;
                }
                lw = reader.readUnsignedLongToLong();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long lw2 = headerSize;
            // A size smaller than its own header, such as 0, cannot be a valid box, so sniffing
            // stops with false.
            if (lw < lw2) {
                return false;
            }
            // For example, size 24 with an 8-byte header leaves 16 payload bytes; an extended size
            // of 40 with a 16-byte header leaves 24.
            int payloadSize = (int) (lw - lw2);
            if (firstAtom) {
                // The first box must be 'ftyp' with the 'heic' major brand
                if (haslen == 1718909296 && payloadSize >= 8) {
                    reader.reset(4);
                    input.peekFully(reader.getData(), 0, 4);
                    if (reader.readInt() != 1751476579) {
                        return false;
                    }
                    if (!firstBad) {
                        return true;
                    }
                    // The 4 bytes just checked were already peeked, so only the rest of the
                    // payload is skipped, 12 of 16 in the example above.
                    payloadSize -= 4;
                    input.advancePeekPosition(payloadSize);
                    firstAtom = false;
                    continue;
                }
                return false;
            }
            // 'mpvd' box
            if (haslen == 1836086884) {
                return true;
            }
            // Skips the payload so the next loop reads the following box header.
            if (payloadSize != 0) {
                input.advancePeekPosition(payloadSize);
            }
        }
    }
}
