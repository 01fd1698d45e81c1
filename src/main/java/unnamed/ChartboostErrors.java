/*
 * Translates ad SDK errors into this program's LoadError, UriError and ShowError values, each
 * carrying a Code. Loading and showing each have two paths. One maps an error constant by
 * reference or switch. The other classifies a thrown ChartboostError by instanceof. In every
 * mapper the first matching branch wins and unmatched input becomes INTERNAL, except that
 * showErrorFromThrowable reports an unlisted Show subtype and returns null.
 */
package unnamed;

import com.chartboost.sdk.events.ChartboostError;
import com.chartboost.sdk.internal.Model.CBError;

import java.util.Objects;

public abstract class ChartboostErrors {

    public static final LoadError toLoadError(CBError.h error) {
        // A null argument fails here with NullPointerException instead of falling through to
        // INTERNAL.
        Objects.requireNonNull(error);
        LoadError.Code code;
        // Constants are compared by reference, and several collapse into one code:
        // TOO_MANY_CONNECTIONS joins NETWORK_FAILURE, INVALID_RESPONSE becomes SERVER_ERROR, and
        // INTERNET_UNAVAILABLE_AT_CACHE joins INTERNET_UNAVAILABLE.
        if (error == CBError.f.INTERNET_UNAVAILABLE) {
            code = LoadError.Code.INTERNET_UNAVAILABLE;
        } else if (error == CBError.f.TOO_MANY_CONNECTIONS) {
            code = LoadError.Code.NETWORK_FAILURE;
        } else if (error == CBError.f.NETWORK_FAILURE) {
            code = LoadError.Code.NETWORK_FAILURE;
        } else if (error == CBError.f.NO_AD_FOUND) {
            code = LoadError.Code.NO_AD_FOUND;
        } else if (error == CBError.f.SESSION_NOT_STARTED) {
            code = LoadError.Code.SESSION_NOT_STARTED;
        } else if (error == CBError.f.INVALID_RESPONSE) {
            code = LoadError.Code.SERVER_ERROR;
        } else if (error == CBError.f.ASSETS_DOWNLOAD_FAILURE || error == CBError.f.ASSET_PREFETCH_IN_PROGRESS || error == CBError.f.ASSET_MISSING) {
            code = LoadError.Code.ASSET_DOWNLOAD_FAILURE;
        } else if (error == CBError.f.INTERNET_UNAVAILABLE_AT_CACHE) {
            code = LoadError.Code.INTERNET_UNAVAILABLE;
        } else {
            code = LoadError.Code.INTERNAL;
        }
        // Unlike loadErrorFromThrowable, this passes no throwable along with the code.
        return new LoadError(code, null, 2, null);
    }

    public static final LoadError loadErrorFromThrowable(Throwable t) {
        // t is not null-checked. A null or non-ChartboostError throwable leaves load null, every
        // instanceof test then fails, and the code becomes INTERNAL.
        ChartboostError load = t instanceof ChartboostError ? (ChartboostError) t : null;
        LoadError.Code code;
        if (load instanceof ChartboostError.Load.NotInitialized) {
            code = LoadError.Code.SESSION_NOT_STARTED;
        } else if (load instanceof ChartboostError.Load.TimedOut) {
            code = LoadError.Code.TIMEOUT;
        } else if (load instanceof ChartboostError.Load.NoAd) {
            code = LoadError.Code.NO_AD_FOUND;
        } else if (load instanceof ChartboostError.Load.AssetUnavailable || load instanceof ChartboostError.Load.UnsupportedCodec) {
            code = LoadError.Code.ASSET_DOWNLOAD_FAILURE;
        } else if (load instanceof ChartboostError.Connectivity.NoInternet) {
            code = LoadError.Code.INTERNET_UNAVAILABLE;
        } else if (load instanceof ChartboostError.Load.InvalidResponse || load instanceof ChartboostError.Load.InvalidAdm) {
            code = LoadError.Code.SERVER_ERROR;
        } else if (load instanceof ChartboostError.Load.Disabled) {
            code = LoadError.Code.DISABLED;
        } else if (load instanceof ChartboostError.Load.LoadInProgress) {
            code = LoadError.Code.LOAD_IN_PROGRESS;
        } else if (load instanceof ChartboostError.Load.AlreadyLoaded) {
            code = LoadError.Code.ALREADY_LOADED;
        } else if (load instanceof ChartboostError.Load.InvalidPlacement) {
            code = LoadError.Code.INVALID_PLACEMENT;
        } else if (load instanceof ChartboostError.Load.RateLimited) {
            code = LoadError.Code.RATE_LIMITED;
        } else if (load instanceof ChartboostError.Load.InvalidRequest) {
            code = LoadError.Code.INVALID_REQUEST;
        } else if (load instanceof ChartboostError.Load.NoStorage) {
            code = LoadError.Code.NO_STORAGE;
        } else if (load instanceof ChartboostError.Load.NoMraidJs) {
            code = LoadError.Code.NO_MRAID_JS;
        } else if (load instanceof ChartboostError.Load.InvalidHtml) {
            code = LoadError.Code.INVALID_HTML;
        } else if (load instanceof ChartboostError.Load.WebViewFailed) {
            code = LoadError.Code.WEBVIEW_FAILED;
        } else if (load instanceof ChartboostError.Load.WebViewCrashed) {
            code = LoadError.Code.WEBVIEW_CRASHED;
        } else if (load instanceof ChartboostError.Load.InvalidAssetUrl) {
            code = LoadError.Code.INVALID_ASSET_URL;
        } else if (load instanceof ChartboostError.Load.VastError) {
            code = LoadError.Code.VAST_ERROR;
        } else if (load instanceof ChartboostError.Connectivity.NetworkError) {
            code = LoadError.Code.NETWORK_FAILURE;
        } else if (load instanceof ChartboostError.Connectivity.ServerError) {
            code = LoadError.Code.SERVER_ERROR;
        } else {
            code = LoadError.Code.INTERNAL;
        }
        // Only Exception subclasses are passed on; an Error or other non-Exception throwable
        // becomes null here.
        return new LoadError(code, t instanceof Exception ? (Exception) t : null);
    }

    public static final UriError toUriError(CBError.e error, String url) {
        // Both arguments must be non-null. url is carried only as the message of the Exception
        // handed to UriError.
        Objects.requireNonNull(error);
        Objects.requireNonNull(url);
        UriError.Code code;
        // Only the two URI constants keep their own codes; every other constant maps to INTERNAL.
        switch ((CBError.e)error) {
            case URI_INVALID: {
                code = UriError.Code.URI_INVALID;
                break;
            }
            case URI_UNRECOGNIZED: {
                code =  UriError.Code.URI_UNRECOGNIZED;
                break;
            }
            default: {
                code = UriError.Code.INTERNAL;
                break;
            }
        }
        return new UriError(code, new Exception(url));
    }

    public static final ShowError toPresentationError(CBError.f error) {
        Objects.requireNonNull(error);
        ShowError.Code code;
        switch ((CBError.f)error) {
            case INTERNET_UNAVAILABLE: {
                code =  ShowError.Code.INTERNET_UNAVAILABLE;
                break;
            }
            // The no-ad constant becomes NO_CACHED_AD here, whereas toLoadError maps it to
            // NO_AD_FOUND.
            case NO_AD_FOUND: {
                code =  ShowError.Code.NO_CACHED_AD;
                break;
            }
            case SESSION_NOT_STARTED: {
                code =  ShowError.Code.SESSION_NOT_STARTED;
                break;
            }
            case IMPRESSION_ALREADY_VISIBLE: {
                code =  ShowError.Code.AD_ALREADY_VISIBLE;
                break;
            }
            // These eleven host, cancellation, video, view and web view failures all share
            // PRESENTATION_FAILURE.
            case NO_HOST_ACTIVITY:
            case USER_CANCELLATION:
            case VIDEO_UNAVAILABLE:
            case VIDEO_ID_MISSING:
            case ERROR_PLAYING_VIDEO:
            case ERROR_CREATING_VIEW:
            case ERROR_DISPLAYING_VIEW:
            case ERROR_LOADING_WEB_VIEW:
            case PENDING_IMPRESSION_ERROR:
            case WEB_VIEW_PAGE_LOAD_TIMEOUT:
            case WEB_VIEW_CLIENT_RECEIVED_ERROR: {
                code = ShowError.Code.PRESENTATION_FAILURE;
                break;
            }
            // Shares INTERNET_UNAVAILABLE with the plain constant above.
            case INTERNET_UNAVAILABLE_AT_SHOW: {
                code =  ShowError.Code.INTERNET_UNAVAILABLE;
                break;
            }
            default: {
                code = ShowError.Code.INTERNAL;
                break;
            }
        }
        return new ShowError(code, null, 2, null);
    }

    public static final ShowError showErrorFromThrowable(Throwable t) {
        Objects.requireNonNull(t);
        ShowError.Code code;
        // A throwable that is not a Show error is wrapped in Show.Unknown with its own message and
        // itself as cause, so it takes the INTERNAL branch.
        ChartboostError.Show show = t instanceof ChartboostError.Show ? (ChartboostError.Show)t : null;
        if(show == null) {
            show = new ChartboostError.Show.Unknown(t.getMessage(), t);
        }
        if (show instanceof ChartboostError.Show.Unknown) {
            code = ShowError.Code.INTERNAL;
        } else if (show instanceof ChartboostError.Show.NoAd) {
            code = ShowError.Code.NO_CACHED_AD;
        } else if (show instanceof ChartboostError.Show.AdExpired) {
            code = ShowError.Code.AD_EXPIRED;
        } else if (show instanceof ChartboostError.Show.AdInvalidated) {
            code = ShowError.Code.AD_INVALIDATED;
        } else if (show instanceof ChartboostError.Show.NoContext) {
            code = ShowError.Code.NO_CONTEXT;
        } else if(show instanceof ChartboostError.Show.AssetUnavailable) {
            code = ShowError.Code.ASSET_UNAVAILABLE;
        } else if (show instanceof ChartboostError.Show.FullscreenAlreadyShowing) {
            code = ShowError.Code.AD_ALREADY_VISIBLE;
        } else if (show instanceof ChartboostError.Show.TimedOut) {
            code = ShowError.Code.TIMEOUT;
        } else if (show instanceof ChartboostError.Show.Disabled) {
            code = ShowError.Code.DISABLED;
        } else if (show instanceof ChartboostError.Show.NotInitialized) {
            code = ShowError.Code.SESSION_NOT_STARTED;
        } else {
            // Reached only by a Show subtype not listed above. If unexpectedCase returns, the
            // caller receives null instead of a ShowError.
            ErrorReporter.unexpectedCase();
            return null;
        }
        // The wrapped cause is the original t, not the Show.Unknown made above.
        return new ShowError(code, new Exception(t));
    }
}
