package unnamed;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Every get() builds a new PaymentAnalyticsRequestFactory and reads all three providers again.
 * Nothing is cached.
 */
public final class PaymentAnalyticsRequestFactoryProvider implements Provider2 {
    public final Provider3 contextProvider;
    public final Provider3 publishableKeyProvider;
    public final Provider3 productUsageProvider;

    public PaymentAnalyticsRequestFactoryProvider(
            Provider3 contextProvider,
            Provider3 publishableKeyProvider,
            Provider3 productUsageProvider
    ) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageProvider = productUsageProvider;
    }

    public static PaymentAnalyticsRequestFactoryProvider create(
            Provider3 contextProvider,
            Provider3 publishableKeyProvider,
            Provider3 productUsageProvider
    ) {
        return new PaymentAnalyticsRequestFactoryProvider(
                contextProvider,
                publishableKeyProvider,
                productUsageProvider
        );
    }

    /**
     * Direct construction, for callers that already hold the resolved dependencies.
     */
    public static PaymentAnalyticsRequestFactory newInstance(
            Context context,
            Function0 publishableKeyProvider,
            Set productUsageProvider
    ) {
        return new PaymentAnalyticsRequestFactory(context, publishableKeyProvider, productUsageProvider);
    }

    @Override
    public PaymentAnalyticsRequestFactory get() {
        // The casts are unchecked. The providers must yield a Context, a Function0 and a Set, or
        // this throws ClassCastException.
        return newInstance(
                (Context)contextProvider.get(),
                (Function0)publishableKeyProvider.get(),
                (Set)productUsageProvider.get()
        );
    }
}
