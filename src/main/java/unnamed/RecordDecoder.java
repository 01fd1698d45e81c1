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
        EventMessage eventMessage = readRecord(new androidx.media3.common.util.ParsableByteArray(buffer.array(), buffer.limit()));
        Metadata.Entry[] entries = {eventMessage};
        return new Metadata(entries);
    }

    public EventMessage readRecord(androidx.media3.common.util.ParsableByteArray emsgData) {
        String schemeIdUri = Preconditions.checkNotNull(emsgData.readNullTerminatedString());
        String value = Preconditions.checkNotNull(emsgData.readNullTerminatedString());
        long durationMs = emsgData.readLong();
        long id = emsgData.readLong();
        byte[] messageData = Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit());
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }
}
