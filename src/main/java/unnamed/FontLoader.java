/*
 * Fetches downloadable fonts and builds Android typefaces from them. FontFamilyResult pairs a
 * status code with a list of font sets, each set being a FontInfo array. FontInfo describes one
 * font file by URI, collection index, weight, italic flag and variation settings, or names a
 * system font through a systemfont URI. fetchFontFamily queries the providers for one request,
 * loadFontBlocking turns font infos into a Typeface, and loadFontFamilyTypeface sends one or more
 * requests to a blocking or async fetch, with a ResultDispatcher built from the callback and an
 * executor over the handler.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.core.os.ExecutorCompat;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public abstract class FontLoader {
    public static abstract class FontCallback {
        public abstract void onFontRetrievalFailed(int reason);

        public abstract void onTypefaceRetrieved(Typeface typeface);
    }

    public static class FontFamilyResult {
        public final int statusCode;
        public final List fonts;

        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            super();
            this.statusCode = statusCode;
            // The array is stored as the only element, so getFonts returns it and hasMultipleFonts
            // is false.
            this.fonts = Collections.singletonList(fonts);
        }

        public FontFamilyResult(int statusCode, List fonts) {
            super();
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        public static FontLoader.FontFamilyResult ofFontArray(int statusCode, FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public static FontLoader.FontFamilyResult ofFonts(int statusCode, List fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public FontInfo[] getFonts() {
            // Returns the first set only; for a result with several sets, the others are reached
            // through getFontsList. An empty list makes this throw IndexOutOfBoundsException.
            return (FontInfo[]) this.fonts.get(0);
        }

        public List getFontsList() {
            return this.fonts;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        /**
         * True only when fallback sets exist beyond the first.
         */
        public boolean hasMultipleFonts() {
            int size = this.fonts.size();
            return size > 1;
        }
    }

    public static class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int mResultCode;

        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resultCode) {
            super();
            // uri must not be null; Preconditions.checkNotNull throws NullPointerException
            // otherwise.
            this.uri = (Uri) Preconditions.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.mResultCode = resultCode;
        }

        public FontInfo(String familyName, String variationSettings) {
            super();
            // The family name becomes the URI authority under the systemfont scheme, and
            // getSystemFontFamilyName reads it back. Weight is fixed at 400, non-italic, with
            // index 0 and result code 0.
            this.uri = new Uri.Builder().scheme("systemfont").authority(familyName).build();
            this.ttcIndex = 0;
            this.weight = 400;
            this.italic = false;
            this.variationSettings = variationSettings;
            this.mResultCode = 0;
        }

        public int getResultCode() {
            return this.mResultCode;
        }

        public String getSystemFontFamilyName() {
            // Returns null for any font whose URI uses another scheme.
            if (this.isSystemFont()) {
                return this.uri.getAuthority();
            }
            return null;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public Uri getUri() {
            return this.uri;
        }

        public String getVariationSettings() {
            return this.variationSettings;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }

        public boolean isSystemFont() {
            return Objects.equals(this.uri.getScheme(), "systemfont");
        }
    }
    public FontLoader() {
        super();
    }

    public static FontFamilyResult fetchFontFamily(Context context, CancellationSignal cancellationSignal, FontRequest query) throws PackageManager.NameNotFoundException {
        return FontProviderQueries.queryFontFamily(context, CollectionsKt.listOf(query), cancellationSignal);
    }

    public static Typeface loadFontBlocking(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts) {
        return TypefaceBuilder.createTypeface(context, cancellationSignal, fonts, 0);
    }

    public static Typeface loadFontFamilyTypeface(Context context, List queries, int style, boolean blocking, int timeout, Handler handler, FontCallback callback) {
        ResultDispatcher resultDispatcher = new ResultDispatcher(callback, ExecutorCompat.create(handler));
        if (blocking) {
            // Blocking mode takes only the first request; an empty list makes queries.get(0)
            // throw.
            if (queries.size() <= 1) {
                return FontFetcher.requestBlocking(context, (FontRequest) queries.get(0), resultDispatcher, style, timeout);
            }
            // More than one request in blocking mode goes to Checks.fail; the null return is
            // reached only if that call returns.
            Checks.fail("Fallbacks with blocking fetches are not supported for performance reasons");
            return null;
        }
        // Async mode passes the whole list and returns whatever FontFetcher.requestAsync yields.
        return FontFetcher.requestAsync(context, queries, style, null, resultDispatcher);
    }
}
