package unnamed;

import com.seldetia.R;

/** String ids of the stream list's source picker. */
public abstract class Scope29 {
    public static int sourceDialogTitle = R.string.sourceDialogTitle;
}
