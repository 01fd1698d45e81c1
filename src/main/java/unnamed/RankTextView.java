package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.palette.graphics.Palette;

/**
 * The rank number of a top-ten card: its text is painted with a vertical gradient taken from the
 * poster's palette, or in plain text colour when there is none.
 */
public class RankTextView extends AppCompatTextView {

    public RankTextView(Context context) {
        super(context);
    }

    public RankTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Light vibrant at the top to dark muted at the bottom; white to grey when the palette lacks them. */
    public void setGradientColorsFromPalette(Palette palette) {
        int top = palette.getLightVibrantColor(palette.getVibrantColor(0xFFFFFFFF));
        int bottom = palette.getDarkMutedColor(palette.getMutedColor(0xFF9E9E9E));
        float height = getTextSize();
        getPaint().setShader(new LinearGradient(0, 0, 0, height, top, bottom, Shader.TileMode.CLAMP));
        invalidate();
    }

    public void clearGradient() {
        getPaint().setShader(null);
        invalidate();
    }
}
