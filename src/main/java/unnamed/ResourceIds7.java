/*
 * Holds resource ids as public static int fields, each set once when the class initializes. Some
 * fields copy the R.color entry of the same name, and the resIdN fields are fixed integer
 * literals. None of them are final, so any code can reassign them, and every later read anywhere
 * then sees the new value.
 */
package unnamed;

import com.seldetia.R;

public abstract class ResourceIds7 {
    public static int colorNotWatched = R.color.colorNotWatched;
    public static int colorWatched = R.color.colorWatched;
    /**
     * These literals are written here instead of being read from R, so they keep their numbers
     * even if the generated R ids change. Code that compares them with R values depends on both
     * still matching.
     */
    public static int resId27 = 2131099676;

    public static int resId29 = 2131099690;

    public static int resId31 = 2131099691;

    public static int resId32 = 2131099720;

    public static int resId33 = 2131099736;

    public static int resId34 = 2131099742;

    public static int resId35 = 2131099756;

    public static int resId36 = 2131099800;

    public static int resId37 = 2131099812;

    public static int resId38 = 2131099813;

    public static int resId39 = 2131099817;

    public static int resId40 = 2131099818;

    public static int resId41 = 2131099822;

    public static int resId42 = 2131099823;

    public static int resId43 = 2131099824;

    public static int resId44 = 2131099846;

    public static int resId45 = 2131099855;

    public static int resId46 = 2131099936;

    public static int resId47 = 2131099943;

    public static int resId48 = 2131099959;

    public static int resId49 = 2131099966;

    public static int resId50 = 2131099971;

    public static int resId51 = 2131099975;

    public static int resId52 = 2131099977;

    public static int resId53 = 2131099979;

    public static int resId54 = 2131099980;

    /**
     * Suffix numbers don't follow value order. resId1 here is larger than resId54 above, and
     * resId27, 29 and 31 sit in the first block while 28 and 30 come near the end, so infer no
     * ordering from the names.
     */
    public static int resId1 = 2131100031;

    public static int resId2 = 2131100653;

    public static int resId3 = 2131101034;

    public static int resId4 = 2131101040;

    public static int resId5 = 2131101130;

    public static int resId6 = 2131101148;

    public static int resId7 = 2131101149;

    public static int resId8 = 2131101169;

    public static int resId9 = 2131101170;

    public static int resId10 = 2131101172;

    public static int resId11 = 2131101174;

    public static int resId12 = 2131101177;

    public static int resId13 = 2131101184;

    public static int resId14 = 2131101187;

    public static int resId15 = 2131101209;

    public static int resId16 = 2131101211;

    public static int resId17 = 2131101216;

    public static int resId18 = 2131101297;

    public static int resId19 = 2131101298;

    public static int resId20 = 2131101299;

    public static int resId21 = 2131101301;

    public static int resId22 = 2131101302;

    public static int resId23 = 2131101316;

    public static int resId24 = 2131101358;

    public static int resId25 = 2131101363;

    public static int resId26 = 2131101383;

    public static int resId28 = 2131101385;

    public static int resId30 = 2131101391;

    /**
     * Like colorNotWatched and colorWatched at the top, these take their values from R.color
     * rather than from literals.
     */
    public static int accent = R.color.accent;
    public static int colorAccent = R.color.colorAccent;
    public static int colorBackground = R.color.colorBackground;
    public static int colorCard = R.color.colorCard;
    public static int colorChip = R.color.colorChip;
    public static int colorDivider = R.color.colorDivider;
    public static int colorHint = R.color.colorHint;
    public static int colorOnAccent = R.color.colorOnAccent;
    public static int colorText = R.color.colorText;
    public static int onAccent = R.color.onAccent;
    public static int screenBackground = R.color.screenBackground;
    public static int seekBarTint = R.color.seekBarTint;
    public static int textPrimary = R.color.textPrimary;
    public static int textSecondary = R.color.textSecondary;
    public static int activityIconTint = R.color.activityIconTint;
    public static int dividerColor = R.color.dividerColor;
    public static int colorPrimary = R.color.colorPrimary;
    public static int colorSecondary = R.color.colorSecondary;
    public static int defaultColor = R.color.defaultColor;
    public static int doneColor = R.color.doneColor;
}
