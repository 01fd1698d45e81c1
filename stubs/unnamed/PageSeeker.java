// Stand-in for media3's OggSeeker (package-private in androidx.media3.extractor.ogg), written from its implementer in OggReader.
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public interface PageSeeker {
    long read(ExtractorInput input) throws IOException;

    SeekMap createSeekMap();

    void startSeek(long targetGranule);
}
