package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Sets the player window's brightness (0..1) and shows it on the controls' brightness text, bar and
 * icon. The icon toggles between the system's brightness and full brightness.
 */
public class BrightnessController {
    private final Context context;
    private final TextView text;
    private final ProgressBar bar;
    private final ImageView icon;
    private float brightness;

    public BrightnessController(Context context, TextView text, ProgressBar bar, ImageView icon) {
        this.context = context;
        this.text = text;
        this.bar = bar;
        this.icon = icon;
        Activity activity = findActivity();
        float current = activity != null ? activity.getWindow().getAttributes().screenBrightness : -1f;
        brightness = current < 0 ? 0.5f : current;
        if (bar != null) bar.setMax(100);
        updateUi();
    }

    public float getBrightness() {
        return brightness;
    }

    /** Clamps the level to 0..1 and applies it to the window. */
    public void setBrightness(float level) {
        brightness = Math.max(0f, Math.min(1f, level));
        Activity activity = findActivity();
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = brightness;
            activity.getWindow().setAttributes(params);
        }
        updateUi();
    }

    /** Full brightness, or back to half when already full. */
    public void onIconClicked() {
        setBrightness(brightness >= 1f ? 0.5f : 1f);
    }

    /** Gives the window's brightness back to the system. */
    public void release() {
        Activity activity = findActivity();
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(params);
        }
    }

    private void updateUi() {
        int percent = Math.round(brightness * 100);
        if (bar != null) bar.setProgress(percent);
        if (text != null) text.setText(String.format(Locale.ROOT, "%d%%", percent));
        if (icon != null) icon.setAlpha(0.4f + 0.6f * brightness);
    }

    private Activity findActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
