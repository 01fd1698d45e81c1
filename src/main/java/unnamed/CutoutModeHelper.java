package unnamed;

import android.view.WindowManager;

/** Sets a window's display-cutout mode (API 28). */
public final class CutoutModeHelper {
    private CutoutModeHelper() {}

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
