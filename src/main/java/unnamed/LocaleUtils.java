/*
 * Turns language codes such as "en" or "pt-BR" into locales and applies them in three places: the
 * process default locale, a Resources configuration, and a single view's layout direction.
 * Right-to-left layout is chosen by isRtl from the language and two flags. applyToResources both
 * sets the default locale and rewrites the configuration, while init sets only the default.
 */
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
        // Only the default locale changes here; resources keep their configuration until
        // applyToResources runs.
        Locale.setDefault(toLocale(prefs.getString("selectedLanguage", "en")));
    }

    public static boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** "pt", "pt-BR" or "pt_BR" as a locale. */
    public static Locale toLocale(String languageCode) {
        // A null code falls back to "en". Splitting on "-" or "_" makes "pt-BR" give language pt
        // and country BR; anything after the second part is dropped.
        String[] parts = (languageCode == null ? "en" : languageCode).split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static int getLayoutDirection(String languageCode) {
        return TextUtils.getLayoutDirectionFromLocale(toLocale(languageCode));
    }

    public static boolean isRtlLanguage(String languageCode) {
        return getLayoutDirection(languageCode) == View.LAYOUT_DIRECTION_RTL;
    }

    /** The language alone, its own layout direction included. */
    public static void applyLanguage(Resources resources, String languageCode) {
        applyToResources(resources, languageCode, true, false);
    }

    public static boolean isRtl(String languageCode, boolean rtlSupport, boolean manualRtl) {
        // && binds tighter than ||, so manualRtl forces RTL on its own, while an RTL language
        // needs rtlSupport as well. For example, "ar" with rtlSupport false and manualRtl false
        // gives LTR.
        return manualRtl || rtlSupport && isRtlLanguage(languageCode);
    }

    public static void applyToResources(Resources resources, String languageCode, boolean rtlSupport, boolean manualRtl) {
        Locale locale = toLocale(languageCode);
        Locale.setDefault(locale);
        // Works on a copy so that the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Clears the layout-direction bits before setting RTL or LTR, so that an earlier direction
        // can't combine with the new one.
        configuration.screenLayout = (configuration.screenLayout & ~Configuration.SCREENLAYOUT_LAYOUTDIR_MASK)
                | (isRtl(languageCode, rtlSupport, manualRtl) ? Configuration.SCREENLAYOUT_LAYOUTDIR_RTL : Configuration.SCREENLAYOUT_LAYOUTDIR_LTR);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyToView(View view, String languageCode, boolean rtlSupport, boolean manualRtl) {
        // A null view is ignored.
        if (view == null) return;
        view.setLayoutDirection(isRtl(languageCode, rtlSupport, manualRtl) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /** The language of a code in its own language, capitalised: "fr" gives "Français". */
    public static String displayName(String code) {
        java.util.Locale locale = toLocale(code);
        String name = locale.getDisplayLanguage(locale);
        // Only the first character is upper-cased, and an empty name falls back to the code
        // itself.
        return name.isEmpty() ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
