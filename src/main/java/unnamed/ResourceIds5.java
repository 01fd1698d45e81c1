package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class ResourceIds5 {
    public static int _facebook_app_id = R.string._facebook_app_id;
    public static int allQualities = R.string.allQualities;
    public static int allTypes = R.string.allTypes;
    public static int allYears = R.string.allYears;
    public static int anime = R.string.anime;
    public static int app_name = R.string.app_name;
    public static int app_updates = R.string.app_updates;
    public static int apply = R.string.apply;
    public static int castReceiverAppId = R.string.castReceiverAppId;
    public static int connecting = R.string.connecting;
    public static int contentTypeTitle = R.string.contentTypeTitle;
    public static int countryRestrictedMessage = R.string.countryRestrictedMessage;
    public static int default_web_client_id = R.string.default_web_client_id;
    public static int download = R.string.download;
    public static int download_complete = R.string.download_complete;
    public static int download_failed = R.string.download_failed;
    public static int download_progress = R.string.download_progress;
    public static int downloading = R.string.downloading;
    public static int enable_install_updates = R.string.enable_install_updates;
    public static int error_install_failed = R.string.error_install_failed;
    public static int error_invalid_email = R.string.error_invalid_email;
    public static int error_password_required = R.string.error_password_required;
    public static int filterTitle = R.string.filterTitle;
    public static int genres = R.string.genres;
    public static int install = R.string.install;
    public static int invalid = R.string.invalid;
    public static int later = R.string.later;
    public static int latest_version_fallback = R.string.latest_version_fallback;
    public static int link = R.string.link;
    public static int movies = R.string.movies;
    public static int not_available = R.string.not_available;
    public static int permissionGateAllow = R.string.permissionGateAllow;
    public static int permissionGateTitle = R.string.permissionGateTitle;
    public static int qualityTitle = R.string.qualityTitle;
    public static int releaseYearTitle = R.string.releaseYearTitle;
    public static int reset = R.string.reset;
    public static int retry = R.string.retry;
    public static int securityBlockedClose = R.string.securityBlockedClose;
    public static int securityBlockedKicker = R.string.securityBlockedKicker;
    public static int securityBlockedMessage = R.string.securityBlockedMessage;
    public static int securityBlockedTitle = R.string.securityBlockedTitle;
    public static int series = R.string.series;
    public static int sortLatest = R.string.sortLatest;
    public static int sortRating = R.string.sortRating;
    public static int sortTitle = R.string.sortTitle;
    public static int sortViews = R.string.sortViews;
    public static int sortYear = R.string.sortYear;
    public static int streaming_your_anime = R.string.streaming_your_anime;
    public static int unable_download = R.string.unable_download;
    public static int unknown_size = R.string.unknown_size;
}
