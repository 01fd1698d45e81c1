/*
 * Dagger provider whose get passes a StateHolderSource from the wrapped provider to
 * EmbeddedSheetModule.Companion.provideSheetStateHolder. checkNotNull turns a null from that
 * module into an exception instead of returning it, and create is a static factory that only calls
 * the constructor.
 */
package unnamed;

public final class PaymentSheetProvider implements dagger.internal.Provider {
  public final dagger.internal.Provider provider;

  public PaymentSheetProvider(dagger.internal.Provider provider3) {
    provider = provider3;
  }

  @Override
  public com.stripe.android.paymentsheet.p get() {
    // The StateHolderSource is fetched from provider again on every call.
    return resolvePaymentSheet((StateHolderSource) provider.get());
  }

  public static PaymentSheetProvider create(dagger.internal.Provider provider3) {
    return new PaymentSheetProvider(provider3);
  }

  public static com.stripe.android.paymentsheet.p resolvePaymentSheet(StateHolderSource savedStateHandle) {
    return (com.stripe.android.paymentsheet.p) dagger.internal.Preconditions.checkNotNull(
        EmbeddedSheetModule.Companion.provideSheetStateHolder(savedStateHandle));
  }
}
