package unnamed;

import java.io.IOException;

/**
 * This is a PNG extractor: every call except release goes to a signature-based extractor.
 */
public final class PngExtractorWrapper implements ContainerExtractor {

    // 35152 is 0x8950, the first two bytes of the PNG signature
    public final SignatureSampleExtractor extractor = new SignatureSampleExtractor(35152, 2, "image/png");

    @Override
    public void init(ExtractorSink output) {
        this.extractor.init(output);
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long j, long j2) {
        this.extractor.seek(j, j2);
    }

    @Override
    public boolean sniff(ExtractorSource input) throws IOException {
        return this.extractor.sniff(input);
    }

    @Override
    public int read(ExtractorSource input, SeekPosition seekPosition) throws IOException {
        return this.extractor.read(input, seekPosition);
    }
}
