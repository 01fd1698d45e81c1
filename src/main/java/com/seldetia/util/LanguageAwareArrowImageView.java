package com.seldetia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import unnamed.IconIds;
import androidx.core.view.MarginLayoutParamsCompat;
import unnamed.ResourceIds7;

public class LanguageAwareArrowImageView extends AppCompatImageView {

    public LanguageAwareArrowImageView(Context context) {
        super(context);
        init();
    }

    public LanguageAwareArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LanguageAwareArrowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, before layout params exist, so margins are skipped here and
     * applied on attach.
     */
    private void init() {
        // Set the background drawable
        setBackgroundResource(IconIds.iconId06);
        
        // Set the tint color
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(ResourceIds7.resId2)));
        
        // No minimum width
        setMinimumWidth(0);
        
        // Set padding
        int padding = dpToPx(5);
        setPaddingRelative(padding, padding, padding, padding);
        
        // Initial rotation and margin based on language direction
        updateLayoutDirection();
    }

    /**
     * Updates both rotation and margins based on layout direction:
     * RTL (Arabic, Persian, Urdu, Hebrew): rotated 90°, no end margin, 10dp start margin
     * LTR (English, etc.): rotated -90°, 10dp end margin, no start margin
     */
    public final void updateLayoutDirection() {
        // RTL if either check reports RTL, so an RTL configuration flips the arrow even when the
        // first check still reports LTR.
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewGroup.LAYOUT_DIRECTION_RTL
                || getResources().getConfiguration().getLayoutDirection() == ViewGroup.LAYOUT_DIRECTION_RTL;
        // Rotate differently for RTL vs LTR
        float rotationAngle = isRtl ? 90f : -90f;
        // The arrow is rotated a quarter turn: 90° in RTL, -90° in LTR.
        setRotation(rotationAngle);

        // Update margins based on direction
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Params are null until the view has a parent, which is why onAttachedToWindow applies
        // this again.
        if (params != null) {
            if (isRtl) {
                // No end margin, 10dp start margin for RTL
                MarginLayoutParamsCompat.setMarginEnd(params, 0);       // No end margin
                MarginLayoutParamsCompat.setMarginStart(params, dpToPx(10));  // 10dp start margin
            } else {
                // 10dp right (end) margin, no left (start) margin for LTR
                MarginLayoutParamsCompat.setMarginEnd(params, dpToPx(10));  // 10dp end margin
                MarginLayoutParamsCompat.setMarginStart(params, 0);        // No start margin
            }
            // Margins are applied only after setLayoutParams is called again.
            setLayoutParams(params);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // By now layout params exist, so the margins can be set.
        super.onAttachedToWindow();
        // Re-apply when attached (layout direction may have changed)
        updateLayoutDirection();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Called when layout direction changes (locale/language change)
        updateLayoutDirection();
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, e.g. 5dp at density 2.625 is 13.125, which gives 13px.
        return Math.round(dp * density);
    }
}
