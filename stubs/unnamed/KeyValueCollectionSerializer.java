// Stand-in for kotlinx.serialization's MapLikeSerializer (library internal; its sealed-class constructor cannot be called
// from Java), written from its subclass MapSerializer: writes each entry as a key element and a value element and
// reads the pairs back into the Map builder.
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a map-like collection as alternating key and value elements (entry i at indices 2i and
 * 2i+1), then reads them back into builder(), cast to Map, before toResult.
 */
public abstract class KeyValueCollectionSerializer implements KSerializer {
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public KeyValueCollectionSerializer(KSerializer keySerializer, KSerializer valueSerializer, Object marker) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    public abstract int collectionSize(Object collection);

    public abstract Iterator collectionIterator(Object collection);

    public abstract Object builder();

    public abstract int builderSize(Object builder);

    public abstract void checkCapacity(Object builder, int size);

    public abstract Object toBuilder(Object collection);

    public abstract Object toResult(Object builder);

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(value);
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            composite.encodeSerializableElement(descriptor, index++, keySerializer, entry.getKey());
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, entry.getValue());
        }
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Object builder = builder();
        Map map = (Map) builder;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(descriptor);
            checkCapacity(builder, size);
            for (int i = 0; i < size * 2; i += 2) {
                Object key = composite.decodeSerializableElement(descriptor, i, keySerializer, null);
                map.put(key, composite.decodeSerializableElement(descriptor, i + 1, valueSerializer, null));
            }
        } else {
            int index;
            while ((index = composite.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE) {
                Object key = composite.decodeSerializableElement(descriptor, index, keySerializer, null);
                // kotlinx.serialization requires this index to be the key's index plus one and
                // throws otherwise; this stub takes whatever index comes next, unchecked.
                int valueIndex = composite.decodeElementIndex(descriptor);
                map.put(key, composite.decodeSerializableElement(descriptor, valueIndex, valueSerializer, null));
            }
        }
        composite.endStructure(descriptor);
        return toResult(builder);
    }
}
