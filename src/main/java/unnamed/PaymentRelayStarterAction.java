/*
 * Handles a Stripe intent's next action by starting the payment relay. performNextAction casts the
 * intent, and launchPaymentRelay builds the relay arguments from it and the options' Stripe
 * account. It then asks the provider for a starter bound to the host and starts it.
 */
package unnamed;

import com.stripe.android.PaymentRelayStarter;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.AuthActivityStarterHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PaymentRelayStarterAction extends BaseActionHandler {
    public final Function1 starterProvider;

    public PaymentRelayStarterAction(Function1<? super AuthActivityStarterHost, ? extends PaymentRelayStarter> starterProvider) {
        // Rejects a null provider at construction with a NullPointerException.
        starterProvider.getClass();
        this.starterProvider = starterProvider;
    }

    @Override
    public Object performNextAction(AuthActivityStarterHost requestContext, Object intent, ApiRequest.Options options, Continuation continuation) {
        return launchPaymentRelay(requestContext, (StripeIntent) intent, options, continuation);
    }

    public Object launchPaymentRelay(AuthActivityStarterHost requestContext, StripeIntent stripeIntent, ApiRequest.Options options, Continuation continuation) {
        PaymentRelayStarter.Args args = PaymentRelayStarter.Args.Companion.create(stripeIntent, options.getStripeAccount());
        ((PaymentRelayStarter) this.starterProvider.invoke(requestContext)).start(args);
        // Returns at once without suspending, after the starter has been called.
        return Unit.INSTANCE;
    }
}
