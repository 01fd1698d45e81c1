/*
 * Creates an Android custom-fallback Typeface builder that starts from one given font family.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public abstract class FontFallbacks {
    /**
     * The given family is tried first; later fallback families are added on the returned builder.
     */
    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }
}
