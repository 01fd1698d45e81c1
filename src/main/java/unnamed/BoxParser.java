/*
 * Scans a byte array for boxes of one type and turns two type/value byte pairs from a matching box
 * into an SmtaMetadataEntry. findBoxEntry walks the boxes by their size fields up to a limit.
 * readBoxValue maps the first value to the entry's first number and reads that number from the
 * data when the value is 21.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;

public abstract class BoxParser {

    /**
     * Values 12 and 13 map straight to 240 and 120. For 21, it needs 8 bytes within limit, then
     * reads a size and a type, and returns the next unsigned 16.16 value only if the type matches
     * and the size is at least 12. Every other case returns -2147483647, which findBoxEntry treats
     * as no value.
     */
    public static int readBoxValue(int i, androidx.media3.common.util.ParsableByteArray flacBitReader, int limit) {
        if (i == 12) {
            return 240;
        }
        if (i == 13) {
            return 120;
        }
        if (i == 21) {
            if (flacBitReader.bytesLeft() >= 8 && flacBitReader.getPosition() + 8 <= limit) {
                int count = flacBitReader.readInt();
                if (flacBitReader.readInt() == 1936877170 && count >= 12) {
                    return flacBitReader.readUnsignedFixedPoint1616();
                }
            }
            return -2147483647;
        }
        return -2147483647;
    }

    public static Metadata findBoxEntry(androidx.media3.common.util.ParsableByteArray data, int minValue) {
        int firstValue = -1;
        // Skips 12 bytes before the first box. Boxes of another type are jumped over by their
        // size, and a matching box under 16 bytes yields null.
        data.skipBytes(12);
        while (data.getPosition() < minValue) {
            int atomPosition = data.getPosition();
            int count = data.readInt();
            if (data.readInt() != 1935766900) {
                data.setPosition(atomPosition + count);
            } else {
                if (count < 16) {
                    return null;
                }
                data.skipBytes(4);
                int secondValue = 0;
                // Two (type, value) byte pairs follow
                for (int i = 0; i < 2; i++) {
                    int byteType = data.readUnsignedByte();
                    int value = data.readUnsignedByte();
                    // A pair with type 0 sets firstValue and type 1 sets secondValue; other types
                    // are ignored, so a missing type 0 leaves firstValue at -1 and the result
                    // null.
                    if (byteType != 0) {
                        if (byteType == 1) {
                            secondValue = value;
                        }
                    } else {
                        firstValue = value;
                    }
                }
                int boxValue = readBoxValue(firstValue, data, minValue);
                if (boxValue != -2147483647) {
                    return new Metadata(new Metadata.Entry[]{new SmtaMetadataEntry(boxValue, secondValue)});
                }
                return null;
            }
        }
        return null;
    }
}
