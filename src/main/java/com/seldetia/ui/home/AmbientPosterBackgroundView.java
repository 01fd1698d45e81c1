package com.seldetia.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The blurred poster behind a details screen's header: an image view that fills its area. */
public class AmbientPosterBackgroundView extends AppCompatImageView {

    /** The dark base the featured cards' night-mode gradient takes as its accent. */
    public static final int AMBIENT_BASE_COLOR = 0xFF121212;

    public AmbientPosterBackgroundView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public AmbientPosterBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
