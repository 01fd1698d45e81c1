/*
 * Shows an AlertDialog that asks the user to pick an image source, and reports the choice through
 * ImageSourceCallback. The camera and gallery option views report CAMERA or GALLERY and dismiss
 * the dialog. Cancelling the dialog or pressing the negative button reports null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ImageSourceDialog {
  public static final ImageSourceDialog INSTANCE = new ImageSourceDialog();

  public final void show2(Context context, ImageSourceCallback callback, DismissCallback dismissCallback) {
    // getClass() null-checks context and callback; dismissCallback is not checked.
    context.getClass();
    callback.getClass();
    // The layout is inflated with no parent, and the dialog becomes its host through setView.
    View viewInflate = LayoutInflater.from(context).inflate(ResourceIdHolder2.resId, null);
    AlertDialog aVarShow = new AlertDialog.Builder(context).setTitle(ImageSourceStrings.dialogTitle).setView(viewInflate).setOnCancelListener(new CancelListener(callback)).setNegativeButton(ImageSourceStrings.negativeButton, new NegativeClickListener(callback)).setOnDismissListener(new DismissListener(dismissCallback)).show();
    // Option listeners are attached after show(), because they need the AlertDialog that show()
    // returns in order to dismiss it.
    viewInflate.findViewById(ImageSourceIds.cameraOption).setOnClickListener(new CameraClickListener(callback, aVarShow));
    viewInflate.findViewById(ImageSourceIds.galleryOption).setOnClickListener(new GalleryClickListener(callback, aVarShow));
  }
}
