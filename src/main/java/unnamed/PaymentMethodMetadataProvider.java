package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.PaymentOptionContract;

/**
 * Factory producing PaymentMethodMetadata from the module and the args supplied by argsProvider.
 */
public final class PaymentMethodMetadataProvider implements ProviderFactory {
  public final PaymentOptionsModule dependencies;

  public final ValueProvider argsProvider;

  public PaymentMethodMetadataProvider(PaymentOptionsModule paymentOptionsModule,
      ValueProvider provider) {
    this.dependencies = paymentOptionsModule;
    this.argsProvider = provider;
  }

  public static PaymentMethodMetadataProvider create(PaymentOptionsModule paymentOptionsModule,
      ValueProvider provider) {
    return new PaymentMethodMetadataProvider(paymentOptionsModule, provider);
  }

  public static PaymentMethodMetadata providePaymentMethodMetadata(PaymentOptionsModule instance,
      PaymentOptionContract.Args args) {
    // The module's result goes through ProvisionChecks.checkNotNull before the cast.
    return (PaymentMethodMetadata) ProvisionChecks.checkNotNull(instance.providePaymentMethodMetadata(args));
  }

  @Override
  public PaymentMethodMetadata get() {
    // Args are read from argsProvider on every get(), not cached, so each call builds metadata
    // anew.
    return providePaymentMethodMetadata(this.dependencies, (PaymentOptionContract.Args) this.argsProvider.get());
  }
}
