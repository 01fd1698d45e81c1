package unnamed;

/**
 * Codec for Long values. The untyped overloads cast, so a value of any other type throws
 * ClassCastException.
 */
public final class LongSerializer implements ValueCodec {
   public static final LongSerializer INSTANCE = new LongSerializer();

   @Override
   public int serializedSize(Object value, SerializerContext context) {
      return getSerializedSize((Long) value, context);
   }

   @Override
   public void serialize(ValueWriter out, Object value, SerializerContext context) {
      writeTo(out, (Long) value, context);
   }

   public int getSerializedSize(Long value, SerializerContext context) {
      // The size is the field tag plus the encoded value, using the same FieldSpecs.LONG that
      // writeTo uses.
      return FieldSpecs.LONG.getTagSize() + BooleanHasher.encodedSize(value);
   }

   public void writeTo(ValueWriter out, Long value, SerializerContext context) {
      out.writeField(FieldSpecs.LONG, value);
   }
}
