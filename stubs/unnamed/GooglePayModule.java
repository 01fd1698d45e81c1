// Stand-in for the Stripe Google Pay launcher's module (renamed library internal): Play services Wallet is not
// served, so the client it provides is the PaymentsClient stand-in, whatever the config.
package unnamed;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public interface GooglePayModule {
    Providers Companion = Providers.INSTANCE;

    final class Providers {
        public static final Providers INSTANCE = new Providers();

        private Providers() {}

        public PaymentsClient provideGooglePayClient(GooglePayPaymentMethodLauncher.Config config, GooglePayDependencies dependencies) {
            return new PaymentsClient();
        }
    }
}
