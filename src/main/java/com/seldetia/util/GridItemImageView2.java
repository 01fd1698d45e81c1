/*
 * Image view whose height is always derived from its measured width, for poster-shaped grid cells.
 */
package com.seldetia.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Simple ImageView that maintains 2:3 aspect ratio
 */
public class GridItemImageView2 extends AppCompatImageView {

    public GridItemImageView2(Context context) {
        super(context);
    }

    public GridItemImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridItemImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the width
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        
        // Calculate height to maintain 2:3 aspect ratio
        int height = (int) (width * 1.5f);  // 2:3 ratio
        
        // The height is width × 1.5, truncated: 200 px wide gives 300, and 201 gives 301 (from
        // 301.5). The height spec is not consulted, so the result can exceed the height the parent
        // offered.
        setMeasuredDimension(width, height);
    }
}
