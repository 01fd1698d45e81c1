/*
 * Carries the owner, a params provider, a coroutine scope and context, and a Stripe EventReporter
 * as public final fields set once in the constructor; the class has no behaviour of its own.
 */
package unnamed;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Reports payment events for its owner, in its scope and UI context. */
public final class PaymentAnalytics {
    public final PaymentOwner owner;
    /**
     * Raw Provider: each get() call supplies a value, typed Object here.
     */
    public final javax.inject.Provider paramsProvider;
    public final CoroutineScope coroutineScope;
    public final CoroutineContext coroutineContext;
    public final EventReporter eventReporter;

    public PaymentAnalytics(PaymentOwner owner, javax.inject.Provider paramsProvider, CoroutineScope coroutineScope,
            CoroutineContext coroutineContext, EventReporter eventReporter) {
        this.owner = owner;
        this.paramsProvider = paramsProvider;
        this.coroutineScope = coroutineScope;
        this.coroutineContext = coroutineContext;
        this.eventReporter = eventReporter;
    }
}
