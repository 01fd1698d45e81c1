// Stand-in for kotlinx.serialization's CollectionLikeSerializer (library internal; its sealed-class constructor cannot be
// called from Java), written from its subclasses CollectionSerializer and ArrayListSerializer: writes a collection's
// elements with the element serializer and reads them back into a builder.
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionLikeSerializerBase implements KSerializer {
    public final KSerializer elementSerializer;

    public CollectionLikeSerializerBase(KSerializer elementSerializer, Object marker) {
        this.elementSerializer = elementSerializer;
    }

    public abstract int getSize(Object collection);

    public abstract Iterator getIterator(Object collection);

    public abstract Object newBuilder();

    public abstract int builderSize(Object builder);

    public abstract void checkCapacity(Object builder, int size);

    public abstract Object toBuilder(Object collection);

    public abstract Object toResult(Object builder);

    public abstract void insertItem(Object builder, int index, Object element);

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = getSize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = getIterator(value);
        for (int i = 0; i < size; i++) {
            composite.encodeSerializableElement(descriptor, i, elementSerializer, iterator.next());
        }
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Object builder = newBuilder();
        int start = builderSize(builder);
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        if (composite.decodeSequentially()) {
            // A negative size just reads no elements here, whereas kotlinx.serialization's readAll
            // fails with require(size >= 0) when decoding sequentially.
            int size = composite.decodeCollectionSize(descriptor);
            checkCapacity(builder, size);
            for (int i = 0; i < size; i++) {
                insertItem(builder, start + i, composite.decodeSerializableElement(descriptor, i, elementSerializer, null));
            }
        } else {
            int index;
            while ((index = composite.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE) {
                insertItem(builder, start + index, composite.decodeSerializableElement(descriptor, index, elementSerializer, null));
            }
        }
        composite.endStructure(descriptor);
        return toResult(builder);
    }
}
