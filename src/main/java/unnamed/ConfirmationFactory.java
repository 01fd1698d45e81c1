/*
 * Dagger provider that passes the injected Set to
 * ConfirmationFactories.Companion.createConfirmation and rejects a null result through
 * checkNotNull.
 */
package unnamed;

import java.util.Set;

public final class ConfirmationFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider provider;


    public ConfirmationFactory(dagger.internal.Provider set$paymentelement_release) {
        this.provider = set$paymentelement_release;
    }

    public static ConfirmationFactory create(dagger.internal.Provider set$paymentelement_release) {
        return new ConfirmationFactory(set$paymentelement_release);
    }

    public static com.stripe.android.paymentelement.confirmation.c provideConfirmation(Set set) {
        return (com.stripe.android.paymentelement.confirmation.c) dagger.internal.Preconditions.checkNotNull(ConfirmationFactories.Companion.createConfirmation(set));
    }

    @Override
    public com.stripe.android.paymentelement.confirmation.c get() {
        // Every get() reads the set provider again and calls createConfirmation again; nothing is
        // cached here.
        return provideConfirmation((Set) provider.get());

    }
}
