/*
 * Parses text into a Uri, trying a second parser for text that has no scheme and no leading slash,
 * and rebuilds a Uri with named query parameters removed.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class UriUtils {
    /**
     * Text with a scheme, or text starting with "/", keeps the first parse. Otherwise the fallback
     * parse wins only if it has a scheme or starts with "/", and the first parse is returned in
     * all other cases. Any exception gives null.
     */
    public static final Uri parseUri(String text) {
        text.getClass();
        try {
            Uri uri = Uri.parse(text);
            uri.getClass();
            CharSequence scheme = uri.getScheme();
            if (scheme != null && scheme.length() != 0) {
                return uri;
            }
            if (kotlin.text.StringsKt.startsWith(text, "/", false)) {
                return uri;
            }
            Uri fallbackUri = UriParsers.tryParse(text);
            if (fallbackUri != null) {
                CharSequence fallbackScheme = fallbackUri.getScheme();
                if (fallbackScheme != null && fallbackScheme.length() > 0) {
                    return fallbackUri;
                }
                String fallbackText = fallbackUri.toString();
                fallbackText.getClass();
                if (kotlin.text.StringsKt.startsWith(fallbackText, "/", false)) {
                    return fallbackUri;
                }
            }
            return uri;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static final Uri removeQueryParams(Uri uri, String... removedNames) {
        uri.getClass();
        removedNames.getClass();
        // With no names given, the same Uri instance comes back unchanged.
        if (removedNames.length == 0) {
            return uri;
        }
        Set removedNameSet = ArraysKt.toSet(removedNames);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        builder.getClass();
        // Values are regrouped by name in order of first appearance: removing "c" from
        // "?a=1&b=2&a=3" yields "?a=1&a=3&b=2".
        Iterator nameIterator = uri.getQueryParameterNames().iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            if (!removedNameSet.contains(name)) {
                Iterator<String> valueIterator = uri.getQueryParameters(name).iterator();
                while (valueIterator.hasNext()) {
                    builder.appendQueryParameter(name, valueIterator.next());
                }
            }
        }
        Uri result = builder.build();
        result.getClass();
        return result;
    }
}
