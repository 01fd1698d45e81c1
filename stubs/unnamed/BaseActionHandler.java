// Stand-in for Stripe's PaymentNextActionHandler (a newer release than the served 20.47.3, where it is
// payments.core.authentication.PaymentAuthenticator): handles a StripeIntent's next action. Only the members the copied code uses.
package unnamed;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.view.AuthActivityStarterHost;

import kotlin.coroutines.Continuation;

public abstract class BaseActionHandler {
    /** Runs the next action for the given intent; the result may be the coroutine suspension marker. */
    public final Object handle(AuthActivityStarterHost host, Object actionable, ApiRequest.Options options, Continuation continuation) {
        return performNextAction(host, actionable, options, continuation);
    }

    public abstract Object performNextAction(AuthActivityStarterHost host, Object actionable, ApiRequest.Options options, Continuation continuation);
}
