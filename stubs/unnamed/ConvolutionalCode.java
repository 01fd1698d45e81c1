// Stand-in for the base of a table-driven code configuration (library internal), written from its subclasses.
package unnamed;

public class ConvolutionalCode {
    public final PackedBits first, second; public final int count; public final int[] offsets; public final DecoderMode mode;
    public ConvolutionalCode(PackedBits first, int count, PackedBits second, int[] offsets, DecoderMode mode) {
        this.first = first; this.count = count; this.second = second; this.offsets = offsets; this.mode = mode; }
}
