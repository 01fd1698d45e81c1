package unnamed;

import androidx.lifecycle.ViewModel;

/** State of the payment options screen: whether its action button and layout are shown. */
public class PaymentOptionsViewModel extends ViewModel {
    public final ObservableValue visibilityState = new ObservableValue(false);
}
