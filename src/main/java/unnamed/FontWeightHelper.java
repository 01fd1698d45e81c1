/*
 * Reads the font weight adjustment from a context's current configuration, through one shared
 * instance.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class FontWeightHelper {
    public static final FontWeightHelper INSTANCE = new FontWeightHelper();

    public final int readFontWeightAdjustment(@NotNull Context context){
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        // Configuration.fontWeightAdjustment exists from API 31 on.
        return configuration.fontWeightAdjustment;
    }
}
