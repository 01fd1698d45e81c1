/*
 * Serializes Kotlin UShort values using the built-in Short serializer's descriptor, wrapped as an
 * inline descriptor named kotlin.UShort. deserialize boxes the decoded short as a UShort, and
 * serialize unboxes its argument, so any value that is not a UShort throws ClassCastException.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final SerialDescriptor descriptor =
            InlineDescriptors.create("kotlin.UShort", BuiltinSerializers.serializer(ShortCompanion.INSTANCE));

    public short decodeShort(Decoder decoder) {
        return UShort.constructorImpl(decoder.B(getDescriptor()).v());
    }

    public void encodeShort(Encoder encoder, short value) {
        encoder.f(getDescriptor()).h(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return UShort.boximpl(decodeShort(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeShort(encoder, ((UShort) value).unboximpl());
    }
}
