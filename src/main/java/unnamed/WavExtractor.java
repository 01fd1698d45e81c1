/*
 * Extractor that recognises a RIFF container tagged WEBP. It hands initialisation, reading and
 * seeking to a SingleSampleExtractor set up for the WebP image MIME type, so the whole file is
 * output as one sample.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;

public final class WavExtractor implements Extractor {
    /**
     * Reused four-byte buffer for the header checks, reset before each peek.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, MimeTypes.IMAGE_WEBP);

    @Override
    public void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public int read(androidx.media3.extractor.ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public boolean sniff(androidx.media3.extractor.ExtractorInput input) throws IOException {
        this.scratch.reset(4);
        // Peeking leaves the read position unchanged, so after a failed sniff another extractor
        // can inspect the same input.
        input.peekFully(this.scratch.getData(), 0, 4);
        // "RIFF"
        if (this.scratch.readUnsignedInt() != 1380533830) {
            return false;
        }
        // Skips the four bytes that lie between the two tags.
        input.advancePeekPosition(4);
        this.scratch.reset(4);
        input.peekFully(this.scratch.getData(), 0, 4);
        // "WEBP"
        return this.scratch.readUnsignedInt() == 1464156752;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }
}
