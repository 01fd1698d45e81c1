/*
 * Relays a PixelCopy result to a PixelCopyListener: code 0 (PixelCopy.SUCCESS) passes the filled
 * bitmap to onCopied, and any other code calls onCopyFailed.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PixelCopyCallback
    implements android.view.PixelCopy.OnPixelCopyFinishedListener {

    public final Bitmap bitmap;
    public final PixelCopyListener listener;

    public PixelCopyCallback( PixelCopyListener listener,
        Bitmap bitmap ) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished( int copyResult ) {
        if( copyResult == 0 ) {
            listener.onCopied( bitmap );
        } else {
            listener.onCopyFailed();
        }
    }
}
