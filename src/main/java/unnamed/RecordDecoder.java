package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordDecoder extends SimpleMetadataDecoder {
    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        EventMessage record = readRecord(new androidx.media3.common.util.ParsableByteArray(buffer.array(), buffer.limit()));
        Metadata.Entry[] types = {record};
        return new Metadata(types);
    }

    public EventMessage readRecord(androidx.media3.common.util.ParsableByteArray bio) {
        String name = Preconditions.checkNotNull(bio.readNullTerminatedString());
        String desc = Preconditions.checkNotNull(bio.readNullTerminatedString());
        long oooMask = bio.readLong();
        long unknownMask = bio.readLong();
        byte[] data = Arrays.copyOfRange(bio.getData(), bio.getPosition(), bio.limit());
        return new EventMessage(name, desc, oooMask, unknownMask, data);
    }
}
