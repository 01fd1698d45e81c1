/*
 * Keeps a transform matrix for a view finder, recomputed from a size, a rotation and the stored
 * crop rect; both fields are guarded by this object's lock.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.utils.Threads;

public class ViewFinderTransform extends ViewTransform {
    public static final PointF CENTER_POINT = new PointF(2.0f, 2.0f);
    public final androidx.camera.view.b viewFinder;

    public Matrix transformMatrix;
    public Rect cropRect = null;

    public ViewFinderTransform(androidx.camera.view.b viewFinder) {
        this.viewFinder = viewFinder;
    }

    public void updateTransform(Size size, int rotationDegrees) {
        // Must run on the main thread; checkMainThread enforces this.
        Threads.checkMainThread();
        synchronized (this) {
            // A zero width or height, or no crop rect yet, clears the matrix, so setCropRect must
            // be called before any matrix can exist.
            if (size.getWidth() == 0 || size.getHeight() == 0 || cropRect == null) {
                transformMatrix = null;
                return;
            }

            transformMatrix = this.viewFinder.c(size, rotationDegrees, cropRect);

        }
    }


    public void setCropRect(Rect cropRect) {
        // The target aspect ratio comes from the crop size before the rect is stored, so a 1920 by
        // 1080 crop gives a 1920:1080 ratio. The matrix is not recomputed here.
        setTargetAspectRatio(new Rational(cropRect.width(), cropRect.height()));
        synchronized (this) {
            this.cropRect = cropRect;
        }
    }


}
