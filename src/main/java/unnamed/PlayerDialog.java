package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The player chooser dialog (internal player, VLC, MX Player...): a plain dialog whose layout
 * each caller sets before showing it.
 */
public class PlayerDialog extends Dialog {

    public PlayerDialog(Context context) {
        super(context);
    }

    public PlayerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
