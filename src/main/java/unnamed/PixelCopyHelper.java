/*
 * Copies a view's on-screen pixels into a new bitmap with Android's PixelCopy and reports through
 * a PixelCopyListener. Each early failure calls onCopyFailed and returns; otherwise
 * PixelCopyCallback delivers the result on the given handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class PixelCopyHelper {

    public static final PixelCopyHelper INSTANCE = new PixelCopyHelper();

    public final void copyPixels( View view,
        Handler handler, Bitmap.Config bmConfig, PixelCopyListener listener ) {
        // PixelCopy needs API 26
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O ) {
            listener.onCopyFailed();
            return;
        }
        Window window = ViewUtils.findWindow( view );
        if( window == null ) {
            listener.onCopyFailed();
            return;
        }
        // The bounds are in window coordinates, which is what PixelCopy.request expects, and the
        // bitmap is sized to match them.
        Rect viewBounds = ViewUtils.getBoundsInWindow( view );
        Bitmap bitmap = null;
        try {
            // createBitmap throws IllegalArgumentException for a zero width or height and can run
            // out of memory; catching Throwable turns both into onCopyFailed.
            bitmap = Bitmap.createBitmap( viewBounds.width(), viewBounds.height(), bmConfig );
        } catch( Throwable th ) {
            listener.onCopyFailed();
            return;
        }
        PixelCopyCallback callback = new PixelCopyCallback( listener, bitmap );
        try {
            // A request that throws, for example on an invalid window surface, is also reported as
            // onCopyFailed.
            android.view.PixelCopy.request( window, viewBounds, bitmap, callback, handler );
        } catch( Throwable th2 ) {
            listener.onCopyFailed();
        }
    }
}
