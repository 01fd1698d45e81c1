package unnamed;

import com.seldetia.R;

/** Icons of the mute toggle (MuteButton). */
public abstract class DrawableRes {
    public static int ic_muted = R.drawable.ic_volume_off;
    public static int ic_unmuted = R.drawable.ic_volume_on;
}
