/*
 * Sets the activity's viewModelFactory field to the given factory and does nothing else.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.seldetia.ui.payment.OfflinePaymentRequestsActivity;

public abstract class OfflinePaymentRequestsInjector implements Injectable2 {

    public static void injectViewModelFactory(OfflinePaymentRequestsActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
