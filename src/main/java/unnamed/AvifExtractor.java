package unnamed;

import java.io.IOException;

/**
 * Extracts samples from AVIF still images.
 */
public final class AvifExtractor implements FormatExtractor {

    private static final int AVIF_BRAND = 1635150182; // "avif" in ASCII
    private static final int AVIF_HEADER = 0x66747970; // "ftyp" in ASCII

    public final ParsableBytes scratch;
    public final SingleSampleParser delegate;

    public AvifExtractor() {
        scratch = new ParsableBytes(4);
        delegate = new SingleSampleParser(-1, -1, "image/avif");
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException {
        // Skips the 4-byte box size. The ftyp type and then the major brand follow, each checked
        // in turn.
        input.advancePeekPosition(4);
        // The && short-circuits, so the brand is peeked only when the header matched.
        return matchesBrand(input, AVIF_HEADER) && matchesBrand(input, AVIF_BRAND);
    }

    @Override
    public void init(MediaOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(MediaInput input, SeekPosition seekPosition) throws IOException {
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

    /**
     * Each call peeks the next 4 bytes into scratch and compares them as one big-endian int.
     */
    public final boolean matchesBrand(MediaInput input, int expectedBrand) throws IOException {
        scratch.reset(4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readInt() == expectedBrand;
    }
}
