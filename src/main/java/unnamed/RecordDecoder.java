package unnamed;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordDecoder extends BufferDecoder {
    @Override
    public SpliceInfo decode(DecodeInput inputBuffer, ByteBuffer buffer) {
        MessageRecord record = readRecord(new androidx.media3.common.util.ParsableByteArray(buffer.array(), buffer.limit()));
        SpliceInfo.SpliceCommandType[] types = {record};
        return new SpliceInfo(types);
    }

    public MessageRecord readRecord(androidx.media3.common.util.ParsableByteArray bio) {
        String name = Preconditions.checkNotNull(bio.readString());
        String desc = Preconditions.checkNotNull(bio.readString());
        long oooMask = bio.readLong();
        long unknownMask = bio.readLong();
        byte[] data = Arrays.copyOfRange(bio.getData(), bio.getPosition(), bio.getLimit());
        return new MessageRecord(name, desc, oooMask, unknownMask, data);
    }
}
