package com.seldetia.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The blurred poster behind a details screen's header: an image view that fills its area. */
public class AmbientPosterBackgroundView extends AppCompatImageView {

    public AmbientPosterBackgroundView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public AmbientPosterBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
