/*
 * Style resource ids, copied from the app's R class when this class initialises. The fields are
 * not final, so each is a plain static copy of the id.
 */
package unnamed;

import com.seldetia.R;

/** Style resource ids the screens read. */
public abstract class ThemeRes {
    public static int alertTheme = R.style.alertTheme;
    public static int creditDialogTheme = R.style.creditDialogTheme;
    public static int errorTextAppearance = R.style.errorTextAppearance;
    public static int dialogTheme = R.style.dialogTheme;
    public static int genre_selector_sheet = R.style.genre_selector_sheet;
    /**
     * h holds the id of the accountDialogTheme style.
     */
    public static int h = R.style.accountDialogTheme;
    public static int playerDialog = R.style.playerDialog;
    public static int selection_dialog = R.style.selection_dialog;
}
