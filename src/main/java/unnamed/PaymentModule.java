/*
 * Exposes a DEFAULT singleton that supplies fixed values and factory calls for payment and
 * terminal wiring. isEnabled always returns true and isDisabled always returns false.
 * provideContext returns the given application itself, and provideOptionalId returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import kotlinx.coroutines.CoroutineScope;

public interface PaymentModule {
    DefaultPaymentModule DEFAULT = DefaultPaymentModule.INSTANCE;

    final class DefaultPaymentModule {
        public static final DefaultPaymentModule INSTANCE = new DefaultPaymentModule();

        public final boolean isEnabled() {
            return true;
        }

        /**
         * Hands the scope straight to the factory's a method and returns its result.
         */
        public final ConfirmationHandler createConfirmationHandler(ConfirmationHandler.a factory, CoroutineScope scope) {
            return factory.a(scope);
        }

        public final ModuleDependency provideModuleDependency() {
            return DependencyDefaults.Companion.create();
        }

        public final boolean isDisabled() {
            return false;
        }

        public final TerminalCommunicator createTerminalCommunicator(Context context) {
            return TerminalCommunicators.INSTANCE.create(context);
        }

        public final CoroutineScope provideCoroutineScope() {
            // Builds the scope by passing the dispatcher from CoroutineDispatchers.dispatcher to
            // kotlinx.coroutines.d.a.
            return kotlinx.coroutines.d.a(CoroutineDispatchers.dispatcher());
        }

        public final PaymentLogger createLogger(String tag) {
            // Registers the tag with LoggerTags as a side effect and returns null, so callers get
            // no logger object.
            LoggerTags.INSTANCE.register(tag);
            return null;
        }

        public final Context provideContext(Application application) {
            return application;
        }

        public final Integer provideOptionalId() {
            return null;
        }

        public final TapToPayUxConfiguration provideTapToPayConfiguration() {
            return TapToPayDefaults.uxConfiguration();
        }
    }
}
