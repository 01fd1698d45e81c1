/*
 * Recognizes AVIF input by peeking at its leading bytes and hands all other work to a
 * SingleSampleExtractor, so the whole input becomes one sample of type image/avif. sniff only
 * peeks and consumes nothing, while init, read and seek pass straight through to the delegate.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;

/**
 * Extracts samples from AVIF still images.
 */
public final class AvifExtractor implements Extractor {

    private static final int AVIF_BRAND = 1635150182; // "avif" in ASCII
    private static final int AVIF_HEADER = 0x66747970; // "ftyp" in ASCII

    public final ParsableByteArray scratch;
    public final SingleSampleExtractor delegate;

    public AvifExtractor() {
        scratch = new ParsableByteArray(4);
        delegate = new SingleSampleExtractor(-1, -1, "image/avif");
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skips the first four bytes, so the two checks read bytes 4 to 7 and then 8 to 11,
        // because each peekFully moves the peek position on by four.
        input.advancePeekPosition(4);
        // The && stops after a header mismatch, so the brand bytes are peeked only when the header
        // matched.
        return matchesBrand(input, AVIF_HEADER) && matchesBrand(input, AVIF_BRAND);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        // No resources to release.
    }

    public final boolean matchesBrand(ExtractorInput input, int expectedBrand) throws IOException {
        // Position goes back to 0 and the limit to 4, so readInt takes exactly the freshly peeked
        // bytes as one big-endian int.
        scratch.reset(4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readInt() == expectedBrand;
    }
}
