// Stand-in for media3's scte35 SpliceInsertCommand under the name SectionDecoder calls (its parseFromSection is
// package-private): a SCTE-35 splice_insert command read field by field; splice times go through TimeSignalCommand.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

public final class subtype2 implements Metadata.Entry {
    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    private subtype2(long spliceEventId, boolean cancel, boolean outOfNetwork, boolean programSplice, boolean immediate,
            long programSplicePts, long programSplicePlaybackPositionUs, boolean autoReturn, long breakDurationUs,
            int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = cancel;
        this.outOfNetworkIndicator = outOfNetwork;
        this.programSpliceFlag = programSplice;
        this.spliceImmediateFlag = immediate;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    public static subtype2 parse(ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long spliceEventId = sectionData.readUnsignedInt();
        boolean cancel = (sectionData.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetwork = false, programSplice = false, immediate = false, autoReturn = false;
        long programSplicePts = -9223372036854775807L, breakDurationUs = -9223372036854775807L;
        int uniqueProgramId = 0, availNum = 0, availsExpected = 0;
        if (!cancel) {
            int flags = sectionData.readUnsignedByte();
            outOfNetwork = (flags & 0x80) != 0;
            programSplice = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            immediate = (flags & 0x10) != 0;
            if (programSplice && !immediate) {
                programSplicePts = TimeSignalCommand.parsePtsTime(sectionData, ptsAdjustment);
            }
            // Each component's tag and splice time are read only to skip past them and are then
            // dropped: this stub keeps no component list, unlike media3's SpliceInsertCommand,
            // which stores every component's tag, its splice time and its adjusted playback
            // position.
            if (!programSplice) {
                int componentCount = sectionData.readUnsignedByte();
                for (int i = 0; i < componentCount; i++) {
                    sectionData.readUnsignedByte();
                    if (!immediate) {
                        TimeSignalCommand.parsePtsTime(sectionData, ptsAdjustment);
                    }
                }
            }
            if (durationFlag) {
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 0x80) != 0;
                long breakDuration90khz = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
                breakDurationUs = breakDuration90khz * 1000 / 90;
            }
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        }
        long positionUs = programSplicePts == -9223372036854775807L ? programSplicePts : timestampAdjuster.adjustTsTimestamp(programSplicePts);
        return new subtype2(spliceEventId, cancel, outOfNetwork, programSplice, immediate, programSplicePts, positionUs,
                autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
    }
}
