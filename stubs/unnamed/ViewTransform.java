// Stand-in for camera-view's transform base under the copy's name (camera-view 1.6.1 has no public class for it): keeps the target aspect ratio.
package unnamed;

import android.util.Rational;

public abstract class ViewTransform {
    private Rational targetAspectRatio;

    public void setTargetAspectRatio(Rational targetAspectRatio) { this.targetAspectRatio = targetAspectRatio; }

    public Rational getTargetAspectRatio() { return targetAspectRatio; }
}
