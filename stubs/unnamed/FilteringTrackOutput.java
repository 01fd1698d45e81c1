// Stand-in for media3's SubtitleTranscodingTrackOutput (package-private in androidx.media3.extractor.text), written from
// its caller TrackOutputFilter: wraps a text track's output; here samples pass through unparsed to the wrapped output.
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.IOException;

public final class FilteringTrackOutput implements TrackOutput2 {
    private final TrackOutput2 delegate;
    private final SubtitleParser.Factory subtitleParserFactory;

    public FilteringTrackOutput(TrackOutput2 delegate, SubtitleParser.Factory subtitleParserFactory) {
        this.delegate = delegate;
        this.subtitleParserFactory = subtitleParserFactory;
    }

    public void finish(boolean sawOtherTracks) {
    }

    @Override
    public void setFormat(Format format) {
        // Format passes on unchanged and the factory goes unused; media3 instead turns a supported
        // text format into its cues format and parses samples.
        delegate.setFormat(format);
    }

    @Override
    public int readInput(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        return delegate.readInput(input, length, allowEndOfInput, sampleDataPart);
    }

    @Override
    public void appendSample(ParsableByteArray data, int length, int sampleDataPart) {
        delegate.appendSample(data, length, sampleDataPart);
    }

    @Override
    public void sendSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        delegate.sendSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
