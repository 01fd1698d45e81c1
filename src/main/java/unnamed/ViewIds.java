package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int viewId = 2131362587;

    public static int close_button = R.id.close_button;
    public static int genre_list = R.id.genre_list;
    public static int genre_title = R.id.genre_title;
    public static int item_number = R.id.item_number;
    public static int item_root = R.id.item_root;
    public static int item_subtitle = R.id.item_subtitle;
    public static int item_title = R.id.item_title;
    public static int login_button = R.id.login_button;
    public static int login_email = R.id.login_email;
    public static int login_facebook = R.id.login_facebook;
    public static int login_forgot = R.id.login_forgot;
    public static int login_form = R.id.login_form;
    public static int login_google = R.id.login_google;
    public static int login_password = R.id.login_password;
    public static int login_progress = R.id.login_progress;
    public static int login_register = R.id.login_register;
    public static int splashLogo = R.id.splashLogo;
}
