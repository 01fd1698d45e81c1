/*
 * Dagger provider that builds a new PaymentAnalyticsRequestFactory on each get, taking a Context,
 * a publishable key function and a product usage set from three injected providers. create and
 * newInstance are static entry points for wiring code. get casts each provider's raw result to the
 * type newInstance expects.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class PaymentAnalyticsRequestFactoryProvider implements dagger.internal.Provider {
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider publishableKeyProvider;
    public final dagger.internal.Provider productUsageProvider;

    public PaymentAnalyticsRequestFactoryProvider(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider publishableKeyProvider,
            dagger.internal.Provider productUsageProvider
    ) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageProvider = productUsageProvider;
    }

    public static PaymentAnalyticsRequestFactoryProvider create(
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider publishableKeyProvider,
            dagger.internal.Provider productUsageProvider
    ) {
        return new PaymentAnalyticsRequestFactoryProvider(
                contextProvider,
                publishableKeyProvider,
                productUsageProvider
        );
    }

    public static PaymentAnalyticsRequestFactory newInstance(
            Context context,
            Function0 publishableKeyProvider,
            Set productUsageProvider
    ) {
        return new PaymentAnalyticsRequestFactory(context, publishableKeyProvider, productUsageProvider);
    }

    @Override
    public PaymentAnalyticsRequestFactory get() {
        // Nothing is cached, so each call constructs a fresh factory; a provider returning the
        // wrong type fails here with ClassCastException. The providers are queried in argument
        // order: context, publishable key, then product usage.
        return newInstance(
                (Context)contextProvider.get(),
                (Function0)publishableKeyProvider.get(),
                (Set)productUsageProvider.get()
        );
    }
}
