/*
 * Contract for readers of transport-stream payloads. A reader is set up through init with a
 * timestamp adjuster, an extractor output and a track id generator, then fed data through consume,
 * and reset by seek. Nested types describe an elementary stream, carry a raw section, create
 * readers by stream type, and hand out track ids.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;

import java.util.Collections;
import java.util.List;

public interface TsPayloadReader {
    void consume(ParsableByteArray data, int flags) throws ParserException;

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator);

    void seek();

    public static final class EsInfo {
        public final List dvbSubtitleInfos;
        public final byte[] esDescriptorData;
        public final String language;
        public final int pid;
        public final int streamType;

        public EsInfo(int streamType, String language, int pid, List dvbSubtitleInfos, byte[] esDescriptorData) {
            this.streamType = streamType;
            this.language = language;
            this.pid = pid;
            // A null list becomes an empty one and any other list is wrapped read-only, so this
            // field is never null.
            this.dvbSubtitleInfos = dvbSubtitleInfos == null ? Collections.emptyList() : Collections.unmodifiableList(dvbSubtitleInfos);
            this.esDescriptorData = esDescriptorData;
        }

        /**
         * Picks flags from pid alone: 2 gives 2048, 3 gives 512, and any other value gives 0.
         */
        public int getTrackFlags() {
            int i = this.pid;
            if (i != 2) {
                return i != 3 ? 0 : 512;
            }
            return 2048;
        }
    }

    public static final class RawSection {
        public final int id;
        public final String name;
        public final byte[] payload;

        public RawSection(String name, int id, byte[] payload) {
            this.name = name;
            this.id = id;
            this.payload = payload;
        }
    }

    public interface PayloadReaderFactory {
        SparseArray createInitialPayloadReaders();

        TsPayloadReader createPayloadReader(int streamType, EsInfo esInfo);
    }

    public static final class TrackIdGenerator {
        public int currentId;
        public String formatId;
        public final int firstId;
        public final int increment;
        public final String prefix;

        public TrackIdGenerator(int firstId, int increment) {
            this(Integer.MIN_VALUE, firstId, increment);
        }

        public TrackIdGenerator(int prefixId, int firstId, int increment) {
            // Integer.MIN_VALUE means no prefix; otherwise ids read like "1/" followed by the
            // number.
            this.prefix = prefixId != Integer.MIN_VALUE ? prefixId + "/" : "";
            this.firstId = firstId;
            this.increment = increment;
            // MIN_VALUE marks that no id has been generated yet.
            this.currentId = Integer.MIN_VALUE;
            this.formatId = "";
        }

        public void generateNewId() {
            int i = this.currentId;
            // The first call yields firstId and later calls add increment. With prefix id 1, first
            // id 0 and increment 2, the ids run "1/0", "1/2", "1/4".
            this.currentId = i == Integer.MIN_VALUE ? this.firstId : i + this.increment;
            this.formatId = this.prefix + this.currentId;
        }

        public String getFormatId() {
            ensureIdGenerated();
            return this.formatId;
        }

        public int getTrackId() {
            ensureIdGenerated();
            return this.currentId;
        }

        /**
         * Reads made before any generateNewId call are reported through StateChecks.fail.
         */
        public final void ensureIdGenerated() {
            if (this.currentId != Integer.MIN_VALUE) {
                return;
            }
            StateChecks.fail("generateNewId() must be called before retrieving ids.");
        }
    }
}
