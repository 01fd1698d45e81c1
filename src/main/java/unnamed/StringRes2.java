package unnamed;

import com.seldetia.R;

/** Content descriptions of the mute toggle (MuteButton). */
public abstract class StringRes2 {
    public static int muted_description = R.string.videoMuted;
    public static int unmuted_description = R.string.videoUnmuted;
}
