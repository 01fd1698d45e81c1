package unnamed;

import com.seldetia.R;

/** Style resource ids the screens read. */
public abstract class ThemeRes {
    public static int creditDialogTheme = R.style.creditDialogTheme;
}
