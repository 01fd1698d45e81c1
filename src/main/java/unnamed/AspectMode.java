package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

/** The player's aspect modes in the order the aspect button cycles through them, each with its resize mode. */
public enum AspectMode {
    MODE_DEFAULT(AspectRatioFrameLayout.RESIZE_MODE_FIT, "Default"),
    MODE_16_9(AspectRatioFrameLayout.RESIZE_MODE_FIT, "16:9"),
    MODE_4_3(AspectRatioFrameLayout.RESIZE_MODE_FIT, "4:3"),
    MODE_FULL_SCREEN(AspectRatioFrameLayout.RESIZE_MODE_FILL, "Full screen"),
    MODE_ZOOMED(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, "Zoom");

    private final int mode;
    private final String description;

    AspectMode(int mode, String description) {
        this.mode = mode;
        this.description = description;
    }

    /** The AspectRatioFrameLayout resize mode. */
    public int getMode() {
        return mode;
    }

    public String getDescription() {
        return description;
    }

    /** The next mode, wrapping back to the first. */
    public AspectMode nextMode() {
        AspectMode[] modes = values();
        return modes[(ordinal() + 1) % modes.length];
    }
}
