package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int C = R.layout.fragment_account;
    public static int CARD_ITEM = R.layout.card_item;
    public static int L0 = R.layout.dialog_suggest;
    public static int P = R.layout.dialog_clear_cache;
    public static int Q = R.layout.dialog_clear_list;
    public static int U = R.layout.dialog_update;
    public static int activityConfiguration = R.layout.activity_configuration;
    public static int activityCountryRestricted = R.layout.activity_country_restricted;
    public static int activityCreditPackages = R.layout.activity_credit_packages;
    public static int activityCreditTransactions = R.layout.activity_credit_transactions;
    public static int activityEditProfile = R.layout.activity_edit_profile;
    public static int activitySettings = R.layout.activity_settings;
    public static int activitySplash = R.layout.activity_splash;
    public static int activityUpdate = R.layout.activity_update;
    public static int activity_login = R.layout.activity_login;
    public static int activity_register = R.layout.activity_register;
    public static int activity_registration_success = R.layout.activity_registration_success;
    public static int activity_user_devices = R.layout.activity_user_devices;
    public static int activity_user_requests = R.layout.activity_user_requests;
    public static int baseActivity = R.layout.base_activity;
    public static int cardItem = R.layout.card_item;
    public static int creditDialog = R.layout.credit_dialog;
    public static int dialogSuccess = R.layout.dialog_success;
    public static int dialog_genre_selector = R.layout.dialog_genre_selector;
    public static int e0 = R.layout.dialog_subscription_ended;
    public static int f0 = R.layout.dialog_coupon;
    public static int featuredItem = R.layout.featured_item;
    public static int fragmentDownloadManager = R.layout.fragment_download_manager;
    public static int itemCard = R.layout.item_card;
    public static int itemDownload = R.layout.item_download;
    public static int itemLaunchLanguage = R.layout.item_launch_language;
    public static int itemProfileActivity = R.layout.item_profile_activity;
    public static int itemServerDownload = R.layout.item_server_download;
    public static int itemSingleChoiceOption = R.layout.item_single_choice_option;
    public static int item_genre_selector = R.layout.item_genre_selector;
    public static int item_list = R.layout.item_list;
    public static int item_search_suggestion = R.layout.item_search_suggestion;
    public static int item_user_device = R.layout.item_user_device;
    public static int main_toolbar = R.layout.main_toolbar;
    public static int passwordChangedDialog = R.layout.dialog_password_changed;
    public static int passwordForget = R.layout.password_forget;
    public static int paymentDetails = R.layout.activity_payment_details;
    public static int paymentStripe = R.layout.payment_stripe;
    public static int phoneAuth = R.layout.phone_auth;
    public static int playlistItem = R.layout.playlist_item;
    public static int s0 = R.layout.dialog_privacy;
    public static int scanLoginCode = R.layout.scan_login_code;
    public static int settingsToolbar = R.layout.settings_toolbar;
    public static int textFieldLayout = R.layout.text_field_layout;
    public static int welcomeScreen = R.layout.welcome_screen;
    public static int z0 = R.layout.dialog_plans;
}
