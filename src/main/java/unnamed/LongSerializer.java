/*
 * Stateless OpenTelemetry marshaler that writes a Long as the int value field of an AnyValue
 * message, where the untyped interface methods cast and delegate to the Long overloads and the
 * computed size must match the bytes writeTo emits.
 */
package unnamed;

import java.io.IOException;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerContext;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.exporter.internal.marshal.StatelessMarshaler;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

public final class LongSerializer implements StatelessMarshaler {
   /**
    * The class keeps no state, so one shared instance serves every caller.
    */
   public static final LongSerializer INSTANCE = new LongSerializer();

   /**
    * A non-Long argument fails with ClassCastException, and a null Long throws
    * NullPointerException when unboxed.
    */
   @Override
   public int getBinarySerializedSize(Object value, MarshalerContext context) {
      return getSerializedSize((Long) value, context);
   }

   @Override
   public void writeTo(Serializer out, Object value, MarshalerContext context) throws IOException {
      writeTo(out, (Long) value, context);
   }

   public int getSerializedSize(Long value, MarshalerContext context) {
      // Tag bytes plus the varint length of the value; e.g. 1 takes one byte, while any negative
      // value takes ten.
      return AnyValue.INT_VALUE.getTagSize() + CodedOutputStream.computeInt64SizeNoTag(value);
   }

   public void writeTo(Serializer out, Long value, MarshalerContext context) throws IOException {
      out.writeInt64(AnyValue.INT_VALUE, value);
   }
}
