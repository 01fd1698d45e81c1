package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int activityEmbed = R.layout.activity_embed;
    public static int activityYoutubePlayer = R.layout.activity_youtube_player;
    public static int CARD_ITEM = R.layout.card_item;
    public static int activityConfiguration = R.layout.activity_configuration;
    public static int activityCountryRestricted = R.layout.activity_country_restricted;
    public static int activitySplash = R.layout.activity_splash;
    public static int activityUpdate = R.layout.activity_update;
    public static int activity_login = R.layout.activity_login;
    public static int activity_user_devices = R.layout.activity_user_devices;
    public static int baseActivity = R.layout.base_activity;
    public static int collectionDialog = R.layout.dialog_collection;
    public static int creditDialog = R.layout.credit_dialog;
    public static int dialog_all_results = R.layout.dialog_all_results;
    public static int dialog_genre_selector = R.layout.dialog_genre_selector;
    public static int dialogWebPromo = R.layout.dialog_web_promo;
    public static int fragment_discover = R.layout.fragment_discover;
    public static int dialog_selection = R.layout.dialog_selection;
    public static int episodeUnlockDialog = R.layout.episode_unlock_dialog;
    public static int fragmentDownloadManager = R.layout.fragment_download_manager;
    public static int fragmentList = R.layout.fragment_list;
    public static int fragmentNetworks = R.layout.fragment_networks;
    public static int genresLayout = R.layout.fragment_genres;
    public static int itemCard = R.layout.item_card;
    public static int itemDownload = R.layout.item_download;
    public static int itemLaunchLanguage = R.layout.item_launch_language;
    public static int item_genre_selector = R.layout.item_genre_selector;
    public static int item_list = R.layout.item_list;
    public static int item_search_suggestion = R.layout.item_search_suggestion;
    public static int item_user_device = R.layout.item_user_device;
    public static int playerChooserDialog = R.layout.player_chooser_dialog;
    public static int playerControls = R.layout.player_controls;
    public static int itemServerDownload = R.layout.item_server_download;
    public static int itemWatchHistory = R.layout.item_watch_history;
    public static int mediaItem = R.layout.media_item;
    public static int nativeAdItem = R.layout.native_ad_item;
    public static int playlistItem = R.layout.playlist_item;
    public static int playOptionsDialog = R.layout.play_options_dialog;
    public static int textFieldLayout = R.layout.text_field_layout;
    public static int unlockDialog = R.layout.unlock_dialog;
    public static int unlockOptionsDialog = R.layout.unlock_options_dialog;
    public static int watchOptionsDialog = R.layout.watch_options_dialog;
    public static int cardItem = R.layout.card_item;
    public static int featuredItem = R.layout.featured_item;
    public static int itemSingleChoiceOption = R.layout.item_single_choice_option;
    public static int main_toolbar = R.layout.main_toolbar;
    public static int welcomeScreen = R.layout.welcome_screen;
    public static int upcoming_titles = R.layout.upcoming_titles;
}
