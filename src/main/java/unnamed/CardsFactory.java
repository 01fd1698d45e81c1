package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Builds a new com.stripe.android.cards.g on every get() call. Each dependency is pulled from its
 * provider at that moment, not when the factory is constructed.
 */
public final class CardsFactory implements Provider2 {

    public final Provider3 contextProvider;

    public final Provider3 setProvider;

    public final Provider3 paymentConfigProvider;

    public final Provider3 requestExecutorProvider;

    public CardsFactory(Provider3 contextProvider, Provider3 setProvider, Provider3 paymentConfigProvider, Provider3 requestExecutorProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.paymentConfigProvider = paymentConfigProvider;
        this.requestExecutorProvider = requestExecutorProvider;
    }

    public static CardsFactory create(Provider3 contextProvider, Provider3 setProvider, Provider3 paymentConfigProvider, Provider3 requestExecutorProvider) {
        return new CardsFactory(contextProvider, setProvider, paymentConfigProvider, requestExecutorProvider);
    }

    public static com.stripe.android.cards.g newCardsInstance(Context context, Set set, PaymentFeatureFlag paymentFeatureFlag, com.stripe.android.core.networking.b requestExecutor) {
        return new com.stripe.android.cards.g(context, set, paymentFeatureFlag, requestExecutor);
    }

    @Override
    public com.stripe.android.cards.g get() {
        // Each cast must match what the corresponding constructor provider returns. A provider
        // that yields a different type throws ClassCastException here, not at construction.
        return CardsFactory.newCardsInstance((Context) contextProvider.get(), (Set) setProvider.get(), (PaymentFeatureFlag) paymentConfigProvider.get(), (com.stripe.android.core.networking.b) requestExecutorProvider.get());
    }
}
