/*
 * Default payment collaborators: the IO dispatcher, a publishable key read from the global
 * PaymentConfiguration, and an AnalyticsConfig created with false.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public interface PaymentDefaults {
    Defaults DEFAULTS = Defaults.INSTANCE;

    public final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        public final CoroutineContext getIoContext() {
            return kotlinx.coroutines.Dispatchers.getIO();
        }

        public static String getPublishableKey(Context context) {
            return PaymentConfiguration.Companion.getInstance(context).getPublishableKey();
        }

        public final Function0<String> publishableKeyProvider(Context context) {
            // The key is looked up on each invocation, so a configuration set after this call is
            // still seen.
            return () -> getPublishableKey(context);
        }

        public final AnalyticsConfig createAnalyticsConfig() {
            return AnalyticsConfig.Companion.create(false);
        }
    }

}
