/*
 * Image button that implements Checkable and shows one of two background drawables depending on
 * its checked state. The two- and three-argument constructors read both drawable ids from XML
 * attributes. When an attribute is absent, the IconIds default is used. Each constructor then
 * applies the background for the current state. setChecked, toggle and the static setCheckedOf all
 * go through setChecked, which stores the flag and reapplies the background.
 */
package com.seldetia.ui.player.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.IconIds;
import unnamed.StyleableIds;

public class SubstitleImageButton extends AppCompatImageButton implements Checkable {

    public boolean checked = false;
    public int checkedBackground;
    public int uncheckedBackground;

    public SubstitleImageButton(Context context) {
        super(context);
        // With no attribute set, both drawable ids stay 0, and setBackgroundResource(0) removes
        // the background until the ids are assigned and updateBackground runs again.
        loadAttributes(null);
    }


    /**
     * Static helper that delegates to setChecked, so the background is refreshed as well as the
     * flag.
     */
    public static void setCheckedOf(SubstitleImageButton button, boolean value) {
        button.setChecked(value);
    }


    public final void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.substitleStyleable, 0, 0);
            try {
                checkedBackground = ta.getResourceId(StyleableIds.checkedBackgroundAttr, IconIds.defaultCheckedBackground);
                uncheckedBackground = ta.getResourceId(StyleableIds.uncheckedBackgroundAttr, IconIds.defaultUncheckedBackground);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                ta.recycle();
            }
        }
        updateBackground();
    }

    public final void updateBackground() {
        if (checked) {
            setBackgroundResource(checkedBackground);
        } else {
            setBackgroundResource(uncheckedBackground);
        }
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateBackground();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }



    public SubstitleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public SubstitleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }


}
