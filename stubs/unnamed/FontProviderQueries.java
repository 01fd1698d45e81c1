// Stand-in for androidx.core's FontProvider.getFontFamilyResult (package-private in androidx.core.provider): asks the
// public FontsContractCompat.fetchFonts for each request and returns the fonts in the copied FontLoader's own types.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.List;

public final class FontProviderQueries {
    private FontProviderQueries() {}

    public static FontLoader.FontFamilyResult queryFontFamily(Context context, List<FontRequest> requests, CancellationSignal cancellationSignal) throws PackageManager.NameNotFoundException {
        List<FontLoader.FontInfo[]> families = new ArrayList<>();
        for (FontRequest request : requests) {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, cancellationSignal, request);
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                return FontLoader.FontFamilyResult.ofFontArray(result.getStatusCode(), null);
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            FontLoader.FontInfo[] copies = new FontLoader.FontInfo[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                FontsContractCompat.FontInfo font = fonts[i];
                copies[i] = new FontLoader.FontInfo(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), null, font.getResultCode());
            }
            families.add(copies);
        }
        return FontLoader.FontFamilyResult.ofFonts(FontsContractCompat.FontFamilyResult.STATUS_OK, families);
    }
}
