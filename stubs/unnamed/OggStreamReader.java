// Stand-in for media3's ogg StreamReader (package-private in androidx.media3.extractor.ogg), written from its subclass OggReader.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public abstract class OggStreamReader {
    public static class SetupData {
        public Format format;
        public PageSeeker oggSeeker;
    }

    public abstract long preparePayload(ParsableByteArray packet);

    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException;

    public void reset(boolean headerData) {
    }
}
