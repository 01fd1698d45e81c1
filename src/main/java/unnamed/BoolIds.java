package unnamed;

import com.seldetia.R;

/** Boolean resource ids the screens read. */
public abstract class BoolIds {
    public static int castEnabled = R.bool.castEnabled;
    public static int IS_TABLET = R.bool.IS_TABLET;
}
