package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int actionCastQueue = R.id.actionCastQueue;
    public static int actionCastSettings = R.id.actionCastSettings;
    public static int buyButton = R.id.buyButton;
    public static int buyButtonLabel = R.id.buyButtonLabel;
    public static int closeButton = R.id.closeButton;
    public static int close_button = R.id.close_button;
    public static int creditBalance = R.id.creditBalance;
    public static int creditHeader = R.id.creditHeader;
    public static int creditInstruction = R.id.creditInstruction;
    public static int creditPoster = R.id.creditPoster;
    public static int creditSubheader = R.id.creditSubheader;
    public static int creditTitle = R.id.creditTitle;
    public static int creditsNeeded = R.id.creditsNeeded;
    public static int device_name = R.id.device_name;
    public static int device_remove = R.id.device_remove;
    public static int devices_list = R.id.devices_list;
    public static int devices_message = R.id.devices_message;
    public static int floatingCard = R.id.floatingCard;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int genre_list = R.id.genre_list;
    public static int genre_title = R.id.genre_title;
    public static int item_number = R.id.item_number;
    public static int item_root = R.id.item_root;
    public static int item_subtitle = R.id.item_subtitle;
    public static int item_title = R.id.item_title;
    public static int loadingProgress = R.id.loadingProgress;
    public static int loadingView = R.id.loadingView;
    public static int login_button = R.id.login_button;
    public static int login_email = R.id.login_email;
    public static int login_facebook = R.id.login_facebook;
    public static int login_forgot = R.id.login_forgot;
    public static int login_form = R.id.login_form;
    public static int login_google = R.id.login_google;
    public static int login_password = R.id.login_password;
    public static int login_progress = R.id.login_progress;
    public static int login_register = R.id.login_register;
    public static int navigationAccount = R.id.navigationAccount;
    public static int navigationBrowse = R.id.navigationBrowse;
    public static int navigationDiscover = R.id.navigationDiscover;
    public static int navigationHome = R.id.navigationHome;
    public static int navigationLive = R.id.navigationLive;
    public static int navigationReels = R.id.navigationReels;
    public static int spendButton = R.id.spendButton;
    public static int splashLogo = R.id.splashLogo;
    public static int suggestion_container = R.id.suggestion_container;
    public static int suggestion_text = R.id.suggestion_text;
    public static int toolbarCastButton = R.id.toolbarCastButton;
    public static int viewId = 2131362587;
    public static int watchButton = R.id.watchButton;
}
