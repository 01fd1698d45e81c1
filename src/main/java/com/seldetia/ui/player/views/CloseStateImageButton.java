package com.seldetia.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player controls' close button: a clickable frame that holds its icon. */
public class CloseStateImageButton extends FrameLayout {

    public CloseStateImageButton(Context context) {
        this(context, null);
    }

    public CloseStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
