/*
 * Parses a count-prefixed list of entry headers from a ParsableByteArray. Each header starts with
 * a 32-bit time and a flag byte whose top bit marks random access. Only a header that is not
 * random access carries more data: a second flag byte, then either a 32-bit duration or a list of
 * index entries, an optional 33-bit offset converted from 90 kHz ticks to microseconds, and
 * trailing priority, sequence and extra fields.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of entry headers read from a ParsableByteArray. The list is wrapped as unmodifiable, not copied,
 * so the caller's list must not change afterwards.
 */
public final class EntryList extends SpliceCommand {
    public final List entries;

    public EntryList(List list) {
        this.entries = Collections.unmodifiableList(list);
    }

    public static EntryList parse(ParsableByteArray reader) {
        // The count is one unsigned byte, so the list holds 0 to 255 headers; a zero count gives
        // an empty list.
        int count = reader.readUnsignedByte();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Headers are read back to back, so each read must use exactly its own bytes for the
            // next header to start in the right place.
            arrayList.add(EntryHeader.read(reader));
        }
        return new EntryList(arrayList);
    }

    public static final class EntryHeader {
        public final long offsetUs;
        public final long timeUs;
        public final int priority;
        public final boolean isDiscontinuity;
        public final long durationUs;
        public final boolean hasPadding;
        public final boolean isSync;
        public final int sequence;
        public final boolean isRandomAccess;
        public final List subEntries;
        public final int extra;

        public EntryHeader(long timeUs, boolean isRandomAccess, boolean isSync, boolean isDiscontinuity, List subEntries, long durationUs, boolean hasPadding, long offsetUs, int priority, int sequence, int extra) {
            this.timeUs = timeUs;
            this.isRandomAccess = isRandomAccess;
            this.isSync = isSync;
            this.isDiscontinuity = isDiscontinuity;
            // Wrapped rather than copied, like the outer list, so the list passed in must not
            // change afterwards.
            this.subEntries = Collections.unmodifiableList(subEntries);
            this.durationUs = durationUs;
            this.hasPadding = hasPadding;
            this.offsetUs = offsetUs;
            this.priority = priority;
            this.sequence = sequence;
            this.extra = extra;
        }

        public static EntryHeader read(ParsableByteArray reader) {
            return parseHeader(reader);
        }

        public static EntryHeader parseHeader(ParsableByteArray reader) {
            long timeUs = reader.readUnsignedInt();
            // Only the top bit of this byte is used; the other seven bits are read and dropped.
            boolean isRandomAccess = (reader.readUnsignedByte() & 128) != 0;
            ArrayList arrayList = new ArrayList();
            boolean isSync = false;
            boolean isDiscontinuity = false;
            // This value marks a missing duration or offset. It stays when the header is random
            // access or the matching flag is clear.
            long durationUs = -9223372036854775807L;
            boolean hasPadding = false;
            long offsetUs = -9223372036854775807L;
            int priority = 0;
            int sequence = 0;
            int extra = 0;
            if (!isRandomAccess) {
                int flags = reader.readUnsignedByte();
                isSync = (flags & 128) != 0;
                isDiscontinuity = (flags & 64) != 0;
                boolean hasOffset = (flags & 32) != 0;
                // The discontinuity bit chooses between a 32-bit duration and a list of index
                // entries. A discontinuity header therefore always has an empty sub-entry list,
                // and any other header has no duration.
                durationUs = isDiscontinuity ? reader.readUnsignedInt() : -9223372036854775807L;
                if (!isDiscontinuity) {
                    int count = reader.readUnsignedByte();
                    arrayList = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        // Java evaluates arguments left to right, so the byte index is read before
                        // the 32-bit offset, matching the order in the stream.
                        arrayList.add(new IndexEntry(reader.readUnsignedByte(), reader.readUnsignedInt()));
                    }
                }
                if (hasOffset) {
                    // Example: flag byte 0x81 followed by int 0 gives hasPadding true and 2^32 =
                    // 4294967296 ticks, which becomes 47721858844 microseconds. Multiplying before
                    // dividing keeps precision, and the largest 33-bit value times 1000 still fits
                    // in a long.
                    long offsetFlags = reader.readUnsignedByte();
                    hasPadding = (offsetFlags & 128) != 0;
                    // 33-bit value in 90 kHz ticks, converted to microseconds
                    offsetUs = (((offsetFlags & 1) << 32) | reader.readUnsignedInt()) * 1000 / 90;
                }
                // These three fields are read for every header that is not random access, whatever
                // the other flag bits say.
                priority = reader.readUnsignedShort();
                sequence = reader.readUnsignedByte();
                extra = reader.readUnsignedByte();
            }
            return new EntryHeader(timeUs, isRandomAccess, isSync, isDiscontinuity, arrayList, durationUs, hasPadding, offsetUs, priority, sequence, extra);
        }
    }

    /**
     * Pairs an unsigned byte index with an unsigned 32-bit offset, kept as int and long so the
     * unsigned values fit without going negative.
     */
    public static final class IndexEntry {
        public final int index;
        public final long offset;

        public IndexEntry(int index, long offset) {
            this.index = index;
            this.offset = offset;
        }
    }
}
