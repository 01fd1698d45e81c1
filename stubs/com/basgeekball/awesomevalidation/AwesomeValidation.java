/*
 * Rules pile up through the addValidation calls, and validate checks them all in one pass, setting
 * or clearing each field's error and returning false if any checked rule fails; clear wipes every
 * shown error.
 */
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for com.basgeekball.awesomevalidation.AwesomeValidation (not served): the
 * TEXT_INPUT_LAYOUT style only. Each rule checks the text of a TextInputLayout (or EditText)
 * against a pattern or against a second field, and shows its message as the layout's error.
 */
public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();
    private int errorTextAppearance;

    private static final class Rule {
        View view;
        Pattern pattern;
        View confirmOf;
        String message;
    }

    /**
     * The style argument is ignored in this stub, while the library uses it to choose how errors
     * are displayed.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void setTextInputLayoutErrorTextAppearance(int styleId) {
        errorTextAppearance = styleId;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        Rule rule = new Rule();
        rule.view = activity.findViewById(viewId);
        rule.pattern = pattern;
        rule.message = activity.getString(errMsgId);
        rules.add(rule);
    }

    /** The field of confirmationId must hold the same text as the field of viewId. */
    public void addValidation(Activity activity, int confirmationId, int viewId, int errMsgId) {
        Rule rule = new Rule();
        rule.view = activity.findViewById(confirmationId);
        rule.confirmOf = activity.findViewById(viewId);
        rule.message = activity.getString(errMsgId);
        rules.add(rule);
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            if (rule.view == null) continue;
            String text = textOf(rule.view);
            boolean ok = rule.pattern != null
                    ? rule.pattern.matcher(text).matches()
                    : text.equals(rule.confirmOf == null ? "" : textOf(rule.confirmOf));
            setError(rule.view, ok ? null : rule.message);
            valid &= ok;
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) {
            if (rule.view != null) setError(rule.view, null);
        }
    }

    private static String textOf(View view) {
        if (view instanceof TextInputLayout) {
            EditText edit = ((TextInputLayout) view).getEditText();
            return edit == null ? "" : edit.getText().toString();
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }

    private void setError(View view, String message) {
        if (view instanceof TextInputLayout) {
            TextInputLayout layout = (TextInputLayout) view;
            if (message != null && errorTextAppearance != 0) layout.setErrorTextAppearance(errorTextAppearance);
            layout.setError(message);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(message);
        }
    }
}
