// Stand-in for the androidx.core font-request worker (library internal), written from its callers: fetches the family
// through the copied FontLoader's provider query, builds the typeface and hands the result to the dispatcher. The
// timeout is not applied, and no results are cached.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FontFetcher {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public static final class FetchResult {
        public final Typeface typeface; public final int errorCode;
        public FetchResult(Typeface typeface, int errorCode) { this.typeface = typeface; this.errorCode = errorCode; }
        public boolean isSuccess() { return errorCode == 0; }
    }

    // FontsContractCompat.FontRequestCallback's reasons: provider not found -1, wrong certificates -2, load error -3.
    static FetchResult fetch(Context context, List<FontRequest> requests, int style) {
        FontLoader.FontFamilyResult family;
        try {
            family = FontProviderQueries.queryFontFamily(context, requests, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new FetchResult(null, -1);
        }
        if (family.getStatusCode() != 0) {
            return new FetchResult(null, family.getStatusCode() == 1 ? -2 : -3);
        }
        for (Object fonts : family.getFontsList()) {
            Typeface typeface = TypefaceBuilder.createTypeface(context, null, (FontLoader.FontInfo[]) fonts, style);
            if (typeface != null) {
                return new FetchResult(typeface, 0);
            }
        }
        return new FetchResult(null, -3);
    }

    public static Typeface requestBlocking(Context context, FontRequest request, ResultDispatcher dispatcher, int style, int timeout) {
        FetchResult result = fetch(context, java.util.Collections.singletonList(request), style);
        dispatcher.dispatchResult(result);
        return result.typeface;
    }

    public static Typeface requestAsync(Context context, List<FontRequest> requests, int style, Executor executor, ResultDispatcher dispatcher) {
        Executor background = executor != null ? executor : BACKGROUND;
        background.execute(() -> dispatcher.dispatchResult(fetch(context, requests, style)));
        return null;
    }
}
