package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class UriUtils {
    public static final Uri parseUri(String str) {
        str.getClass();
        try {
            Uri uri = Uri.parse(str);
            uri.getClass();
            CharSequence scheme = uri.getScheme();
            if (scheme != null && scheme.length() != 0) {
                return uri;
            }
            if (kotlin.text.StringsKt.startsWith(str, "/", false)) {
                return uri;
            }
            Uri fallbackUri = UriParsers.tryParse(str);
            if (fallbackUri != null) {
                CharSequence scheme2 = fallbackUri.getScheme();
                if (scheme2 != null && scheme2.length() > 0) {
                    return fallbackUri;
                }
                String string = fallbackUri.toString();
                string.getClass();
                if (kotlin.text.StringsKt.startsWith(string, "/", false)) {
                    return fallbackUri;
                }
            }
            return uri;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static final Uri removeQueryParams(Uri uri, String... strArr) {
        uri.getClass();
        strArr.getClass();
        if (strArr.length == 0) {
            return uri;
        }
        Set set = ArraysKt.toSet(strArr);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        builder.getClass();
        Iterator nameIterator = uri.getQueryParameterNames().iterator();
        while (nameIterator.hasNext()) {
            String str = (String) nameIterator.next();
            if (!set.contains(str)) {
                Iterator<String> valueIterator = uri.getQueryParameters(str).iterator();
                while (valueIterator.hasNext()) {
                    builder.appendQueryParameter(str, valueIterator.next());
                }
            }
        }
        Uri uriBuild = builder.build();
        uriBuild.getClass();
        return uriBuild;
    }
}
