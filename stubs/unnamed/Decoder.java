// Stand-in for zxing-embedded's Decoder as the copy names it; only the members the copied code calls.
package unnamed;

public interface Decoder {
    com.google.zxing.Result decode(com.google.zxing.LuminanceSource source);
    Object getDecodeHints();
}
