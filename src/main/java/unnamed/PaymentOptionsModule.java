/*
 * Supplies dependencies: some are read out of PaymentOptionContract.Args, others are constructed.
 * The class keeps no state, and the methods that construct objects build new ones on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PaymentOptionsModule {
    /**
     * The Application object itself serves as the Context.
     */
    public final Context provideContext(Application application) {
        return application;
    }

    public final String provideMerchantName(PaymentOptionContract.Args args) {
        return args.e();
    }

    public final PaymentMethodMetadata providePaymentMethodMetadata(PaymentOptionContract.Args args) {
        return args.h().d();
    }

    public final Set provideSavedIds(PaymentOptionContract.Args args) {
        return args.f();
    }

    /**
     * Pairs args.g() with the given reporter in a new ArgsPromotionProvider.
     */
    public final PromotionProvider providePaymentOptionsInteractor( PaymentOptionContract.Args args, EventReporter eventReporter) {
        return new ArgsPromotionProvider(args.g(),eventReporter);
    }

    /**
     * Each call returns a separate CoroutineScope running on AppDispatchers.worker().
     */
    public final CoroutineScope provideCoroutineScope() {
        return CoroutineScopeKt.CoroutineScope(AppDispatchers.worker());
    }

    /**
     * The reporting mode is fixed at Custom.
     */
    public final EventReporter.Mode provideEventMode() {
        return EventReporter.Mode.Custom;
    }
}
