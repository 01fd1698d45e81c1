/*
 * Replaces the fonts of views, dialogs, tab layouts and toolbars with the app's own regular,
 * medium, semibold or bold typefaces, using the right-to-left variant when the locale reads that
 * way. applyFontsRecursively walks a view tree and gives each TextView a typeface from
 * adjustTypeface, which maps the view's current weight or style to one of the four families.
 * loadTypeface caches every loaded font by resource id in one shared map, under a lock on that
 * map.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class FontUtils {
    /**
     * Keys are font resource ids and values are Typefaces; loadTypeface synchronizes on the map
     * itself around each read and write.
     */
    public static final Map typefaceCache = new HashMap<>();

    public static void applyTypeface(TextView textView) {
        if (textView == null) return;
        Typeface current = textView.getTypeface();
        textView.setTypeface(adjustTypeface(textView.getContext(), current));
    }

    public static void applyDialogFonts(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) return;
        // Padding is applied to the decor view before its text views are restyled.
        PaddingUtil.applyPadding(dialog.getWindow().getDecorView());
        applyFontsRecursively(dialog.getWindow().getDecorView());
    }

    public static void applyTabFonts(TabLayout tabLayout) {
        if (tabLayout == null) return;
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(ColorIds.tabTextColor), tabLayout.getResources().getColor(ColorIds.tabSelectedTextColor));
        // post runs the walk later on the view's message queue, after the tab text colors are set,
        // so the children are read at that time rather than now.
        tabLayout.post(() -> {
            for (int index = 0; index < tabLayout.getChildCount(); index++) {
                applyFontsRecursively(tabLayout.getChildAt(index));
            }
        });
    }

    public static void applyFontsRecursively(View view) {
        if (view == null) return;
        // A TextView gets a typeface first; a Toolbar or TabLayout then also gets its own
        // handling, and any ViewGroup is walked further.
        if (view instanceof TextView textView) {
            applyTypeface(textView);
        }
        if (view instanceof Toolbar toolbar) {
            applyToolbarFonts(toolbar);
        } else if (view instanceof TabLayout) {
            // applyTabFonts posts its own walk of the tab children, while the ViewGroup branch
            // below visits them right away as well.
            applyTabFonts((TabLayout) view);
        }
        if (view instanceof ViewGroup group) {
            for (int index = 0; index < group.getChildCount(); index++) {
                applyFontsRecursively(group.getChildAt(index));
            }
        }
    }

    public static void applyToolbarFonts(Toolbar toolbar) {
        if (toolbar == null) return;
        toolbar.setTitleTextAppearance(toolbar.getContext(), StyleIds.titleTextAppearance);
        toolbar.setSubtitleTextAppearance(toolbar.getContext(), StyleIds.subtitleTextAppearance);
    }

    public static void applyFontsToDialog(Dialog dialog) {
        applyDialogFonts(dialog);
    }

    public static void applyViewFonts(View view) {
        applyFontsRecursively(view);
    }

    /**
     * Returns rtlResId when LocaleUtils reports a right-to-left layout for the context's
     * resources, otherwise ltrResId.
     */
    public static int chooseFontResource(Context context, int rtlResId, int ltrResId) {
        return LocaleUtils.isRtl(context.getResources()) ? rtlResId : ltrResId;
    }

    public static Typeface loadTypeface(Context context, int fontResId) {
        synchronized (typefaceCache) {
            Typeface cached = (Typeface) typefaceCache.get(fontResId);
            // A null load falls back to Typeface.DEFAULT, which is cached too, so each id is
            // loaded at most once.
            if (cached == null) {
                Typeface loaded = ResourcesCompat.getFont(context.getApplicationContext(), fontResId);
                cached = loaded != null ? loaded : Typeface.DEFAULT;
                typefaceCache.put(fontResId, cached);
            }
            return cached;
        }
    }

    public static Typeface getRegularTypeface(Context context) {
        return loadTypeface(context, chooseFontResource(context, FontIds.fontRegularRtl, FontIds.fontRegular));
    }

    public static Typeface getMediumTypeface(Context context) {
        return loadTypeface(context, chooseFontResource(context, FontIds.fontMediumRtl, FontIds.fontMedium));
    }

    public static Typeface getSemiBoldTypeface(Context context) {
        return loadTypeface(context, chooseFontResource(context, FontIds.fontSemiBoldRtl, FontIds.fontSemiBold));
    }

    public static Typeface getBoldTypeface(Context context) {
        return loadTypeface(context, chooseFontResource(context, FontIds.fontBoldRtl, FontIds.fontBold));
    }

    public static Typeface adjustTypeface(Context context, Typeface current) {
        // A view with no typeface gets the regular family.
        if (current == null) return getRegularTypeface(context);
        // From API 28, weights at or above 700, 600 and 500 map to bold, semibold and medium, and
        // anything lower to regular. Example: weight 650 picks semibold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int weight = current.getWeight();
            if (weight >= 700) return getBoldTypeface(context);
            if (weight >= 600) return getSemiBoldTypeface(context);
            if (weight >= 500) return getMediumTypeface(context);
            return getRegularTypeface(context);
        }
        int style = current.getStyle();
        // Before API 28 only the style flags are checked: any bold style, italic or not, maps to
        // the bold family.
        if ((style & Typeface.BOLD_ITALIC) == Typeface.BOLD_ITALIC || (style & Typeface.BOLD) == Typeface.BOLD) {
            return getBoldTypeface(context);
        }
        // On older versions a non-bold typeface is kept as it is, not swapped for the regular
        // family.
        return current;
    }
}
