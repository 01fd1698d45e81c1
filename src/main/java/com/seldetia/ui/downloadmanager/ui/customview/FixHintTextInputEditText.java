/*
 * Adds no behaviour of its own: both constructors pass straight to TextInputEditText, the second
 * for inflation from layout XML with attributes.
 */
package com.seldetia.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The download forms' text field (material TextInputEditText). */
public class FixHintTextInputEditText extends TextInputEditText {
    public FixHintTextInputEditText(Context context) {
        super(context);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
