/*
 * Holds the app's remote configuration as one flat object that Gson fills from a JSON reply. Each
 * field is bound to its key by the @SerializedName string, not by the Java name. Values are kept
 * exactly as parsed, with nothing validated, converted or defaulted, so an absent key leaves an
 * int at 0, a boolean at false and a String or List at null. Gson writes the fields directly, so
 * the setters only serve code that edits an instance after parsing. Several fields, mostly those
 * declared last, have a getter but no setter.
 */
package com.seldetia.data.model.settings;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Every accessor is a bare field read or write with no locking. Code that changes a shared
 * instance after parsing must publish it to other threads by its own means.
 */
public class Settings {
    /**
     * The first of many int switches. Their range is not restricted, so any JSON integer is kept.
     * Gson also reads a quoted numeral such as "1" as 1, while a non-numeric string or a decimal
     * such as 1.5 fails the whole parse.
     */
    @SerializedName("ad_banner")
    private int adBanner;

    @SerializedName("ad_face_audience_banner")
    private int adFaceAudienceBanner;

    @SerializedName("ad_face_audience_interstitial")
    private int adFaceAudienceInterstitial;

    @SerializedName("ad_face_audience_native")
    private int adFaceAudienceNative;

    @SerializedName("ad_interstitial")
    private int adInterstitial;

    /**
     * The ad unit ids are plain strings copied from the JSON. A JSON number sent for one is read
     * as its text, so 123 becomes "123", and an absent key leaves null rather than any default
     * text.
     */
    @SerializedName("ad_unit_id_appodeal_rewarded")
    private String adUnitIdAppodealRewarded;

    /**
     * ad_banner and ad_unit_id_banner land in separate fields with no check tying them. A parsed
     * instance can have the int set and the id null, or the reverse, so readers that depend on
     * both must test both.
     */
    @SerializedName("ad_unit_id_banner")
    private String adUnitIdBanner;

    @SerializedName("ad_unit_id_facebook_banner_audience")
    private String adUnitIdFacebookBannerAudience;

    @SerializedName("ad_unit_id_facebook_interstitial_audience")
    private String adUnitIdFacebookInterstitialAudience;

    @SerializedName("ad_unit_id_facebook_native_audience")
    private String adUnitIdFacebookNativeAudience;

    @SerializedName("ad_unit_id_facebook_rewarded")
    private String adUnitIdFacebookRewarded;

    @SerializedName("ad_unit_id_interstitial")
    private String adUnitIdInterstitial;

    @SerializedName("ad_unit_id_native")
    private String adUnitIdNative;

    /**
     * This key shares the ad_unit_id_ prefix with the string ids around it but maps to an int. The
     * server must send a number or a numeric string here; text such as "abc" fails the parse.
     */
    @SerializedName("ad_unit_id_native_enable")
    private int adUnitIdNativeEnable;

    @SerializedName("ad_unit_id_rewarded")
    private String adUnitIdRewarded;

    @SerializedName("allow_adm")
    private int allowAdm;

    @SerializedName("anime")
    private int anime;

    /**
     * Held as received. getApiKey returns null when the key is missing, so callers that build
     * requests from it need a null check.
     */
    @SerializedName("api_key")
    private String apiKey;

    @SerializedName("app_name")
    private String appName;

    /**
     * Keyed applovinBanner in camel case, which is a different JSON key from applovin_banner on
     * the field further down. Gson binds each one independently, so a reply carrying only one of
     * them leaves the other at 0, and the two getters can return different values.
     */
    @SerializedName("applovinBanner")
    private int applovinBanner;

    @SerializedName("applovin_banner_unitid")
    private String applovinBannerUnitid;

    @SerializedName("applovin_interstitial")
    private int applovinInterstitial;

    @SerializedName("applovin_interstitial_unitid")
    private String applovinInterstitialUnitid;

    @SerializedName("applovin_native_unitid")
    private String applovinNativeUnitid;

    @SerializedName("applovin_reward_unitid")
    private String applovinRewardUnitid;

    /**
     * Gson rejects a class in which two fields declare the same serialized name. This key must
     * therefore stay distinct from applovinBanner above, even though the two names read alike.
     */
    @SerializedName("applovin_banner")
    private int applovin_banner;

    @SerializedName("applovin_native")
    private int applovin_native;

    @SerializedName("appodeal_banner")
    private int appodealBanner;

    @SerializedName("appodeal_interstitial")
    private int appodealInterstitial;

    @SerializedName("backgroundvideo")
    private int backgroundvideo;

    @SerializedName("cue")
    private String cue;

    /**
     * The message text and the enable_custom_message int are separate keys. The text is kept even
     * when the switch is 0, so any reader that wants the switch to govern the text has to read
     * both.
     */
    @SerializedName("custom_message")
    private String customMessage;

    /**
     * The default_* values from here on are Strings. A server that sends 2 yields "2", so checks
     * against them must be string comparisons made with equals.
     */
    @SerializedName("default_downloads_options")
    private String defaultDownloadsOptions;

    @SerializedName("default_embed")
    private String defaultEmbed;

    @SerializedName("default_media_placeholder_path")
    private String defaultMediaPlaceholderPath;

    /**
     * This and default_rewarded_network_ads name a choice as free text. Nothing matches the text
     * against the per-network fields, so an unknown value is stored without error.
     */
    @SerializedName("default_native_network")
    private String defaultNativeNetwork;

    @SerializedName("default_payment")
    private String defaultPayment;

    @SerializedName("default_rewarded_network_ads")
    private String defaultRewardedNetworkAds;

    @SerializedName("default_trailer_default")
    private String defaultTrailerDefault;

    /**
     * device_management and device_management_limit are independent ints. Nothing keeps the limit
     * positive or reads it only when the first value is nonzero, so a limit of 0 or below reaches
     * callers as it was sent.
     */
    @SerializedName("device_management")
    private int deviceManagement;

    @SerializedName("device_management_limit")
    private int deviceManagementLimit;

    @SerializedName("disablelogin")
    private int disablelogin;

    @SerializedName("email_verify")
    private int emailVerify;

    /**
     * The enable_* values are ints, not booleans. A JSON true or false here fails the parse, so
     * the server must send numbers for these keys.
     */
    @SerializedName("enable_banner_bottom")
    private int enableBannerBottom;

    @SerializedName("enable_comments")
    private int enableComments;

    @SerializedName("enable_custom_message")
    private int enableCustomMessage;

    @SerializedName("enable_download")
    private int enableDownload;

    @SerializedName("enable_player_inter")
    private int enablePlayerInter;

    @SerializedName("enable_shadows")
    private int enableShadows;

    @SerializedName("enable_webview")
    private int enableWebview;

    @SerializedName("enabledynamicslider")
    private int enabledynamicslider;

    @SerializedName("enablelangsinservers")
    private int enablelangsinservers;

    @SerializedName("enablesociallogins")
    private int enablesociallogins;

    @SerializedName("favoriteonline")
    private int favoriteonline;

    /**
     * Held as a String, although the key reads as numeric. A caller that needs a number must parse
     * it, and Integer.parseInt on the null left by a missing key throws NumberFormatException.
     */
    @SerializedName("featured_home_numbers")
    private String featuredHomeNumbers;

    /**
     * Unlike most switches here, this one is a String. JSON 1 arrives as "1" and JSON true as
     * "true", so the int tests used for the neighbouring keys do not carry over.
     */
    @SerializedName("flag_secure")
    private String flagSecure;

    /**
     * force_update and force_inappupdate are separate keys in separate fields, and each is 0 when
     * absent.
     */
    @SerializedName("force_update")
    private int forceUpdate;

    @SerializedName("force_inappupdate")
    private int force_inappupdate;

    @SerializedName("force_password_access")
    private int force_password_access;

    @SerializedName("forcewatchbyauth")
    private int forcewatchbyauth;

    /**
     * Parsed as an int whatever the name suggests. A value above 2147483647 does not fit and fails
     * the parse.
     */
    @SerializedName("hash256")
    private int hash256;

    @SerializedName("header")
    private String header;

    @SerializedName("hxfile_api_key")
    private String hxfileApiKey;

    @SerializedName("imdb_cover_path")
    private String imdbCoverPath;

    /**
     * Declared here but read only by getDefaultCastOption, which sits between the imdb cover path
     * getter and setter. There is no setter, so only Gson can set this field.
     */
    @SerializedName("default_cast_option")
    private String defaultCastOption;

    @SerializedName("inject_embed")
    private int injectEmbed;

    @SerializedName("internallangs")
    private int internallangs;

    /**
     * In each ad network block below, the int switches and the string placement names or ids sit
     * in separate fields, for example a *_banner int beside its *_banner_placement_name string.
     * Nothing pairs them, so a switch can be nonzero while its name is null.
     */
    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    @SerializedName("ironsource_banner")
    private int ironsourceBanner;

    @SerializedName("ironsource_banner_placement_name")
    private String ironsourceBannerPlacementName;

    @SerializedName("ironsource_interstitial")
    private int ironsourceInterstitial;

    @SerializedName("ironsource_interstitial_placement_name")
    private String ironsourceInterstitialPlacementName;

    @SerializedName("ironsource_native")
    private int ironsourceNative;

    @SerializedName("ironsource_native_placement_name")
    private String ironsourceNativePlacementName;

    @SerializedName("ironsource_reward_placement_name")
    private String ironsourceRewardPlacementName;

    /**
     * Kept as text, so comparing it with an installed version needs parsing: as plain strings,
     * "1.10" sorts before "1.9".
     */
    @SerializedName("latest_version")
    private String latestVersion;

    /**
     * This int switch is paired with an interval held as a String in the next field. The two need
     * different JSON types and are not checked against each other.
     */
    @SerializedName("library_native_ads")
    private int libraryNativeAds;

    /**
     * A count held as a String, so a value sent as 4 arrives as "4". Code that needs the number
     * must parse it and handle the null left by a missing key.
     */
    @SerializedName("library_native_ads_interval")
    private String libraryNativeAdsInterval;

    @SerializedName("library_style")
    private int libraryStyle;

    @SerializedName("livetv_multi_servers")
    private int livetvMultiServers;

    @SerializedName("m3uplaylist")
    private int m3uplaylist;

    @SerializedName("m3uplaylistpath")
    private String m3uplaylistpath;

    /**
     * The annotation text is what Gson matches against the server key, spelling included. Changing
     * it would silently leave this field at 0, because Gson skips keys it has no field for.
     */
    @SerializedName("mantenance_mode")
    private int mantenanceMode;

    @SerializedName("onesignal_app_id")
    private String onesignalAppId;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @SerializedName("phone_verification")
    private int phoneVerification;

    @SerializedName("playlistauth")
    private int playlistauth;

    /**
     * This credits setting is an int, while credits_system_enabled near the end of the fields is a
     * boolean. The two keys need different JSON types.
     */
    @SerializedName("premium_users_bypass_credits")
    private int premiumUsersBypassCredits;

    /**
     * profile_selection and profile_selection_limit follow the same pattern as the device
     * management pair. They are two unrelated ints with no range check between them.
     */
    @SerializedName("profile_selection")
    private int profileSelection;

    @SerializedName("profile_selection_limit")
    private int profileSelectionLimit;

    @SerializedName("reels")
    private int reels;

    /**
     * Another count carried as a String. "0" and null are distinct states here: the first was sent
     * by the server, the second means the key was absent.
     */
    @SerializedName("reels_ad_frequency")
    private String reelsAdFrequency;

    @SerializedName("release_notes")
    private String releaseNotes;

    /**
     * 0 both when the server sends 0 and when the key is absent, so this field cannot tell the two
     * cases apart.
     */
    @SerializedName("root_detection")
    private int rootDetection;

    @SerializedName("rtl_support")
    private int rtlSupport;

    @SerializedName("safemode")
    private int safemode;

    @SerializedName("searchhistory")
    private int searchhistory;

    @SerializedName("separate_download")
    private int separateDownload;

    @SerializedName("server_dialog_selection")
    private int serverDialogSelection;

    @SerializedName("splash_image")
    private String splashImage;

    @SerializedName("streaming")
    private int streaming;

    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    @SerializedName("tmdb_api_key")
    private String tmdbApiKey;

    @SerializedName("unity_banner_placement_id")
    private String unityBannerPlacementId;

    @SerializedName("unity_game_id")
    private String unityGameId;

    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;

    @SerializedName("unityads_banner")
    private int unityadsBanner;

    @SerializedName("unityads_interstitial")
    private int unityadsInterstitial;

    @SerializedName("update_source")
    private String updateSource;

    @SerializedName("update_title")
    private String updateTitle;

    /**
     * Any text is kept, including empty, relative or malformed values; nothing here checks that it
     * is a URL.
     */
    @SerializedName("url")
    private String url;

    @SerializedName("user_agent")
    private String userAgent;

    /**
     * The int switch and the vidsrc_endpoint string are separate fields. A nonzero switch with a
     * null endpoint is a state this class allows.
     */
    @SerializedName("vidsrc")
    private int vidsrc;

    @SerializedName("vidsrc_endpoint")
    private String vidsrcEndpoint;

    @SerializedName("vlc")
    private int vlc;

    /**
     * vpn and vpn_detection_enabled are distinct keys in two fields. Neither is derived from the
     * other.
     */
    @SerializedName("vpn")
    private int vpn;

    /**
     * The vpn_block_* values are three independent ints. Nothing orders or combines them, so any
     * mix of zero and nonzero values is kept as sent.
     */
    @SerializedName("vpn_block_api_calls")
    private int vpnBlockApiCalls;

    @SerializedName("vpn_block_medium_risk")
    private int vpnBlockMediumRisk;

    @SerializedName("vpn_block_playback")
    private int vpnBlockPlayback;

    @SerializedName("vpn_check_backend")
    private int vpnCheckBackend;

    @SerializedName("vpn_detection_enabled")
    private int vpnDetectionEnabled;

    /**
     * vpn_high_risk_score and vpn_medium_risk_score are independent ints. Nothing checks that the
     * high value exceeds the medium one, so a reply with 30 high and 70 medium is kept as sent.
     */
    @SerializedName("vpn_high_risk_score")
    private int vpnHighRiskScore;

    @SerializedName("vpn_medium_risk_score")
    private int vpnMediumRiskScore;

    /**
     * Gson builds a list for this field. It is null when the key is absent and empty for [], and a
     * JSON null element inside the array stays a null entry.
     */
    @SerializedName("vpn_package_names")
    private List<String> vpnPackageNames;

    @SerializedName("vpn_show_warning")
    private int vpnShowWarning;

    @SerializedName("vungle_appid")
    private String vungleAppid;

    @SerializedName("vungle_banner")
    private int vungleBanner;

    @SerializedName("vungle_banner_placement_name")
    private String vungleBannerPlacementName;

    @SerializedName("vungle_interstitial")
    private int vungleInterstitial;

    @SerializedName("vungle_interstitial_placement_name")
    private String vungleInterstitialPlacementName;

    @SerializedName("vungle_reward_placement_name")
    private String vungleRewardPlacementName;

    /**
     * As with mantenance_mode, the key text must match the server character for character, or the
     * field stays at 0.
     */
    @SerializedName("wach_ads_to_unlock")
    private int wachAdsToUnlock;

    @SerializedName("wach_ads_to_unlock_player")
    private int wachAdsToUnlockPlayer;

    @SerializedName("webview_link")
    private String webviewLink;

    @SerializedName("zenvovel_appid")
    private String zenvovelAppid;

    /**
     * Named like an on/off value but stored as an int like the other switches, so JSON true or
     * false fails the parse.
     */
    @SerializedName("zenvovel_banner_enable")
    private int zenvovelBannerEnable;

    @SerializedName("zenvovel_banner_unitid")
    private String zenvovelBannerUnitid;

    @SerializedName("zenvovel_interstitial")
    private int zenvovelInterstitial;

    @SerializedName("zenvovel_placement_unit_id")
    private String zenvovelPlacementUnitId;

    @SerializedName("zenvovel_reward_unitid")
    private String zenvovelRewardUnitid;

    /**
     * One of the few boolean fields. Gson accepts JSON true/false here, and also a string read
     * with Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. A number such as 1
     * fails the whole parse.
     */
    @SerializedName("credits_system_enabled")
    private boolean creditsSystemEnabled;

    /**
     * Boolean like the field above, and like it reached only through a getter.
     */
    @SerializedName("detailed_episode_card_layout")
    private boolean detailedEpisodeCardLayout;

    /**
     * Returns the stored int unchanged, so 0 covers both a sent 0 and a missing key.
     */
    public int getAdBanner() {
        return adBanner;
    }

    /**
     * Gson fills fields without calling setters, so any check added to a setter would not apply to
     * parsed values.
     */
    public void setAdBanner(int adBanner) {
        this.adBanner = adBanner;
    }

    public int getAdFaceAudienceBanner() {
        return adFaceAudienceBanner;
    }

    public void setAdFaceAudienceBanner(int adFaceAudienceBanner) {
        this.adFaceAudienceBanner = adFaceAudienceBanner;
    }

    public int getAdFaceAudienceInterstitial() {
        return adFaceAudienceInterstitial;
    }

    public void setAdFaceAudienceInterstitial(int adFaceAudienceInterstitial) {
        this.adFaceAudienceInterstitial = adFaceAudienceInterstitial;
    }

    public int getAdFaceAudienceNative() {
        return adFaceAudienceNative;
    }

    public void setAdFaceAudienceNative(int adFaceAudienceNative) {
        this.adFaceAudienceNative = adFaceAudienceNative;
    }

    public int getAdInterstitial() {
        return adInterstitial;
    }

    public void setAdInterstitial(int adInterstitial) {
        this.adInterstitial = adInterstitial;
    }

    public String getAdUnitIdAppodealRewarded() {
        return adUnitIdAppodealRewarded;
    }

    public void setAdUnitIdAppodealRewarded(String adUnitIdAppodealRewarded) {
        this.adUnitIdAppodealRewarded = adUnitIdAppodealRewarded;
    }

    public String getAdUnitIdBanner() {
        return adUnitIdBanner;
    }

    public void setAdUnitIdBanner(String adUnitIdBanner) {
        this.adUnitIdBanner = adUnitIdBanner;
    }

    public String getAdUnitIdFacebookBannerAudience() {
        return adUnitIdFacebookBannerAudience;
    }

    public void setAdUnitIdFacebookBannerAudience(String adUnitIdFacebookBannerAudience) {
        this.adUnitIdFacebookBannerAudience = adUnitIdFacebookBannerAudience;
    }

    public String getAdUnitIdFacebookInterstitialAudience() {
        return adUnitIdFacebookInterstitialAudience;
    }

    public void setAdUnitIdFacebookInterstitialAudience(String adUnitIdFacebookInterstitialAudience) {
        this.adUnitIdFacebookInterstitialAudience = adUnitIdFacebookInterstitialAudience;
    }

    public String getAdUnitIdFacebookNativeAudience() {
        return adUnitIdFacebookNativeAudience;
    }

    public void setAdUnitIdFacebookNativeAudience(String adUnitIdFacebookNativeAudience) {
        this.adUnitIdFacebookNativeAudience = adUnitIdFacebookNativeAudience;
    }

    public String getAdUnitIdFacebookRewarded() {
        return adUnitIdFacebookRewarded;
    }

    public void setAdUnitIdFacebookRewarded(String adUnitIdFacebookRewarded) {
        this.adUnitIdFacebookRewarded = adUnitIdFacebookRewarded;
    }

    public String getAdUnitIdInterstitial() {
        return adUnitIdInterstitial;
    }

    public void setAdUnitIdInterstitial(String adUnitIdInterstitial) {
        this.adUnitIdInterstitial = adUnitIdInterstitial;
    }

    public String getAdUnitIdNative() {
        return adUnitIdNative;
    }

    public void setAdUnitIdNative(String adUnitIdNative) {
        this.adUnitIdNative = adUnitIdNative;
    }

    public int getAdUnitIdNativeEnable() {
        return adUnitIdNativeEnable;
    }

    public void setAdUnitIdNativeEnable(int adUnitIdNativeEnable) {
        this.adUnitIdNativeEnable = adUnitIdNativeEnable;
    }

    public String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    public void setAdUnitIdRewarded(String adUnitIdRewarded) {
        this.adUnitIdRewarded = adUnitIdRewarded;
    }

    public int getAllowAdm() {
        return allowAdm;
    }

    public void setAllowAdm(int allowAdm) {
        this.allowAdm = allowAdm;
    }

    public int getAnime() {
        return anime;
    }

    public void setAnime(int anime) {
        this.anime = anime;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getApplovinBanner() {
        return applovinBanner;
    }

    public void setApplovinBanner(int applovinBanner) {
        this.applovinBanner = applovinBanner;
    }

    public String getApplovinBannerUnitid() {
        return applovinBannerUnitid;
    }

    public void setApplovinBannerUnitid(String applovinBannerUnitid) {
        this.applovinBannerUnitid = applovinBannerUnitid;
    }

    public int getApplovinInterstitial() {
        return applovinInterstitial;
    }

    public void setApplovinInterstitial(int applovinInterstitial) {
        this.applovinInterstitial = applovinInterstitial;
    }

    public String getApplovinInterstitialUnitid() {
        return applovinInterstitialUnitid;
    }

    public void setApplovinInterstitialUnitid(String applovinInterstitialUnitid) {
        this.applovinInterstitialUnitid = applovinInterstitialUnitid;
    }

    public String getApplovinNativeUnitid() {
        return applovinNativeUnitid;
    }

    public void setApplovinNativeUnitid(String applovinNativeUnitid) {
        this.applovinNativeUnitid = applovinNativeUnitid;
    }

    public String getApplovinRewardUnitid() {
        return applovinRewardUnitid;
    }

    public void setApplovinRewardUnitid(String applovinRewardUnitid) {
        this.applovinRewardUnitid = applovinRewardUnitid;
    }

    /**
     * Reads the field bound to applovin_banner, not the one bound to applovinBanner that
     * getApplovinBanner returns. Swapping the getters reads a different JSON key.
     */
    public int getApplovin_banner() {
        return applovin_banner;
    }

    public void setApplovin_banner(int applovin_banner) {
        this.applovin_banner = applovin_banner;
    }

    public int getApplovin_native() {
        return applovin_native;
    }

    public void setApplovin_native(int applovin_native) {
        this.applovin_native = applovin_native;
    }

    public int getAppodealBanner() {
        return appodealBanner;
    }

    public void setAppodealBanner(int appodealBanner) {
        this.appodealBanner = appodealBanner;
    }

    public int getAppodealInterstitial() {
        return appodealInterstitial;
    }

    public void setAppodealInterstitial(int appodealInterstitial) {
        this.appodealInterstitial = appodealInterstitial;
    }

    public int getBackgroundvideo() {
        return backgroundvideo;
    }

    public void setBackgroundvideo(int backgroundvideo) {
        this.backgroundvideo = backgroundvideo;
    }

    public String getCue() {
        return cue;
    }

    public void setCue(String cue) {
        this.cue = cue;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getDefaultDownloadsOptions() {
        return defaultDownloadsOptions;
    }

    /**
     * Overwrites the parsed value in place. A later parse into a new instance does not carry this
     * change over.
     */
    public void setDefaultDownloadsOptions(String defaultDownloadsOptions) {
        this.defaultDownloadsOptions = defaultDownloadsOptions;
    }

    public String getDefaultEmbed() {
        return defaultEmbed;
    }

    public void setDefaultEmbed(String defaultEmbed) {
        this.defaultEmbed = defaultEmbed;
    }

    public String getDefaultMediaPlaceholderPath() {
        return defaultMediaPlaceholderPath;
    }

    public void setDefaultMediaPlaceholderPath(String defaultMediaPlaceholderPath) {
        this.defaultMediaPlaceholderPath = defaultMediaPlaceholderPath;
    }

    public String getDefaultNativeNetwork() {
        return defaultNativeNetwork;
    }

    public void setDefaultNativeNetwork(String defaultNativeNetwork) {
        this.defaultNativeNetwork = defaultNativeNetwork;
    }

    public String getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(String defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public String getDefaultRewardedNetworkAds() {
        return defaultRewardedNetworkAds;
    }

    public void setDefaultRewardedNetworkAds(String defaultRewardedNetworkAds) {
        this.defaultRewardedNetworkAds = defaultRewardedNetworkAds;
    }

    public String getDefaultTrailerDefault() {
        return defaultTrailerDefault;
    }

    public void setDefaultTrailerDefault(String defaultTrailerDefault) {
        this.defaultTrailerDefault = defaultTrailerDefault;
    }

    public int getDeviceManagement() {
        return deviceManagement;
    }

    public void setDeviceManagement(int deviceManagement) {
        this.deviceManagement = deviceManagement;
    }

    public int getDeviceManagementLimit() {
        return deviceManagementLimit;
    }

    public void setDeviceManagementLimit(int deviceManagementLimit) {
        this.deviceManagementLimit = deviceManagementLimit;
    }

    public int getDisablelogin() {
        return disablelogin;
    }

    public void setDisablelogin(int disablelogin) {
        this.disablelogin = disablelogin;
    }

    public int getEmailVerify() {
        return emailVerify;
    }

    public void setEmailVerify(int emailVerify) {
        this.emailVerify = emailVerify;
    }

    public int getEnableBannerBottom() {
        return enableBannerBottom;
    }

    public void setEnableBannerBottom(int enableBannerBottom) {
        this.enableBannerBottom = enableBannerBottom;
    }

    public int getEnableComments() {
        return enableComments;
    }

    public void setEnableComments(int enableComments) {
        this.enableComments = enableComments;
    }

    public int getEnableCustomMessage() {
        return enableCustomMessage;
    }

    public void setEnableCustomMessage(int enableCustomMessage) {
        this.enableCustomMessage = enableCustomMessage;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public void setEnableDownload(int enableDownload) {
        this.enableDownload = enableDownload;
    }

    public int getEnablePlayerInter() {
        return enablePlayerInter;
    }

    public void setEnablePlayerInter(int enablePlayerInter) {
        this.enablePlayerInter = enablePlayerInter;
    }

    public int getEnableShadows() {
        return enableShadows;
    }

    public void setEnableShadows(int enableShadows) {
        this.enableShadows = enableShadows;
    }

    public int getEnableWebview() {
        return enableWebview;
    }

    public void setEnableWebview(int enableWebview) {
        this.enableWebview = enableWebview;
    }

    public int getEnabledynamicslider() {
        return enabledynamicslider;
    }

    public void setEnabledynamicslider(int enabledynamicslider) {
        this.enabledynamicslider = enabledynamicslider;
    }

    public int getEnablelangsinservers() {
        return enablelangsinservers;
    }

    public void setEnablelangsinservers(int enablelangsinservers) {
        this.enablelangsinservers = enablelangsinservers;
    }

    public int getEnablesociallogins() {
        return enablesociallogins;
    }

    public void setEnablesociallogins(int enablesociallogins) {
        this.enablesociallogins = enablesociallogins;
    }

    public int getFavoriteonline() {
        return favoriteonline;
    }

    public void setFavoriteonline(int favoriteonline) {
        this.favoriteonline = favoriteonline;
    }

    public String getFeaturedHomeNumbers() {
        return featuredHomeNumbers;
    }

    public void setFeaturedHomeNumbers(String featuredHomeNumbers) {
        this.featuredHomeNumbers = featuredHomeNumbers;
    }

    /**
     * Returns the raw string, or null when absent. Compare it with equals rather than ==, because
     * each parse builds new String objects.
     */
    public String getFlagSecure() {
        return flagSecure;
    }

    public void setFlagSecure(String flagSecure) {
        this.flagSecure = flagSecure;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getForce_inappupdate() {
        return force_inappupdate;
    }

    public void setForce_inappupdate(int force_inappupdate) {
        this.force_inappupdate = force_inappupdate;
    }

    public int getForce_password_access() {
        return force_password_access;
    }

    public void setForce_password_access(int force_password_access) {
        this.force_password_access = force_password_access;
    }

    public int getForcewatchbyauth() {
        return forcewatchbyauth;
    }

    public void setForcewatchbyauth(int forcewatchbyauth) {
        this.forcewatchbyauth = forcewatchbyauth;
    }

    /**
     * The value fits in an int by construction, since larger JSON numbers already failed the
     * parse.
     */
    public int getHash256() {
        return hash256;
    }

    public void setHash256(int hash256) {
        this.hash256 = hash256;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHxfileApiKey() {
        return hxfileApiKey;
    }

    public void setHxfileApiKey(String hxfileApiKey) {
        this.hxfileApiKey = hxfileApiKey;
    }

    public String getImdbCoverPath() {
        return imdbCoverPath;
    }

    /**
     * The only accessor for default_cast_option, so any value other than the parsed one would have
     * to come from a new parse.
     */
    public String getDefaultCastOption() {
        return defaultCastOption;
    }

    public void setImdbCoverPath(String imdbCoverPath) {
        this.imdbCoverPath = imdbCoverPath;
    }

    public int getInjectEmbed() {
        return injectEmbed;
    }

    public void setInjectEmbed(int injectEmbed) {
        this.injectEmbed = injectEmbed;
    }

    public int getInternallangs() {
        return internallangs;
    }

    public void setInternallangs(int internallangs) {
        this.internallangs = internallangs;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public void setIronsourceAppKey(String ironsourceAppKey) {
        this.ironsourceAppKey = ironsourceAppKey;
    }

    public int getIronsourceBanner() {
        return ironsourceBanner;
    }

    public void setIronsourceBanner(int ironsourceBanner) {
        this.ironsourceBanner = ironsourceBanner;
    }

    public String getIronsourceBannerPlacementName() {
        return ironsourceBannerPlacementName;
    }

    public void setIronsourceBannerPlacementName(String ironsourceBannerPlacementName) {
        this.ironsourceBannerPlacementName = ironsourceBannerPlacementName;
    }

    public int getIronsourceInterstitial() {
        return ironsourceInterstitial;
    }

    public void setIronsourceInterstitial(int ironsourceInterstitial) {
        this.ironsourceInterstitial = ironsourceInterstitial;
    }

    public String getIronsourceInterstitialPlacementName() {
        return ironsourceInterstitialPlacementName;
    }

    public void setIronsourceInterstitialPlacementName(String ironsourceInterstitialPlacementName) {
        this.ironsourceInterstitialPlacementName = ironsourceInterstitialPlacementName;
    }

    public int getIronsourceNative() {
        return ironsourceNative;
    }

    public void setIronsourceNative(int ironsourceNative) {
        this.ironsourceNative = ironsourceNative;
    }

    public String getIronsourceNativePlacementName() {
        return ironsourceNativePlacementName;
    }

    public void setIronsourceNativePlacementName(String ironsourceNativePlacementName) {
        this.ironsourceNativePlacementName = ironsourceNativePlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public void setIronsourceRewardPlacementName(String ironsourceRewardPlacementName) {
        this.ironsourceRewardPlacementName = ironsourceRewardPlacementName;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public int getLibraryNativeAds() {
        return libraryNativeAds;
    }

    public void setLibraryNativeAds(int libraryNativeAds) {
        this.libraryNativeAds = libraryNativeAds;
    }

    /**
     * Returns text, not a number. Parsing it with Integer.parseInt fails on null and on any
     * non-numeric value the server sends.
     */
    public String getLibraryNativeAdsInterval() {
        return libraryNativeAdsInterval;
    }

    public void setLibraryNativeAdsInterval(String libraryNativeAdsInterval) {
        this.libraryNativeAdsInterval = libraryNativeAdsInterval;
    }

    public int getLibraryStyle() {
        return libraryStyle;
    }

    public void setLibraryStyle(int libraryStyle) {
        this.libraryStyle = libraryStyle;
    }

    public int getLivetvMultiServers() {
        return livetvMultiServers;
    }

    public void setLivetvMultiServers(int livetvMultiServers) {
        this.livetvMultiServers = livetvMultiServers;
    }

    public int getM3uplaylist() {
        return m3uplaylist;
    }

    public void setM3uplaylist(int m3uplaylist) {
        this.m3uplaylist = m3uplaylist;
    }

    public String getM3uplaylistpath() {
        return m3uplaylistpath;
    }

    public void setM3uplaylistpath(String m3uplaylistpath) {
        this.m3uplaylistpath = m3uplaylistpath;
    }

    /**
     * Reads the field bound to the mantenance_mode key as spelled in the annotation.
     */
    public int getMantenanceMode() {
        return mantenanceMode;
    }

    public void setMantenanceMode(int mantenanceMode) {
        this.mantenanceMode = mantenanceMode;
    }

    public String getOnesignalAppId() {
        return onesignalAppId;
    }

    public void setOnesignalAppId(String onesignalAppId) {
        this.onesignalAppId = onesignalAppId;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public void setPaypalClientId(String paypalClientId) {
        this.paypalClientId = paypalClientId;
    }

    public int getPhoneVerification() {
        return phoneVerification;
    }

    public void setPhoneVerification(int phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public int getPlaylistauth() {
        return playlistauth;
    }

    public void setPlaylistauth(int playlistauth) {
        this.playlistauth = playlistauth;
    }

    public int getPremiumUsersBypassCredits() {
        return premiumUsersBypassCredits;
    }

    public void setPremiumUsersBypassCredits(int premiumUsersBypassCredits) {
        this.premiumUsersBypassCredits = premiumUsersBypassCredits;
    }

    public int getProfileSelection() {
        return profileSelection;
    }

    public void setProfileSelection(int profileSelection) {
        this.profileSelection = profileSelection;
    }

    public int getProfileSelectionLimit() {
        return profileSelectionLimit;
    }

    public void setProfileSelectionLimit(int profileSelectionLimit) {
        this.profileSelectionLimit = profileSelectionLimit;
    }

    public int getReels() {
        return reels;
    }

    public void setReels(int reels) {
        this.reels = reels;
    }

    public String getReelsAdFrequency() {
        return reelsAdFrequency;
    }

    public void setReelsAdFrequency(String reelsAdFrequency) {
        this.reelsAdFrequency = reelsAdFrequency;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public int getRootDetection() {
        return rootDetection;
    }

    public void setRootDetection(int rootDetection) {
        this.rootDetection = rootDetection;
    }

    public int getRtlSupport() {
        return rtlSupport;
    }

    public void setRtlSupport(int rtlSupport) {
        this.rtlSupport = rtlSupport;
    }

    public int getSafemode() {
        return safemode;
    }

    public void setSafemode(int safemode) {
        this.safemode = safemode;
    }

    public int getSearchhistory() {
        return searchhistory;
    }

    public void setSearchhistory(int searchhistory) {
        this.searchhistory = searchhistory;
    }

    public int getSeparateDownload() {
        return separateDownload;
    }

    public void setSeparateDownload(int separateDownload) {
        this.separateDownload = separateDownload;
    }

    public int getServerDialogSelection() {
        return serverDialogSelection;
    }

    public void setServerDialogSelection(int serverDialogSelection) {
        this.serverDialogSelection = serverDialogSelection;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public int getStreaming() {
        return streaming;
    }

    public void setStreaming(int streaming) {
        this.streaming = streaming;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public void setTmdbApiKey(String tmdbApiKey) {
        this.tmdbApiKey = tmdbApiKey;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    public void setUnityBannerPlacementId(String unityBannerPlacementId) {
        this.unityBannerPlacementId = unityBannerPlacementId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public void setUnityInterstitialPlacementId(String unityInterstitialPlacementId) {
        this.unityInterstitialPlacementId = unityInterstitialPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public void setUnityRewardPlacementId(String unityRewardPlacementId) {
        this.unityRewardPlacementId = unityRewardPlacementId;
    }

    public int getUnityadsBanner() {
        return unityadsBanner;
    }

    public void setUnityadsBanner(int unityadsBanner) {
        this.unityadsBanner = unityadsBanner;
    }

    public int getUnityadsInterstitial() {
        return unityadsInterstitial;
    }

    public void setUnityadsInterstitial(int unityadsInterstitial) {
        this.unityadsInterstitial = unityadsInterstitial;
    }

    public String getUpdateSource() {
        return updateSource;
    }

    public void setUpdateSource(String updateSource) {
        this.updateSource = updateSource;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public int getVidsrc() {
        return vidsrc;
    }

    public void setVidsrc(int vidsrc) {
        this.vidsrc = vidsrc;
    }

    public String getVidsrcEndpoint() {
        return vidsrcEndpoint;
    }

    public void setVidsrcEndpoint(String vidsrcEndpoint) {
        this.vidsrcEndpoint = vidsrcEndpoint;
    }

    public int getVlc() {
        return vlc;
    }

    public void setVlc(int vlc) {
        this.vlc = vlc;
    }

    public int getVpn() {
        return vpn;
    }

    public void setVpn(int vpn) {
        this.vpn = vpn;
    }

    public int getVpnBlockApiCalls() {
        return vpnBlockApiCalls;
    }

    public void setVpnBlockApiCalls(int vpnBlockApiCalls) {
        this.vpnBlockApiCalls = vpnBlockApiCalls;
    }

    public int getVpnBlockMediumRisk() {
        return vpnBlockMediumRisk;
    }

    public void setVpnBlockMediumRisk(int vpnBlockMediumRisk) {
        this.vpnBlockMediumRisk = vpnBlockMediumRisk;
    }

    public int getVpnBlockPlayback() {
        return vpnBlockPlayback;
    }

    public void setVpnBlockPlayback(int vpnBlockPlayback) {
        this.vpnBlockPlayback = vpnBlockPlayback;
    }

    public int getVpnCheckBackend() {
        return vpnCheckBackend;
    }

    public void setVpnCheckBackend(int vpnCheckBackend) {
        this.vpnCheckBackend = vpnCheckBackend;
    }

    public int getVpnDetectionEnabled() {
        return vpnDetectionEnabled;
    }

    public void setVpnDetectionEnabled(int vpnDetectionEnabled) {
        this.vpnDetectionEnabled = vpnDetectionEnabled;
    }

    public int getVpnHighRiskScore() {
        return vpnHighRiskScore;
    }

    public void setVpnHighRiskScore(int vpnHighRiskScore) {
        this.vpnHighRiskScore = vpnHighRiskScore;
    }

    public int getVpnMediumRiskScore() {
        return vpnMediumRiskScore;
    }

    public void setVpnMediumRiskScore(int vpnMediumRiskScore) {
        this.vpnMediumRiskScore = vpnMediumRiskScore;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes what
     * every other reader of this instance sees.
     */
    public List<String> getVpnPackageNames() {
        return vpnPackageNames;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list by the caller show
     * through getVpnPackageNames.
     */
    public void setVpnPackageNames(List<String> vpnPackageNames) {
        this.vpnPackageNames = vpnPackageNames;
    }

    public int getVpnShowWarning() {
        return vpnShowWarning;
    }

    public void setVpnShowWarning(int vpnShowWarning) {
        this.vpnShowWarning = vpnShowWarning;
    }

    public String getVungleAppid() {
        return vungleAppid;
    }

    public void setVungleAppid(String vungleAppid) {
        this.vungleAppid = vungleAppid;
    }

    public int getVungleBanner() {
        return vungleBanner;
    }

    public void setVungleBanner(int vungleBanner) {
        this.vungleBanner = vungleBanner;
    }

    public String getVungleBannerPlacementName() {
        return vungleBannerPlacementName;
    }

    public void setVungleBannerPlacementName(String vungleBannerPlacementName) {
        this.vungleBannerPlacementName = vungleBannerPlacementName;
    }

    public int getVungleInterstitial() {
        return vungleInterstitial;
    }

    public void setVungleInterstitial(int vungleInterstitial) {
        this.vungleInterstitial = vungleInterstitial;
    }

    public String getVungleInterstitialPlacementName() {
        return vungleInterstitialPlacementName;
    }

    public void setVungleInterstitialPlacementName(String vungleInterstitialPlacementName) {
        this.vungleInterstitialPlacementName = vungleInterstitialPlacementName;
    }

    public String getVungleRewardPlacementName() {
        return vungleRewardPlacementName;
    }

    public void setVungleRewardPlacementName(String vungleRewardPlacementName) {
        this.vungleRewardPlacementName = vungleRewardPlacementName;
    }

    public int getWachAdsToUnlock() {
        return wachAdsToUnlock;
    }

    public void setWachAdsToUnlock(int wachAdsToUnlock) {
        this.wachAdsToUnlock = wachAdsToUnlock;
    }

    public int getWachAdsToUnlockPlayer() {
        return wachAdsToUnlockPlayer;
    }

    public void setWachAdsToUnlockPlayer(int wachAdsToUnlockPlayer) {
        this.wachAdsToUnlockPlayer = wachAdsToUnlockPlayer;
    }

    public String getWebviewLink() {
        return webviewLink;
    }

    public void setWebviewLink(String webviewLink) {
        this.webviewLink = webviewLink;
    }

    public String getZenvovelAppid() {
        return zenvovelAppid;
    }

    public void setZenvovelAppid(String zenvovelAppid) {
        this.zenvovelAppid = zenvovelAppid;
    }

    public int getZenvovelBannerEnable() {
        return zenvovelBannerEnable;
    }

    public void setZenvovelBannerEnable(int zenvovelBannerEnable) {
        this.zenvovelBannerEnable = zenvovelBannerEnable;
    }

    public String getZenvovelBannerUnitid() {
        return zenvovelBannerUnitid;
    }

    public void setZenvovelBannerUnitid(String zenvovelBannerUnitid) {
        this.zenvovelBannerUnitid = zenvovelBannerUnitid;
    }

    public int getZenvovelInterstitial() {
        return zenvovelInterstitial;
    }

    public void setZenvovelInterstitial(int zenvovelInterstitial) {
        this.zenvovelInterstitial = zenvovelInterstitial;
    }

    public String getZenvovelPlacementUnitId() {
        return zenvovelPlacementUnitId;
    }

    public void setZenvovelPlacementUnitId(String zenvovelPlacementUnitId) {
        this.zenvovelPlacementUnitId = zenvovelPlacementUnitId;
    }

    public String getZenvovelRewardUnitid() {
        return zenvovelRewardUnitid;
    }

    public void setZenvovelRewardUnitid(String zenvovelRewardUnitid) {
        this.zenvovelRewardUnitid = zenvovelRewardUnitid;
    }

    /**
     * Reads the boolean directly. An absent key and an explicit false both give false.
     */
    public boolean isCreditsSystemEnabled() {
        return creditsSystemEnabled;
    }

    public boolean isDetailedEpisodeCardLayout() {
        return detailedEpisodeCardLayout;
    }

    /**
     * Fields declared after the methods bind exactly like those above, because Gson matches by
     * annotation, not by position in the class. Each of these last five has only a getter.
     */
    @SerializedName("app_url_android")
    private String appUrlAndroid;

    public String getAppUrlAndroid() {
        return appUrlAndroid;
    }

    /**
     * An int like most switches, so a JSON boolean here fails the parse.
     */
    @SerializedName("suggest_auth")
    private int suggestAuth;

    public int getSuggestAuth() {
        return suggestAuth;
    }

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /**
     * payment_mode and default_payment are separate keys in separate fields. This class does not
     * fall back from one to the other when either is null.
     */
    @SerializedName("payment_mode")
    private String paymentMode;

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Stored as sent, with no check that the text is a currency code, and null when absent.
     */
    @SerializedName("paypal_currency")
    private String paypalCurrency;

    public String getPaypalCurrency() {
        return paypalCurrency;
    }
}
