// Stand-in for camera-view's obfuscated androidx.camera.view.b (the view finder's preview transformation; camera-view 1.6.1 has no public class for it), written from its caller: an identity matrix, as no preview is shown.
package androidx.camera.view;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class b {
    public Matrix c(Size size, int rotationDegrees, Rect cropRect) { return new Matrix(); }
}
