package unnamed;

public abstract class ColorPacking {
    public static final int packRgb(int i, int i2, int i3) {
        return packBytes(i, i2, i3);
    }

    public static final int red(int i) {
        return lowByte(i);
    }

    public static final int green(int i) {
        return middleByte(i);
    }

    public static final int blue(int i) {
        return highByte(i);
    }

    /**
     * Red occupies bits 0–7, green 8–15 and blue 16–23, e.g. packRgb(1, 2, 3) = 0x030201. Inputs
     * are not masked, so a value above 255 spills into the next channel.
     */
    public static final int packBytes(int i, int i2, int i3) {
        return i | (i2 << 8) | (i3 << 16);
    }

    public static final int lowByte(int i) {
        return i & 255;
    }

    public static final int middleByte(int i) {
        return (i >> 8) & 255;
    }

    public static final int highByte(int i) {
        return (i >> 16) & 255;
    }
}
