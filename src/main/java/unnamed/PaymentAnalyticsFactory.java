/*
 * Dagger factory that builds PaymentAnalytics from five providers. Each get call resolves the
 * owner, coroutine scope, UI context and event reporter, and builds a new instance, with no
 * caching. The params provider is passed through without being resolved, so PaymentAnalytics
 * receives the provider itself. create wraps the constructor, while newInstance builds directly
 * from values that are already resolved.
 */
package unnamed;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentAnalyticsFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider ownerProvider;
    public final dagger.internal.Provider paramsProvider;
    public final dagger.internal.Provider reporterProvider;
    public final dagger.internal.Provider scopeProvider;
    public final dagger.internal.Provider uiContextProvider;

    /**
     * The argument order matters: owner, params, scope, UI context, then reporter. This differs
     * from the order of the field declarations.
     */
    public PaymentAnalyticsFactory(dagger.internal.Provider confirmationDelegate, dagger.internal.Provider confirmationDelegate2, dagger.internal.Provider confirmationDelegate3, dagger.internal.Provider confirmationDelegate4, dagger.internal.Provider confirmationDelegate5) {
        this.ownerProvider = confirmationDelegate;
        this.paramsProvider = confirmationDelegate2;
        this.scopeProvider = confirmationDelegate3;
        this.uiContextProvider = confirmationDelegate4;
        this.reporterProvider = confirmationDelegate5;
    }

    public static PaymentAnalyticsFactory create(dagger.internal.Provider confirmationDelegate, dagger.internal.Provider confirmationDelegate2, dagger.internal.Provider confirmationDelegate3, dagger.internal.Provider confirmationDelegate4, dagger.internal.Provider confirmationDelegate5) {
        return new PaymentAnalyticsFactory(confirmationDelegate, confirmationDelegate2, confirmationDelegate3, confirmationDelegate4, confirmationDelegate5);
    }

    public static PaymentAnalytics newInstance(PaymentOwner owner, javax.inject.Provider paramsProvider, CoroutineScope coroutineScope, CoroutineContext coroutineContext, EventReporter eventReporter) {
        return new PaymentAnalytics(owner, paramsProvider, coroutineScope, coroutineContext, eventReporter);
    }

    @Override
    public PaymentAnalytics get() {
        // The params provider goes in as a javax.inject.Provider, without calling get.
        return newInstance((PaymentOwner) this.ownerProvider.get(), this.paramsProvider, (CoroutineScope) this.scopeProvider.get(), (CoroutineContext) this.uiContextProvider.get(), (EventReporter) this.reporterProvider.get());
    }
}
