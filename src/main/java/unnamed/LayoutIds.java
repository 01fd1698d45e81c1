package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int CARD_ITEM = R.layout.card_item;
    public static int activityConfiguration = R.layout.activity_configuration;
    public static int activityCountryRestricted = R.layout.activity_country_restricted;
    public static int activitySplash = R.layout.activity_splash;
    public static int activityUpdate = R.layout.activity_update;
    public static int activity_login = R.layout.activity_login;
    public static int activity_user_devices = R.layout.activity_user_devices;
    public static int baseActivity = R.layout.base_activity;
    public static int creditDialog = R.layout.credit_dialog;
    public static int dialog_genre_selector = R.layout.dialog_genre_selector;
    public static int fragmentDownloadManager = R.layout.fragment_download_manager;
    public static int itemCard = R.layout.item_card;
    public static int itemDownload = R.layout.item_download;
    public static int itemLaunchLanguage = R.layout.item_launch_language;
    public static int item_genre_selector = R.layout.item_genre_selector;
    public static int item_list = R.layout.item_list;
    public static int item_search_suggestion = R.layout.item_search_suggestion;
    public static int item_user_device = R.layout.item_user_device;
    public static int playlistItem = R.layout.playlist_item;
    public static int textFieldLayout = R.layout.text_field_layout;
    public static int activityExpandedControls = R.layout.activity_expanded_controls;
    public static int queueListLayout = R.layout.queue_list_layout;
    public static int castDialog = R.layout.cast_dialog;
    public static int dialogAdUnlock = R.layout.dialog_ad_unlock;
    public static int dialogPlayerChooser = R.layout.dialog_player_chooser;
    public static int fragmentLiveTv = R.layout.fragment_live_tv;
    public static int fragmentReels = R.layout.fragment_reels;
    public static int fragmentSeamlessStreaming = R.layout.fragment_seamless_streaming;
    public static int fragment_streaming = R.layout.fragment_streaming;
    public static int itemChannel = R.layout.item_channel;
    public static int item_reel = R.layout.item_reel;
    public static int streamCard = R.layout.stream_card;
    public static int dialogWebview = R.layout.dialog_webview;
}
