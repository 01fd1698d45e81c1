package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Manages layout direction.
 *
 * Main features:
 * - Apply RTL/LTR direction views and ViewGroups
 * - Determine direction from SharedPreferences or parent
 * - Handle TextViews with centered gravity
 */
public abstract class LayoutDirectionUtils {

    //-------------------------
    // Public Direction APIs
    //-------------------------

    /**
     * Apply layout direction from user preferences.
     *
     * @param context Application context
     * @param root Root view to apply direction to
     */
    public static void applyDirectionFromPrefs(Context context, View root) {
        // A null root is ignored, so callers need no null check of their own.
        if (root == null) return;
        int direction = getRtlPreference(context);
        applyDirectionRecursive(root, direction);
    }

    /**
     * Apply direction from parent's layout direction.
     *
     * @param root Root view
     */
    public static void applyDirectionFromParent(View root) {
        if (root == null) return;
        // A parent that is not a View, or no parent at all, falls back to LAYOUT_DIRECTION_LOCALE.
        int parentDirection = root.getParent() instanceof View
                ? ((View) root.getParent()).getLayoutDirection()
                : View.LAYOUT_DIRECTION_LOCALE;
        applyDirectionRecursive(root, parentDirection);
    }

    //-------------------------
    // Preference Handling
    //-------------------------

    /**
     * Get RTL preference from SharedPreferences.
     *
     * @param context Application context
     * @return LAYOUT_DIRECTION_RTL or LAYOUT_DIRECTION_LTR
     */
    public static int getRtlPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Defaults when keys are missing: language "en", rtl_support counted as on, manual RTL
        // off.
        String lang = prefs.getString("selectedLanguage", "en");
        boolean manualRtl = prefs.getBoolean("manual_rtl", false);
        // RTL support counts as enabled only when the stored int is exactly 1.
        boolean rtl = LocaleUtils.isRtl(lang, prefs.getInt("rtl_support", 1) == 1, manualRtl);
        return rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }

    //-------------------------
    // Recursive Application
    //-------------------------

    /**
     * Apply layout direction recursively to view and children.
     *
     * @param view Target view
     * @param direction RTL or LTR
     */
    public static void applyDirectionRecursive(View view, int direction) {
        if (view == null) return;
        view.setLayoutDirection(direction);
        // Text direction always follows the locale, whatever layout direction was passed in.
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        // Handle centered TextViews
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Only an exact CENTER_HORIZONTAL gravity counts. START, LEFT or END keep their
            // existing alignment.
            if ((tv.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }

        // Recursively apply to children
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order. Null children are skipped by the null check at
            // the top.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDirectionRecursive(group.getChildAt(i), direction);
            }
        }
    }
}
