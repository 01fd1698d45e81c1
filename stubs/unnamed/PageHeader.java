// Stand-in for media3's OggPageHeader (package-private in androidx.media3.extractor.ogg), written from its caller OggPacketReader:
// peeks one Ogg page header ("OggS", version 0, flags, segment count) and its lacing table; the caller skips headerSize bytes.
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;

public final class PageHeader {
    public int flags;
    public int segmentCount;
    public int headerSize;
    public final int[] lacingValues = new int[255];
    private final byte[] scratch = new byte[255];

    public void reset() {
        flags = 0;
        segmentCount = 0;
        headerSize = 0;
    }

    public boolean readPageHeader(ExtractorInput input) throws IOException {
        reset();
        input.resetPeekPosition();
        if (!ExtractorUtil.peekFullyQuietly(input, scratch, 0, 27, true)) {
            return false;
        }
        if (scratch[0] != 'O' || scratch[1] != 'g' || scratch[2] != 'g' || scratch[3] != 'S' || scratch[4] != 0) {
            return false;
        }
        flags = scratch[5] & 0xFF;
        segmentCount = scratch[26] & 0xFF;
        headerSize = 27 + segmentCount;
        return true;
    }

    public boolean readSegmentTable(ExtractorInput input, boolean quiet) throws IOException {
        if (!ExtractorUtil.peekFullyQuietly(input, scratch, 0, segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < segmentCount; i++) {
            lacingValues[i] = scratch[i] & 0xFF;
        }
        return true;
    }
}
