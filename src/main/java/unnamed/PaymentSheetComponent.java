/*
 * Component that supplies a payment sheet object. Its Factory builds the component from the
 * Application, a SavedStateHandle and the contract's arguments.
 */
package unnamed;

import android.app.Application;

import com.stripe.android.paymentsheet.PaymentSheetContract;

public interface PaymentSheetComponent {

    public interface Factory {
        PaymentSheetComponent create2(Application application, androidx.lifecycle.SavedStateHandle handle, PaymentSheetContract.Args args);
    }

    com.stripe.android.paymentsheet.m getPaymentSheet();
}
