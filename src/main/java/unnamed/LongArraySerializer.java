package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends ArraySerializerBase implements KSerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        super(BuiltinSerializers.createArraySerializer(LongSerializer.INSTANCE));
    }

    @Override
    public void encodeElements(ArrayEncoder arrayEncoder, Object obj, int i) {
        encodeElements(arrayEncoder, (long[]) obj, i);
    }

    public void encodeElements(ArrayEncoder encoder, long[] content, int size) {
        // size must not exceed content.length, or indexing throws.
        for (int i = 0; i < size; i++) {
            encoder.encodeLong(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public int getSize(Object obj) {
        return size((long[]) obj);
    }

    public int size(long[] array) {
        return array.length;
    }

    @Override
    public long[] empty() {
        // Returns a fresh empty array on each call.
        return new long[0];
    }

    @Override
    public void decodeElement(ArrayDecoder arrayDecoder, int i, Object obj, boolean z) {
        readElement(arrayDecoder, i, (LongArrayBuilder) obj, z);
    }

    public void readElement(ArrayDecoder decoder, int index, LongArrayBuilder builder, boolean checkIndex) {
        // Values are appended, so elements must arrive in order. index only goes to the decoder,
        // and checkIndex is ignored.
        builder.append(decoder.decodeLongElement(getDescriptor(), index));
    }

    @Override
    public Object toBuilder(Object obj) {
        return wrap((long[]) obj);
    }

    public LongArrayBuilder wrap(long[] array) {
        return new LongArrayBuilder(array);
    }
}
