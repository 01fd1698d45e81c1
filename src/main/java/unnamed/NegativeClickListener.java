/*
 * Negative-button handler that reports null to the ImageSourceCallback, the same result as
 * cancelling.
 */
package unnamed;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
  public final ImageSourceCallback callback;

  public NegativeClickListener(ImageSourceCallback callback) {
    this.callback = callback;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    // No dismiss call is needed here, because AlertDialog buttons dismiss the dialog on their own.
    this.callback.onResult(null);
  }
}
