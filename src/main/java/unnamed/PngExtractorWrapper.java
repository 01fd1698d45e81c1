/*
 * A Media3 extractor that treats a whole PNG file as a single image sample. Every method except
 * release forwards to an inner SingleSampleExtractor. That extractor is configured with the
 * two-byte PNG signature and the "image/png" MIME type.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;

public final class PngExtractorWrapper implements Extractor {

    // 35152 is 0x8950, the first two bytes of the PNG signature
    public final SingleSampleExtractor extractor = new SingleSampleExtractor(35152, 2, "image/png");

    @Override
    public void init(ExtractorOutput output) {
        this.extractor.init(output);
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        this.extractor.seek(position, timeUs);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Sniffing compares the leading bytes of the input against the configured signature.
        return this.extractor.sniff(input);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // The result code and any seek request come straight from the inner extractor.
        return this.extractor.read(input, seekPosition);
    }
}
