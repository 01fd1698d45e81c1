// Stand-in for zxing-embedded's SourceData (a camera frame) as the copy names it; only the members the copied code calls.
package unnamed;

public class StreamResponse {
    public void applyCrop(android.graphics.Rect cropRect) {}
    public com.google.zxing.LuminanceSource toLuminanceSource() { return null; }
}
