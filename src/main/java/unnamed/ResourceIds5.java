package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class ResourceIds5 {
    public static int _facebook_app_id = R.string._facebook_app_id;
    public static int allQualities = R.string.allQualities;
    public static int allTypes = R.string.allTypes;
    public static int allYears = R.string.allYears;
    public static int anime = R.string.anime;
    public static int apply = R.string.apply;
    public static int castReceiverAppId = R.string.castReceiverAppId;
    public static int contentTypeTitle = R.string.contentTypeTitle;
    public static int default_web_client_id = R.string.default_web_client_id;
    public static int error_invalid_email = R.string.error_invalid_email;
    public static int error_password_required = R.string.error_password_required;
    public static int filterTitle = R.string.filterTitle;
    public static int genres = R.string.genres;
    public static int invalid = R.string.invalid;
    public static int movies = R.string.movies;
    public static int permissionGateAllow = R.string.permissionGateAllow;
    public static int permissionGateTitle = R.string.permissionGateTitle;
    public static int qualityTitle = R.string.qualityTitle;
    public static int releaseYearTitle = R.string.releaseYearTitle;
    public static int reset = R.string.reset;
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
}
