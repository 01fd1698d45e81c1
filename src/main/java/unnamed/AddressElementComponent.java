/*
 * Declares a component whose nested Factory builds it from a Context and address element Args, and
 * that supplies a c.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract;

public interface AddressElementComponent {

    com.stripe.android.paymentsheet.addresselement.c createComponent();

    interface Factory {

        AddressElementComponent create(Context context, AddressElementActivityContract.Args args);
    }
}
