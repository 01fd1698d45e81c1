/*
 * A kotlinx.serialization JSON Composer that writes short, int, long and byte values as unsigned
 * decimal text, each first converted through the matching Unsigned helper's toRaw. When appendLine
 * is true, the digits are written as a quoted JSON string; otherwise they are written as a bare
 * number.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedValueWriter extends Composer {
    public final boolean appendLine;

    public UnsignedValueWriter(InternalJsonWriter output, boolean appendLine) {
        super(output);
        this.appendLine = appendLine;
    }

    @Override
    public void print(short value) {
        String text = UnsignedShort.asString(UnsignedShort.toRaw(value));
        if (appendLine) {
            printQuoted(text);
        } else {
            print(text);
        }
    }

    @Override
    public void print(int value) {
        String text = Integer.toUnsignedString(UnsignedInt.toRaw(value));
        if (appendLine) {
            printQuoted(text);
        } else {
            print(text);
        }
    }

    @Override
    public void print(long value) {
        // Long.toUnsignedString reads the bits as unsigned, so a raw value of -1L prints as
        // 18446744073709551615.
        long unsignedValue = UnsignedLong.toRaw(value);
        if (appendLine) {
            printQuoted(Long.toUnsignedString(unsignedValue));
        } else {
            print(Long.toUnsignedString(unsignedValue));
        }
    }

    @Override
    public void print(byte value) {
        String text = UnsignedByte.asString(UnsignedByte.toRaw(value));
        if (appendLine) {
            printQuoted(text);
        } else {
            print(text);
        }
    }
}
