/*
 * Looks up the views of the password reset screen once by id and keeps them as fields: the e-mail
 * request form, the reset form with a key input and two password inputs, the buttons and a loader.
 * Either inflate method inflates password_forget and hands the view to the constructor. With no
 * variables and no observed fields, the data-binding hooks do nothing, so every change to these
 * views goes through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.R;

/** Binding of the password_forget layout: the password reset screen (e-mail form, then key and new password form). */
public class PasswordForgetBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView splashImage;
    public final LinearLayout emailForm;
    public final TextInputLayout emailInput;
    public final TextInputLayout hintAndEmailInput;
    public final Button requestResetButton;
    public final LinearLayout resetForm;
    public final TextInputLayout authKeyInput;
    public final TextInputLayout newPasswordInput;
    public final TextInputLayout verifyPasswordInput;
    public final Button changePasswordButton;
    public final Button backToLoginButton;
    public final ProgressBar loader;

    /**
     * A view missing from the layout leaves its field null, since findViewById returns null for an
     * unknown id; localFieldCount is zero.
     */
    public PasswordForgetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        splashImage = root.findViewById(R.id.splashImage);
        emailForm = root.findViewById(R.id.emailForm);
        emailInput = root.findViewById(R.id.emailInput);
        hintAndEmailInput = root.findViewById(R.id.hintAndEmailInput);
        requestResetButton = root.findViewById(R.id.requestResetButton);
        resetForm = root.findViewById(R.id.resetForm);
        authKeyInput = root.findViewById(R.id.authKeyInput);
        newPasswordInput = root.findViewById(R.id.newPasswordInput);
        verifyPasswordInput = root.findViewById(R.id.verifyPasswordInput);
        changePasswordButton = root.findViewById(R.id.changePasswordButton);
        backToLoginButton = root.findViewById(R.id.backToLoginButton);
        loader = root.findViewById(R.id.loader);
        // Stores this binding as the root view's tag so it can be recovered from that view.
        setRootTag(root);
    }

    public static PasswordForgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The views are found under whatever view LayoutInflater returns for these arguments.
     */
    public static PasswordForgetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PasswordForgetBinding(null, inflater.inflate(R.layout.password_forget, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Empty because the layout holds no binding expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }
}
