package unnamed;

/**
 * Every overload writes the value as unsigned decimal text. It goes through writeLine when
 * appendLine is set, otherwise through write.
 */
public final class UnsignedValueWriter extends ValueWriter {
    public final boolean appendLine;

    public UnsignedValueWriter(OutputSink output, boolean appendLine) {
        super(output);
        this.appendLine = appendLine;
    }

    @Override
    public void writeShort(short value) {
        String text = UnsignedShort.asString(UnsignedShort.toRaw(value));
        if (appendLine) {
            writeLine(text);
        } else {
            write(text);
        }
    }

    @Override
    public void writeInt(int value) {
        // toUnsignedString reads all 32 bits as unsigned, so the text never has a minus sign.
        String text = Integer.toUnsignedString(UnsignedInt.toRaw(value));
        if (appendLine) {
            writeLine(text);
        } else {
            write(text);
        }
    }

    @Override
    public void writeLong(long value) {
        long unsignedValue = UnsignedLong.toRaw(value);
        if (appendLine) {
            // Reads all 64 bits as unsigned, so the text never has a minus sign.
            writeLine(Long.toUnsignedString(unsignedValue));
        } else {
            write(Long.toUnsignedString(unsignedValue));
        }
    }

    @Override
    public void writeByte(byte value) {
        String text = UnsignedByte.asString(UnsignedByte.toRaw(value));
        if (appendLine) {
            writeLine(text);
        } else {
            write(text);
        }
    }
}
