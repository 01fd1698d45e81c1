package unnamed;

import com.seldetia.R;

public abstract class ViewIds {

    /**
     * Public, static and not final, so it can be reassigned and is not inlined into callers.
     */
    public static int actionCastQueue = R.id.actionCastQueue;
    public static int actionCastSettings = R.id.actionCastSettings;
    public static int adBannerContainer = R.id.adBannerContainer;
    public static int applovinBannerContainer = R.id.applovinBannerContainer;
    public static int appodealBannerContainer = R.id.appodealBannerContainer;
    public static int bannerLayout = R.id.bannerLayout;
    public static int bottomNavigation = R.id.bottomNavigation;
    public static int buttonLater = R.id.buttonLater;
    public static int buttonUpdate = R.id.buttonUpdate;
    public static int buyButton = R.id.buyButton;
    public static int buyButtonLabel = R.id.buyButtonLabel;
    public static int cardContent = R.id.cardContent;
    public static int closeButton = R.id.closeButton;
    public static int close_button = R.id.close_button;
    public static int contentLayout = R.id.contentLayout;
    public static int continueButton = R.id.continueButton;
    public static int creditBalance = R.id.creditBalance;
    public static int creditHeader = R.id.creditHeader;
    public static int creditInstruction = R.id.creditInstruction;
    public static int creditPoster = R.id.creditPoster;
    public static int creditSubheader = R.id.creditSubheader;
    public static int creditTitle = R.id.creditTitle;
    public static int creditsNeeded = R.id.creditsNeeded;
    public static int customBannerContainer = R.id.customBannerContainer;
    public static int device_name = R.id.device_name;
    public static int device_remove = R.id.device_remove;
    public static int devices_list = R.id.devices_list;
    public static int devices_message = R.id.devices_message;
    public static int downloadsEmpty = R.id.downloadsEmpty;
    public static int downloadsList = R.id.downloadsList;
    public static int floatingCard = R.id.floatingCard;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int genre_list = R.id.genre_list;
    public static int genre_title = R.id.genre_title;
    public static int headerIcon = R.id.headerIcon;
    public static int ironsourceBannerContainer = R.id.ironsourceBannerContainer;
    public static int item_number = R.id.item_number;
    public static int item_root = R.id.item_root;
    public static int item_subtitle = R.id.item_subtitle;
    public static int item_title = R.id.item_title;
    public static int layoutInfo = R.id.layoutInfo;
    public static int layoutProgress = R.id.layoutProgress;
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
    public static int progressBar = R.id.progressBar;
    public static int recyclerView = R.id.recyclerView;
    public static int rootLayout = R.id.rootLayout;
    public static int spendButton = R.id.spendButton;
    public static int splashLogo = R.id.splashLogo;
    public static int suggestion_container = R.id.suggestion_container;
    public static int suggestion_text = R.id.suggestion_text;
    public static int textCurrentVersion = R.id.textCurrentVersion;
    public static int textForceNotice = R.id.textForceNotice;
    public static int textLatestVersion = R.id.textLatestVersion;
    public static int textMessage = R.id.textMessage;
    public static int textPercent = R.id.textPercent;
    public static int textStatus = R.id.textStatus;
    public static int textTitle = R.id.textTitle;
    public static int toolbarCastButton = R.id.toolbarCastButton;
    public static int unityBannerContainer = R.id.unityBannerContainer;
    public static int viewId = 2131362587;
    public static int vungleBannerContainer = R.id.vungleBannerContainer;
    public static int watchButton = R.id.watchButton;
    public static int zenvovelBannerContainer = R.id.zenvovelBannerContainer;
}
