/*
 * Singleton KSerializer for kotlin.Unit that hands the descriptor, decoding and encoding to an
 * ObjectSerializer named kotlin.Unit; deserialize drops the delegate's result and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer instance;

    public final kotlinx.serialization.internal.ObjectSerializer delegate;

    static {
        instance = new UnitSerializer();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        readUnit(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not Unit.
        Unit unit = (Unit)value;
        writeUnit(encoder, unit);
    }

    public UnitSerializer() {
        this.delegate = new kotlinx.serialization.internal.ObjectSerializer("kotlin.Unit", Unit.INSTANCE);
    }

    public void readUnit(Decoder decoder) {
        // getClass null-checks the decoder before the delegate reads from it.
        decoder.getClass();
        this.delegate.deserialize(decoder);
    }

    public void writeUnit(Encoder encoder, Unit value) {
        // Both encoder and value are null-checked before writing.
        encoder.getClass();
        value.getClass();
        this.delegate.serialize(encoder, value);
    }

}
