package unnamed;

import com.seldetia.R;

/** Font resource ids; this build has a single placeholder font. */
public abstract class FontRes {
    public static int appFont = R.font.app_font;
}
