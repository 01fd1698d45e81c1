package unnamed;

public final class BooleanSerializer2
        implements ValueCodec
{

    /**
     * Has no fields, so this one instance can be shared.
     */
    public static final BooleanSerializer2 instance = new BooleanSerializer2();

    /**
     * A value that is not a Boolean throws ClassCastException.
     */
    @Override
    public int computeSize(Object value, SerializerContext ctx)
    {
        return sizeOf((Boolean) value, ctx);
    }

    @Override
    public void encode(ValueWriter writer, Object value, SerializerContext ctx)
    {
        writeBoolean(writer, (Boolean) value, ctx);
    }

    /**
     * Must agree with the bytes writeBoolean produces: tag size plus value size.
     */
    public int sizeOf(Boolean msg, SerializerContext context)
    {
        int tagSize = FieldSpecs.booleanSpec.tagSize();
        int valueSize = SerializerUtils.booleanSize(msg);

        return tagSize + valueSize;
    }

    public void writeBoolean(ValueWriter output, Boolean msg, SerializerContext context)
    {
        output.writeValue(FieldSpecs.booleanSpec, msg);
    }
}
