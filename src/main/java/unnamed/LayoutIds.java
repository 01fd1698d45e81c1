package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int activitySplash = R.layout.activity_splash;
    public static int activity_login = R.layout.activity_login;
    public static int activity_user_devices = R.layout.activity_user_devices;
    public static int creditDialog = R.layout.credit_dialog;
    public static int item_user_device = R.layout.item_user_device;
}
