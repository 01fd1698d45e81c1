/*
 * Callback that receives the loaded item list, the Stripe elements session and the loader state
 * together.
 */
package unnamed;

import com.stripe.android.model.ElementsSession;
import com.stripe.android.paymentsheet.state.PaymentElementLoader;

import java.util.List;

public interface ElementsLoadListener {
    void onElementsLoaded(List items, ElementsSession elementsSession, PaymentElementLoader.State state);
}
