/*
 * Ranks candidate sizes against a preferred size. getScore multiplies a width and height closeness
 * factor by the inverse cube of the aspect-ratio mismatch, so identical sizes score 1 and every
 * other positive size scores lower. scalePreview ignores the accepted size and spans the whole
 * source.
 */
package unnamed;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * Scores a size by how closely its dimensions and aspect ratio match the preferred size.
 */
public class AspectRatioStrategy extends PreviewScalingStrategy {

  public static float inverseIfBelowOne(float value) {
    return value < 1.0f ? 1.0f / value : value;
  }

  @Override
  public float getScore(Size preferredSize, Size targetSize) {
    if (preferredSize.width <= 0 || preferredSize.height <= 0) {
      return 0;
    }
    final float sizeRatio = preferredSize.width * 1.0f / targetSize.width;
    final float heightRatio = preferredSize.height * 1.0f / targetSize.height;
    // E.g. preferred 1920x1080 against 1280x720: both ratios are 1.5, so sizeScore is 1/1.5/1.5 ≈
    // 0.44, and the equal aspect ratios leave it unchanged. Against 1920x1440 the ratios 1 and
    // 0.75 give 0.75, and the aspect mismatch of 1.33 cubed (≈2.37) brings it to ≈0.32.
    final float sizeScore = 1.0f / inverseIfBelowOne(sizeRatio) / inverseIfBelowOne(heightRatio);

    float preferredSizeAspectRatio = 1.0f * preferredSize.width / preferredSize.height;
    float acceptedSizeAspectRatio = 1.0f * targetSize.width / targetSize.height;
    final float aspectRatioWithPreferred = preferredSizeAspectRatio / acceptedSizeAspectRatio;

    // Divides by the 3rd power of the aspect ratio mismatch.
    final float aspectMismatch = inverseIfBelowOne(aspectRatioWithPreferred);
    return sizeScore * (1.0f / aspectMismatch
            / aspectMismatch
            / aspectMismatch);
  }

  @Override
  public Rect scalePreview(Size acceptedSize, Size sourceSize) {
    return new Rect(0, 0, sourceSize.width, sourceSize.height);
  }
}
