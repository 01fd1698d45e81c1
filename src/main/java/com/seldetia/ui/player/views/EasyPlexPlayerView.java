package com.seldetia.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import unnamed.AspectMode;

/** The app's player surface: a media3 PlayerView whose content frame's aspect ratio and controls can be reached. */
public class EasyPlexPlayerView extends PlayerView {

    public EasyPlexPlayerView(Context context) {
        this(context, null);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The controller view PlayerView inflates (id exo_controller), or null when it has none. */
    public View getControlView() {
        return findViewById(androidx.media3.ui.R.id.exo_controller);
    }

    /** Applies an aspect mode's resize mode to the content frame. */
    public void setAspectMode(AspectMode mode) {
        setResizeMode(mode.getMode());
    }

    /** Forces the content frame to the given width/height ratio. */
    public void setAspectRatio(float ratio) {
        AspectRatioFrameLayout frame = findViewById(androidx.media3.ui.R.id.exo_content_frame);
        if (frame != null) frame.setAspectRatio(ratio);
    }
}
