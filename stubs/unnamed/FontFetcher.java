// Stand-in for the androidx.core font-request worker (library internal), written from its callers.
package unnamed;

import android.graphics.Typeface;

public final class FontFetcher {
    public static final class FetchResult {
        public final Typeface typeface; public final int errorCode;
        public FetchResult(Typeface typeface, int errorCode) { this.typeface = typeface; this.errorCode = errorCode; }
        public boolean isSuccess() { return errorCode == 0; }
    }
}
