package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int activityEpisodeDetails = R.layout.activity_episode_details;
    public static int CARD_ITEM = R.layout.card_item;
    public static int activityConfiguration = R.layout.activity_configuration;
    public static int activityCountryRestricted = R.layout.activity_country_restricted;
    public static int activitySplash = R.layout.activity_splash;
    public static int activityUpdate = R.layout.activity_update;
    public static int activity_login = R.layout.activity_login;
    public static int activity_user_devices = R.layout.activity_user_devices;
    public static int baseActivity = R.layout.base_activity;
    public static int creditDialog = R.layout.credit_dialog;
    public static int details_toolbar = R.layout.details_toolbar;
    public static int detailsToolbar = R.layout.details_toolbar;
    public static int dialog_genre_selector = R.layout.dialog_genre_selector;
    public static int dialogCastChoice = R.layout.dialog_cast_choice;
    public static int dialogComments = R.layout.dialog_comments;
    public static int dialogDownloadOptions = R.layout.dialog_download_options;
    public static int dialogEpisodeDetails = R.layout.dialog_episode_details;
    public static int dialogEpisodeMenu = R.layout.dialog_episode_menu;
    public static int dialogExternalPlayers = R.layout.dialog_external_players;
    public static int dialogReport = R.layout.dialog_report;
    public static int dialogServerPicker = R.layout.dialog_server_picker;
    public static int dialogUnlock = R.layout.dialog_unlock;
    public static int dialogVlcOptions = R.layout.dialog_vlc_options;
    public static int dialogWebview = R.layout.dialog_webview;
    public static int fragmentDownloadManager = R.layout.fragment_download_manager;
    public static int gridItem = R.layout.grid_item;
    public static int itemCard = R.layout.item_card;
    public static int itemCast = R.layout.item_cast;
    public static int itemComment = R.layout.item_comment;
    public static int itemDownload = R.layout.item_download;
    public static int itemEpisodeDetailed = R.layout.item_episode_detailed;
    public static int itemLaunchLanguage = R.layout.item_launch_language;
    public static int item_genre_selector = R.layout.item_genre_selector;
    public static int item_list = R.layout.item_list;
    public static int item_search_suggestion = R.layout.item_search_suggestion;
    public static int item_user_device = R.layout.item_user_device;
    public static int itemServerDownload = R.layout.item_server_download;
    public static int playlistItem = R.layout.playlist_item;
    public static int textFieldLayout = R.layout.text_field_layout;
    public static int cardItem = R.layout.card_item;
    public static int featuredItem = R.layout.featured_item;
    public static int itemSingleChoiceOption = R.layout.item_single_choice_option;
    public static int main_toolbar = R.layout.main_toolbar;
    public static int trailerPreview = R.layout.trailer_preview;
    public static int vlcDialog = R.layout.vlc_dialog;
    public static int vlcPlayerDialog = R.layout.vlc_player_dialog;
    public static int welcomeScreen = R.layout.welcome_screen;
}
