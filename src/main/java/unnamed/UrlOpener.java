/*
 * Turns candidate strings into a browser launch. openUrl uses firstValidUrl to pick the first
 * candidate that parseHttpUrl accepts, wraps it in a browsable VIEW intent and starts it,
 * reporting success as a boolean instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/** Opens external links in a browser while validating the URL. */
public abstract class UrlOpener {
    /**
     * Scans in order and stops at the first parseable http(s) URL; null or empty candidates are
     * skipped, and a null array gives null.
     */
    public static Uri firstValidUrl(String... urls) {
        if (urls == null) {
            return null;
        }
        for (String url : urls) {

            final Uri uri = parseHttpUrl(url);
            if (uri != null) {
                return uri;
            }
        }

        return null;
    }

    /**
     * Attempts to open the first valid http(s) URL from the provided candidates.
     */
    public static boolean openUrl(Context context, String... urls) {
        if (context == null) {
            return false;
        }

        final Uri validUrl = firstValidUrl(urls);
        if (validUrl == null){
            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, validUrl);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            ErrorLogger.logError(e, "Unable to open external URL");
            return false;
        }
    }

    public static Uri parseHttpUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return null;
        }

        // Whitespace is trimmed before parsing, and the scheme is later compared in lower case
        // using Locale.US, so an upper-case HTTPS scheme is accepted.
        final Uri uri = Uri.parse(rawUrl.trim());
        final String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }

        final String normalizedScheme = scheme.toLowerCase(Locale.US);
        if (!"http".equals(normalizedScheme)
                && !"https".equals(normalizedScheme)) {
            return null;
        }

        // Rejects values that have an http(s) scheme but no host, such as a scheme followed only
        // by a path.
        final String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        return uri;
    }
}
