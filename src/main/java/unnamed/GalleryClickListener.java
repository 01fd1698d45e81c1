/*
 * Click handler for a gallery option view. It reports ImageSource.GALLERY to the
 * ImageSourceCallback and then dismisses the AlertDialog it was built with.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class GalleryClickListener implements View.OnClickListener {
  public final ImageSourceCallback callback;
  public final AlertDialog dialog;

  public GalleryClickListener(ImageSourceCallback callback, AlertDialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The callback fires before dismiss(), so it runs while the dialog is still showing.
    this.callback.onResult(ImageSource.GALLERY);
    this.dialog.dismiss();
  }
}
