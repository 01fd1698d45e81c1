package unnamed;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

/**
 * Supplies a PaymentsClient. Each get() reads the config and dependencies fresh and asks
 * GooglePayModule for the client. Nothing is cached in this class.
 */
public final class GooglePayClientFactory implements Provider2 {
    public final Provider3 configProvider;
    public final Provider3 dependencyProvider;

    public GooglePayClientFactory(Provider3 configProvider, Provider3 dependencyProvider) {
        this.configProvider = configProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static GooglePayClientFactory create(Provider3 configProvider, Provider3 dependencyProvider) {
        return new GooglePayClientFactory(configProvider, dependencyProvider);
    }

    public static PaymentsClient provideClient(GooglePayPaymentMethodLauncher.Config config, GooglePayDependencies dependencies) {
        // The client goes through checkNotNull before it is cast and returned.
        return (PaymentsClient) Preconditions3.checkNotNull(GooglePayModule.Companion.provideGooglePayClient(config, dependencies));
    }

    @Override
    public PaymentsClient get() {
        return provideClient((GooglePayPaymentMethodLauncher.Config) this.configProvider.get(), (GooglePayDependencies) this.dependencyProvider.get());
    }
}
