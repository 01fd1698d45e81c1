/*
 * Parses an SCTE-35 time signal command into a 33-bit PTS time and that same time converted to a
 * playback position by a TimestampAdjuster.
 */
package unnamed;

public final class TimeSignalCommand extends SpliceCommand {

    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static TimeSignalCommand parse(androidx.media3.common.util.ParsableByteArray sectionData, long ptsAdjustment, androidx.media3.common.util.TimestampAdjuster ptsAdjuster) {
        long ptsTime = parsePtsTime(sectionData, ptsAdjustment);
        long playbackPositionUs = ptsAdjuster.adjustTsTimestamp(ptsTime);
        return new TimeSignalCommand(ptsTime, playbackPositionUs);
    }

    public static long parsePtsTime(androidx.media3.common.util.ParsableByteArray sectionData, long ptsAdjustment) {
        long firstByte = sectionData.readUnsignedByte();
        // The top bit marks that a time is present; the low bit of the same byte is PTS bit 32,
        // followed by a 32-bit unsigned int. The adjustment is added and the sum wrapped to 33
        // bits. Example: PTS 0x1FFFFFFFF plus adjustment 1 wraps to 0.
        if ((firstByte & 0x80L) != 0L) {
            long ptsTime = (1L << 32L) & ((firstByte & 0x01L) << 32L);
            ptsTime |= sectionData.readUnsignedInt();
            ptsTime += ptsAdjustment;
            return ptsTime & 0x01FFFFFFFFL;
        }
        // Without the flag, this fixed constant is returned in place of a time.
        return 0x8000000000000001L;
    }

    @Override
    public String toString() {
        return "SCTE-35 TimeSignalCommand { " + "ptsTime=" + ptsTime +
                ", playbackPositionUs= " + playbackPositionUs + " }";
    }
}
