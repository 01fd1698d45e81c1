// Stand-in for media3's ts SectionPayloadReader in the form the copied SampleTrackWriter implements
// (tracks from the app's TrackOutput, ids from TsPayloadReader.TrackIdGenerator).
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

public interface SampleSink {
    void initialize(TimestampAdjuster clock, TrackOutput trackOutputProvider, TsPayloadReader.TrackIdGenerator trackIdGenerator);

    void writeSample(ParsableByteArray reader);
}
