package unnamed;

import com.stripe.android.PaymentRelayStarter;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.model.StripeIntent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PaymentRelayStarterAction extends BaseActionHandler {
    public final Function1 starterProvider;

    public PaymentRelayStarterAction(Function1<? super RequestContext, ? extends PaymentRelayStarter> starterProvider) {
        // This rejects a null provider at construction time with an exception.
        starterProvider.getClass();
        this.starterProvider = starterProvider;
    }

    @Override
    public Object performNextAction(RequestContext requestContext, Object intent, ApiRequest.Options options, Continuation continuation) {
        // intent must be a StripeIntent, otherwise a ClassCastException is thrown.
        return launchPaymentRelay(requestContext, (StripeIntent) intent, options, continuation);
    }

    public Object launchPaymentRelay(RequestContext requestContext, StripeIntent stripeIntent, ApiRequest.Options options, Continuation continuation) {
        PaymentRelayStarter.Args args = PaymentRelayStarter.Args.b.a(stripeIntent, options.g());
        ((PaymentRelayStarter) this.starterProvider.invoke(requestContext)).a(args);
        return Unit.INSTANCE;
    }
}
