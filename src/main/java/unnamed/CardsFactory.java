/*
 * Dagger provider that constructs a new com.stripe.android.cards.g on each get() call. It pulls a
 * Context, a Set, a PaymentFeatureFlag and a request executor from four injected providers. create
 * and the constructor only store the providers; nothing is resolved until get() runs.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class CardsFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider contextProvider;

    public final dagger.internal.Provider setProvider;

    public final dagger.internal.Provider paymentConfigProvider;

    public final dagger.internal.Provider requestExecutorProvider;

    public CardsFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider setProvider, dagger.internal.Provider paymentConfigProvider, dagger.internal.Provider requestExecutorProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.paymentConfigProvider = paymentConfigProvider;
        this.requestExecutorProvider = requestExecutorProvider;
    }

    public static CardsFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider setProvider, dagger.internal.Provider paymentConfigProvider, dagger.internal.Provider requestExecutorProvider) {
        return new CardsFactory(contextProvider, setProvider, paymentConfigProvider, requestExecutorProvider);
    }

    /**
     * Lets callers that already hold the four values construct the instance without going through
     * providers. The argument order matches the constructor.
     */
    public static com.stripe.android.cards.g newCardsInstance(Context context, Set set, PaymentFeatureFlag paymentFeatureFlag, com.stripe.android.core.networking.b requestExecutor) {
        return new com.stripe.android.cards.g(context, set, paymentFeatureFlag, requestExecutor);
    }

    @Override
    public com.stripe.android.cards.g get() {
        // Every provider is queried on each call and its result cast. A provider yielding another
        // type makes its cast throw ClassCastException.
        return CardsFactory.newCardsInstance((Context) contextProvider.get(), (Set) setProvider.get(), (PaymentFeatureFlag) paymentConfigProvider.get(), (com.stripe.android.core.networking.b) requestExecutorProvider.get());
    }
}
