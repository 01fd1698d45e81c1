/*
 * kotlinx.serialization serializer for long[] built on PrimitiveArraySerializer. The base drives
 * encoding and decoding, while this class supplies the per-element write, the array length, an
 * empty array, a per-element read that appends to a LongArrayBuilder, and the wrapping of an
 * existing array into a builder. INSTANCE is a shared singleton.
 */
package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        // The base receives the built-in Long serializer as its element serializer.
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }

    @Override
    public void writeContent(CompositeEncoder arrayEncoder, Object obj, int i) {
        encodeElements(arrayEncoder, (long[]) obj, i);
    }

    public void encodeElements(CompositeEncoder encoder, long[] content, int size) {
        for (int i = 0; i < size; i++) {
            // Each element is written at its own index under this serializer's descriptor; only
            // the first size entries are written.
            encoder.encodeLongElement(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public int collectionSize(Object obj) {
        return size((long[]) obj);
    }

    public int size(long[] array) {
        return array.length;
    }

    @Override
    public long[] empty() {
        // A new zero-length array is returned on each call.
        return new long[0];
    }

    @Override
    public void readElement(CompositeDecoder arrayDecoder, int i, PrimitiveArrayBuilder obj, boolean z) {
        readElement(arrayDecoder, i, (LongArrayBuilder) obj, z);
    }

    public void readElement(CompositeDecoder decoder, int index, LongArrayBuilder builder, boolean checkIndex) {
        // Values are appended in the order the decoder yields them; index only tells the decoder
        // which slot to read, and checkIndex is not consulted.
        builder.append$kotlinx_serialization_core(decoder.decodeLongElement(getDescriptor(), index));
    }

    @Override
    public Object toBuilder(Object obj) {
        return wrap((long[]) obj);
    }

    public LongArrayBuilder wrap(long[] array) {
        // The builder starts from the given array's contents, so later reads append after them.
        return new LongArrayBuilder(array);
    }
}
