// Stand-in for a pixel-copy listener (library internal), written from its callers.
package unnamed;

import android.graphics.Bitmap;

public interface PixelCopyListener {
    void onCopied(Bitmap bitmap);
    void onCopyFailed();
}
