/*
 * Looks up the views of the phone verification screen by id once: country code and number inputs,
 * send, verify and resend buttons, and a countdown text. Both inflate methods inflate phone_auth
 * and pass its view to the constructor, and the data-binding hooks do nothing because no variables
 * or observed fields are declared.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the phone_auth layout: phone number verification. */
public class PhoneAuthBinding extends ViewDataBinding {
    public final EditText countryCodeInput;
    public final EditText phoneInput;
    public final Button sendCodeButton;
    public final Button verifyCodeButton;
    public final Button resendCodeButton;
    public final TextView countdownText;

    /**
     * An id absent from phone_auth leaves its field null; the zero given to the super constructor
     * means no observable fields.
     */
    public PhoneAuthBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        countryCodeInput = root.findViewById(R.id.countryCodeInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        sendCodeButton = root.findViewById(R.id.sendCodeButton);
        verifyCodeButton = root.findViewById(R.id.verifyCodeButton);
        resendCodeButton = root.findViewById(R.id.resendCodeButton);
        countdownText = root.findViewById(R.id.countdownText);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
    }

    public static PhoneAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneAuthBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PhoneAuthBinding(null, inflater.inflate(R.layout.phone_auth, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id.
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
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
