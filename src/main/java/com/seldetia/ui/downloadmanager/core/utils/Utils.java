package com.seldetia.ui.downloadmanager.core.utils;

import android.content.Context;

import com.seldetia.R;

/** Helpers of the download manager screens shared with other screens. */
public final class Utils {
    private Utils() {
    }

    /** The app theme the screens are inflated with. */
    public static int getThemeResId(Context context) {
        return R.style.AppTheme;
    }
}
