/*
 * A long-valued accessor. Its generic getValue and setValue box and unbox through readLong and
 * writeLong, and setValue accepts any Number, converting it with longValue.
 */
package unnamed;

public abstract interface LongValueAccessor
        extends ValueAccessor, NumberAccessor
{
    @Override
    public abstract long readLong();

    public abstract void writeLong(long value);

    @Override
    default
    public Long getValue()
    {
        return Long.valueOf(readLong());
    }

    @Override
    default
    public void setValue(Object value)
    {
        setLongValue(((Number)value).longValue());
    }

    default
    public void setLongValue(long value)
    {
        writeLong(value);
    }
}
