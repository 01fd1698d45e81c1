/*
 * Dialog dismiss listener that ImageSourceDialog registers. Its onDismiss body takes no action.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public DismissListener(DismissCallback dismissCallback) {
  }

  @Override // android.content.DialogInterface.OnDismissListener
  public final void onDismiss(DialogInterface dialog) {
  }
}
