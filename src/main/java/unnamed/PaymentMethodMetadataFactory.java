/*
 * A Dagger provider that builds PaymentMethodMetadata on each get call. It pulls a value from the
 * source provider, casts it to com.stripe.android.paymentsheet.m and maps it through
 * PaymentMetadataMapper.INSTANCE. create and resolveMetadata expose the construction and mapping
 * steps as static helpers.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public final class PaymentMethodMetadataFactory implements dagger.internal.Provider<PaymentMethodMetadata> {
    public final dagger.internal.Provider source;

    public PaymentMethodMetadataFactory(dagger.internal.Provider provider3) {
        this.source = provider3;
    }

    @Override
    public PaymentMethodMetadata get() {
        // The source provider is untyped, so a value of any other type fails here with a
        // ClassCastException.
        return resolveMetadata((com.stripe.android.paymentsheet.m) this.source.get());
    }

    public static PaymentMethodMetadataFactory create(dagger.internal.Provider provider3) {
        return new PaymentMethodMetadataFactory(provider3);
    }

    public static PaymentMethodMetadata resolveMetadata(com.stripe.android.paymentsheet.m mVar) {
        return PaymentMetadataMapper.INSTANCE.map(mVar);
    }
}
