// Stand-in for androidx.core's TypefaceCompat.createFromFontInfo as the copied FontLoader calls it (with its own FontInfo
// type): the fonts are handed to the public TypefaceCompat as androidx.core FontInfos.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceBuilder {
    private TypefaceBuilder() {}

    public static Typeface createTypeface(Context context, CancellationSignal cancellationSignal, FontLoader.FontInfo[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            FontLoader.FontInfo font = fonts[i];
            infos[i] = new FontsContractCompat.FontInfo(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
        }
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, infos, style);
    }
}
