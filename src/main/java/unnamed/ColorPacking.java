/*
 * Packs three channels into one int, with red in bits 0–7, green in 8–15 and blue in 16–23, and
 * reads them back with shifts and masks. For example, packRgb(1, 2, 3) gives 0x030201. Inputs are
 * not masked, so a channel above 255 spills into the next channel's bits.
 */
package unnamed;

public abstract class ColorPacking {
    public static final int packRgb(int red, int green, int blue) {
        return packBytes(red, green, blue);
    }

    public static final int red(int rgb) {
        return lowByte(rgb);
    }

    public static final int green(int rgb) {
        return middleByte(rgb);
    }

    public static final int blue(int rgb) {
        return highByte(rgb);
    }

    public static final int packBytes(int low, int middle, int high) {
        return low | (middle << 8) | (high << 16);
    }

    public static final int lowByte(int value) {
        return value & 255;
    }

    public static final int middleByte(int value) {
        // The shift is arithmetic, but the 255 mask keeps eight bits, so a negative packed value
        // still yields 0 to 255.
        return (value >> 8) & 255;
    }

    public static final int highByte(int value) {
        return (value >> 16) & 255;
    }
}
