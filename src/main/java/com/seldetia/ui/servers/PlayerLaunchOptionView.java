/*
 * A linear layout that keeps its click listener in a field instead of registering it with the
 * view. The listener therefore runs only when code calls dispatchClick, which passes this view to
 * it.
 */
package com.seldetia.ui.servers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public final class PlayerLaunchOptionView extends LinearLayout {
    // Stored instead of registered with the view; clicks are delivered through dispatchClick()
    @Nullable public View.OnClickListener onClickListener;

    public PlayerLaunchOptionView(Context context) {
        super(context);
    }

    public PlayerLaunchOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLaunchOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not call the superclass, so this call leaves the view's own click handling and
     * clickability as they were. Passing null clears the stored listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void dispatchClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
