/*
 * Data-binding base for a form with username and password fields. Each field is a
 * TextInputEditText inside its own TextInputLayout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {

    public final TextInputLayout usernameLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText usernameInput;

    public final TextInputEditText passwordInput;

    /**
     * Passes the root view and field count to ViewDataBinding, then stores the four views it is
     * given.
     */
    public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextInputEditText usernameInput, TextInputEditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }
}
