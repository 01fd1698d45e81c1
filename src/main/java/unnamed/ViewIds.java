package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int viewId = 2131362587;

    public static int splashLogo = R.id.splashLogo;
    public static int actionCastQueue = R.id.actionCastQueue;
    public static int actionCastSettings = R.id.actionCastSettings;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int navigationAccount = R.id.navigationAccount;
    public static int navigationBrowse = R.id.navigationBrowse;
    public static int navigationDiscover = R.id.navigationDiscover;
    public static int navigationHome = R.id.navigationHome;
    public static int navigationLive = R.id.navigationLive;
    public static int navigationReels = R.id.navigationReels;
    public static int toolbarCastButton = R.id.toolbarCastButton;
}
