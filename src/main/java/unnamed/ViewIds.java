package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int viewId = 2131362587;

    public static int splashLogo = R.id.splashLogo;
}
