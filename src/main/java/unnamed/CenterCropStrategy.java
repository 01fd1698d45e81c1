/*
 * Scores candidate camera preview sizes and computes the crop rectangle for a center-crop display.
 * scaleCrop enlarges a size until it covers the target, getScore favours sizes that need little
 * scaling, and scalePreview offsets the scaled preview so its middle lines up with the target.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

public class CenterCropStrategy extends PreviewScalingStrategy {
    public static final String TAG;

    @Override
    public float getScore(Size landscapeSize, Size size) {
        // Zero or negative dimensions score 0, below any usable size, whose score is always
        // positive.
        if (landscapeSize.width <= 0 || landscapeSize.height <= 0) {
            return 0.0F;
        }
        Size sampledSize = landscapeSize.scaleCrop(size);
        float sampledWidth = (float)sampledSize.width;
        float landscapeWidth = (float)landscapeSize.width;
        // Ratio of the cropped width to the raw width; above 1 means the preview must be enlarged,
        // which is penalised next, e.g. 2 becomes 0.5^1.1 ≈ 0.47.
        float zoomFactor = sampledWidth * 1.0F / landscapeWidth;
        if (zoomFactor > 1.0F) {
            zoomFactor = (float)Math.pow((double)(1.0F / zoomFactor), 1.1D);
        }

        // Example: wanted 800x800, scaled 1000x800 gives 1.25 × 1.0 = 1.25. zoomMetric is then
        // 1/1.25³ ≈ 0.512.
        float sizeMetric = (float)sampledSize.width * 1.0F / (float)size.width * ((float)sampledSize.height * 1.0F / (float)size.height);
        float zoomMetric = 1.0F / sizeMetric / sizeMetric / sizeMetric;
        return zoomFactor * zoomMetric;
    }

    @Override
    public Rect scalePreview(Size previewSize, Size wantedSize) {
        Size sampledSize = previewSize.scaleCrop(wantedSize);
        Log.i(TAG, "Preview: " + previewSize + "; Scaled: " + sampledSize + "; Want: " + wantedSize);
        // Half the overflow on each axis. For example, 1000x800 scaled into 800x800 gives dx 100,
        // dy 0 and Rect(-100, 0, 900, 800). Odd overflows lose one pixel to integer division.
        int dx = (sampledSize.width - wantedSize.width) / 2;
        int dy = (sampledSize.height - wantedSize.height) / 2;
        return new Rect(-dx, -dy, sampledSize.width - dx, sampledSize.height - dy);
    }

    static {
        TAG = "cd9";
    }
}
