package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int activitySplash = R.layout.activity_splash;
    public static int activity_login = R.layout.activity_login;
    public static int item_search_suggestion = R.layout.item_search_suggestion;
}
