// Stand-in for zxing-embedded's BarcodeResult; only the members the copied code calls.
package unnamed;

public class DecodeResult {
    public DecodeResult(com.google.zxing.Result result, StreamResponse sourceData) {}
    public static java.util.List findResultPoints(Object hints, StreamResponse sourceData) { return java.util.Collections.emptyList(); }
}
