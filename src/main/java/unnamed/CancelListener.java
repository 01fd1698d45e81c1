/*
 * Reports null to the ImageSourceCallback when a dialog is cancelled, meaning no image source was
 * picked.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
  public final ImageSourceCallback callback;

  public CancelListener(ImageSourceCallback callback) {
    this.callback = callback;
  }

  @Override // android.content.DialogInterface.OnCancelListener
  public final void onCancel(DialogInterface dialog) {
    // Null is the same "no choice" result that NegativeClickListener sends.
    this.callback.onResult(null);
  }
}
