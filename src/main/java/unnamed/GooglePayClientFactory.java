/*
 * Dagger provider that builds a Google Pay PaymentsClient. get pulls the launcher config and
 * dependencies from its two injected providers and passes them to the module's factory method.
 * Nothing is cached, so each get call goes through the module again.
 */
package unnamed;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public final class GooglePayClientFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider configProvider;
    public final dagger.internal.Provider dependencyProvider;

    public GooglePayClientFactory(dagger.internal.Provider configProvider, dagger.internal.Provider dependencyProvider) {
        this.configProvider = configProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static GooglePayClientFactory create(dagger.internal.Provider configProvider, dagger.internal.Provider dependencyProvider) {
        return new GooglePayClientFactory(configProvider, dependencyProvider);
    }

    public static PaymentsClient provideClient(GooglePayPaymentMethodLauncher.Config config, GooglePayDependencies dependencies) {
        // checkNotNull throws a NullPointerException if the module returns null.
        return (PaymentsClient) dagger.internal.Preconditions.checkNotNull(GooglePayModule.Companion.provideGooglePayClient(config, dependencies));
    }

    @Override
    public PaymentsClient get() {
        // Casts each provider's value to the expected type, so a mismatched binding fails here
        // with a ClassCastException.
        return provideClient((GooglePayPaymentMethodLauncher.Config) this.configProvider.get(), (GooglePayDependencies) this.dependencyProvider.get());
    }
}
