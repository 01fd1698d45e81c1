/*
 * Serializes a Boolean as the bool_value field of an OpenTelemetry AnyValue message through the
 * stateless marshaler interface. The two interface methods cast their Object argument to Boolean
 * and hand it to sizeOf and writeBoolean. These two must agree, because the size reported
 * beforehand has to match the bytes that writeBool emits. The shared instance holds no state.
 */
package unnamed;

import java.io.IOException;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerContext;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.exporter.internal.marshal.StatelessMarshaler;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

public final class BooleanSerializer2
        implements StatelessMarshaler
{

    public static final BooleanSerializer2 instance = new BooleanSerializer2();

    @Override
    public int getBinarySerializedSize(Object value, MarshalerContext ctx)
    {
        return sizeOf((Boolean) value, ctx);
    }

    @Override
    public void writeTo(Serializer writer, Object value, MarshalerContext ctx) throws IOException
    {
        writeBoolean(writer, (Boolean) value, ctx);
    }

    public int sizeOf(Boolean msg, MarshalerContext context)
    {
        int tagSize = AnyValue.BOOL_VALUE.getTagSize();
        // A protobuf bool is encoded as a one-byte varint, so the total is the field's tag size
        // plus one.
        int valueSize = CodedOutputStream.computeBoolSizeNoTag(msg);

        return tagSize + valueSize;
    }

    public void writeBoolean(Serializer output, Boolean msg, MarshalerContext context) throws IOException
    {
        output.writeBool(AnyValue.BOOL_VALUE, msg);
    }
}
