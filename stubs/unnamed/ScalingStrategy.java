// Stand-in for zxing-embedded's camera ScalingStrategy as the copy names its methods; only the members the copied code calls.
package unnamed;

public abstract class ScalingStrategy {
    public abstract float computeScore(Size2 size, Size2 desired);
    public abstract android.graphics.Rect computeFramingRect(Size2 previewSize, Size2 viewfinderSize);
}
