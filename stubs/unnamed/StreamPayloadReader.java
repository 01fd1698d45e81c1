// Stand-in for media3's ts ElementaryStreamReader in the form the copied AdtsReader implements
// (tracks from the app's TrackOutput, ids from TsPayloadReader.TrackIdGenerator, a seekable flag).
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface StreamPayloadReader {
    void consume(ParsableByteArray data);

    void createTracks(TrackOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

    void packetStarted(long timeUs, int flags);

    void seek();

    void setSeekable(boolean isSeekable);
}
