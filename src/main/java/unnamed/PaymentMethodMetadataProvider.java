/*
 * A Dagger factory that produces PaymentMethodMetadata on each get call. It pulls the current args
 * from the injected provider and hands them to the module's providePaymentMethodMetadata. The
 * static helper lets generated code call the module directly, and create does the same as the
 * constructor. Nothing is cached, so every get asks the provider and the module again.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.PaymentOptionContract;

public final class PaymentMethodMetadataProvider implements dagger.internal.Factory {
  public final PaymentOptionsModule dependencies;

  public final dagger.internal.Provider argsProvider;

  public PaymentMethodMetadataProvider(PaymentOptionsModule paymentOptionsModule,
      dagger.internal.Provider provider) {
    this.dependencies = paymentOptionsModule;
    this.argsProvider = provider;
  }

  public static PaymentMethodMetadataProvider create(PaymentOptionsModule paymentOptionsModule,
      dagger.internal.Provider provider) {
    return new PaymentMethodMetadataProvider(paymentOptionsModule, provider);
  }

  public static PaymentMethodMetadata providePaymentMethodMetadata(PaymentOptionsModule instance,
      PaymentOptionContract.Args args) {
    // The module's result goes through dagger.internal.Preconditions.checkNotNull before the cast.
    return (PaymentMethodMetadata) dagger.internal.Preconditions.checkNotNull(instance.providePaymentMethodMetadata(args));
  }

  @Override
  public PaymentMethodMetadata get() {
    // Whatever argsProvider returns must be a PaymentOptionContract.Args, or the cast throws.
    return providePaymentMethodMetadata(this.dependencies, (PaymentOptionContract.Args) this.argsProvider.get());
  }
}
