package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Applies the chosen language (pref selectedLanguage) and, where enabled, its right-to-left layout. */
public final class LocaleUtils {
    private LocaleUtils() {}

    public static void init(SharedPreferences prefs) {
        Locale.setDefault(new Locale(prefs.getString("selectedLanguage", "en")));
    }

    public static boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlLanguage(String languageCode) {
        return TextUtils.getLayoutDirectionFromLocale(new Locale(languageCode)) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(String languageCode, boolean rtlSupport, boolean manualRtl) {
        return manualRtl || rtlSupport && isRtlLanguage(languageCode);
    }

    public static void applyToResources(Resources resources, String languageCode, boolean rtlSupport, boolean manualRtl) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(rtlSupport || manualRtl ? locale : Locale.ENGLISH);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyToView(View view, String languageCode, boolean rtlSupport, boolean manualRtl) {
        if (view == null) return;
        view.setLayoutDirection(isRtl(languageCode, rtlSupport, manualRtl) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
