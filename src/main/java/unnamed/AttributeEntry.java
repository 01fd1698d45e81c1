/*
 * Turns attribute key/value pairs into entries that serialize as a key-bytes field followed by a
 * typed value message. Callers reach it through create or fromAttributes for whole maps, and
 * through fromKeyValue for entries that are already parsed. Each entry computes its serialized
 * size once, in the constructor, and passes it to SizedWriter. writeTo then emits the same two
 * fields in the same order.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BiConsumer;

public final class AttributeEntry extends SizedWriter {
    
    /**
     * Shared empty results. They stand in for empty keys and empty maps, so those cases allocate
     * nothing.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final AttributeEntry[] EMPTY_ENTRIES = new AttributeEntry[0];

    public final byte[] bytes;

    public final ValueWriter value;

    public static AttributeEntry create(SourceRef attribute, Object value) {
        return createAttribute(attribute, value);
    }

    public AttributeEntry(byte[] key, ValueWriter value) {
        // The size has to be computed before the fields are assigned, because super must come
        // first. It is therefore derived from the arguments, which must be the same key and value
        // that writeTo later writes.
        super(sizeOf(key, value));

        this.bytes = key;
        this.value = value;
    }

    public static int sizeOf(byte[] key, ValueWriter value) {
        return SizeUtil.sizeBytes(KeyValueFields.KEY, key)
                + SizeUtil.sizeMessage(KeyValueFields.VALUE, value);
    }

    public static AttributeEntry createAttribute(
            SourceRef attribute, Object value) {
        byte[] keyBytes;

        // The key encoding is chosen in this order: an empty key gives the shared empty array, a
        // TypedKey supplies its own bytes, and any other key is encoded as UTF-8.
        if (attribute.getKey().isEmpty()) {
            // empty keys are written as empty bytes
            keyBytes = EMPTY_BYTES;
        } else if (attribute instanceof TypedKey) {
            keyBytes = ((TypedKey) attribute).getKeyBytes();
        } else {
            keyBytes = attribute.getKey().getBytes(StandardCharsets.UTF_8);
        }

        // The declared type picks the writer, and the value is cast to match it. A value whose
        // runtime class disagrees with the type fails with ClassCastException, and a null type
        // fails in the enum switch itself.
        switch (attribute.getType()) {
            case STRING:
                return new AttributeEntry(keyBytes, StringValueWriter.create((String) value));
            case BOOLEAN:
                return new AttributeEntry(keyBytes, BooleanValueWriter.create((Boolean) value));
            case DOUBLE:
                return new AttributeEntry(keyBytes, DoubleValueWriter.create((Double) value));
            case LONG:
                return new AttributeEntry(keyBytes, LongValueWriter.create((Long) value));
            case STRING_ARRAY:
                return new AttributeEntry(keyBytes, ArrayValueWriter.ofStrings((List<String>) value));
            case BOOLEAN_ARRAY:
                return new AttributeEntry(keyBytes, ArrayValueWriter.ofBooleans((List<Boolean>) value));
            case DOUBLE_ARRAY:
                return new AttributeEntry(keyBytes, ArrayValueWriter.ofDoubles((List<Double>) value));
            case LONG_ARRAY:
                return new AttributeEntry(keyBytes, ArrayValueWriter.ofLongs((List<Long>) value));
        }

        // Reached only for a type that no case covers. The return exists only to satisfy the
        // compiler.
        Checks.fail("Unsupported attribute type.");
        return null; // Make compiler happy.
    }

    public static AttributeEntry[] fromAttributes(AttributeMap attributes) {
        if (attributes.isEmpty()) {
            return EMPTY_ENTRIES;
        }

        // The array is sized to the map. The anonymous consumer keeps its own counter because a
        // lambda cannot mutate a local, so entries land in the map's forEach order.
        AttributeEntry[] result = new AttributeEntry[attributes.size()];
        attributes.forEach(new BiConsumer() {
            int i = 0;
            public void put(SourceRef key, Object value) {
                result[i++] = AttributeEntry.create(key, value);
            }

            @Override
            public void accept(Object key, Object value) {
                put((SourceRef) key, value);
            }
        });
        return result;
    }

    /** Creates a new instance of AttributeEntry from the corresponding KeyValueEntry. */
    public static AttributeEntry fromKeyValue(KeyValueEntry proto) {
        // The key string is re-encoded as UTF-8, and the parsed value is wrapped in AnyValueWriter
        // whatever its type.
        return new AttributeEntry(proto.getKey().getBytes(StandardCharsets.UTF_8), AnyValueWriter.create(proto.getValue()));
    }

    @Override
    public void writeTo(ProtoSerializer output) {
        output.writeBytes(KeyValueFields.KEY, this.bytes);
        output.writeMessage(KeyValueFields.VALUE, this.value);
    }
}
