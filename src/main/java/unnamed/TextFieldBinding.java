/*
 * View binding for a text field layout whose root is a TextInputLayout holding a
 * TextInputEditText. inflate creates the view and hands it to bind, which finds the edit text by
 * id and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldBinding implements ViewBinding {
    public final TextInputLayout root;

    public final TextInputLayout textInputLayout;

    public final TextInputEditText editText;

    public TextFieldBinding(TextInputLayout root, TextInputLayout textInputLayout, TextInputEditText editText) {
        this.root = root;
        this.textInputLayout = textInputLayout;
        this.editText = editText;
    }

    @Override
    public TextInputLayout getRoot() {
        return this.root;
    }

    public static TextFieldBinding bind(View view) {
        String message = "Missing required view with ID: ";
        // The root view doubles as the text input layout, so both fields hold the same object.
        TextInputLayout layout = (TextInputLayout)view;
        int id = TextFieldIds.editTextId;
        TextInputEditText text = (TextInputEditText)ViewBindings.findChildViewById(view, id);
        // When the edit text is missing, the message names its resource and
        // ViewBindingErrors.missingRequiredView is called; if that call returns, bind yields null.
        if (text == null) {
            message = message.concat(view.getResources().getResourceName(id));
            ViewBindingErrors.missingRequiredView(message);
            return null;
        } else {
            return new TextFieldBinding(layout, layout, text);
        }
    }

    public static TextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and then added by hand, so the inflated view, not the
        // parent, is bound.
        View view = inflater.inflate(LayoutIds.textFieldLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
