package unnamed;

import android.graphics.Rect;

/**
 * Scores a size by how closely its dimensions and aspect ratio match the preferred size.
 */
public class AspectRatioStrategy extends xkh {

  public static float inverseIfBelowOne(float value) {
    // Folds a ratio to 1 or above, so 0.5 and 2 score alike.
    return value < 1.0f ? 1.0f / value : value;
  }

  @Override
  public float c(frk preferredSize, frk targetSize) {
    if (preferredSize.b <= 0 || preferredSize.c <= 0) {
      return 0;
    }
    // For example, preferred 1920x1080 and target 1280x720 give both ratios 1.5 and a size score
    // of 1/1.5/1.5 ≈ 0.44. The aspects match, so 0.44 is returned.
    final float sizeRatio = preferredSize.b * 1.0f / targetSize.b;
    final float heightRatio = preferredSize.c * 1.0f / targetSize.c;
    final float sizeScore = 1.0f / inverseIfBelowOne(sizeRatio) / inverseIfBelowOne(heightRatio);

    float preferredSizeAspectRatio = 1.0f * preferredSize.b / preferredSize.c;
    float acceptedSizeAspectRatio = 1.0f * targetSize.b / targetSize.c;
    final float aspectRatioWithPreferred = preferredSizeAspectRatio / acceptedSizeAspectRatio;

    // Divides by the 3rd power of the aspect ratio mismatch.
    final float aspectMismatch = inverseIfBelowOne(aspectRatioWithPreferred);
    return sizeScore * (1.0f / aspectMismatch
            / aspectMismatch
            / aspectMismatch);
  }

  @Override
  public Rect d(frk acceptedSize, frk sourceSize) {
    // acceptedSize is ignored, and the full source area is used.
    return new Rect(0, 0, sourceSize.b, sourceSize.c);
  }
}
