package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int viewId = 2131362587;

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
    public static int suggestion_container = R.id.suggestion_container;
    public static int suggestion_text = R.id.suggestion_text;
}
