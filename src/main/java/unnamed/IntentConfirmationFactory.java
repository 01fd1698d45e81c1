/*
 * Factory for the payment intent confirmation object c. The caller supplies the per-call
 * arguments: intent configuration, source, customer metadata and attribution metadata. Four
 * injected providers supply the context, repository, API request options and error reporter.
 * createForIntent reads each provider at call time and hands everything to newConfirmation, which
 * only calls the constructor.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.paymentelement.confirmation.intent.c;
import com.stripe.android.paymentsheet.PaymentSheet;

public final class IntentConfirmationFactory {
    /**
     * The providers themselves are stored, not their values, so each createForIntent call asks
     * them again. Whether that returns a shared instance depends on each provider.
     */
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider optionsProvider;
    public final dagger.internal.Provider errorReporterProvider;

    public IntentConfirmationFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider repositoryProvider, dagger.internal.Provider optionsProvider, dagger.internal.Provider errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.optionsProvider = optionsProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static IntentConfirmationFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider repositoryProvider, dagger.internal.Provider optionsProvider, dagger.internal.Provider errorReporterProvider) {
        return new IntentConfirmationFactory(contextProvider, repositoryProvider, optionsProvider, errorReporterProvider);
    }

    /**
     * Static and free of provider state, so it can build a confirmation from plain values.
     * Arguments pass through in the same order as c's constructor.
     */
    public static c newConfirmation(PaymentSheet.IntentConfiguration intentConfiguration, IntentSource intentSource, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata, Context context, ConfirmationRepository repository, ApiRequest.Options options, ConfirmationErrorReporter errorReporter) {
        return new c(intentConfiguration, intentSource, customerMetadata, clientAttributionMetadata, context, repository, options, errorReporter);
    }

    public c createForIntent(PaymentSheet.IntentConfiguration intentConfiguration, IntentSource intentSource, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata) {
        // Each cast assumes its provider yields the matching type. A wrong binding fails here with
        // a ClassCastException on the first call, not when the factory is built.
        return newConfirmation(intentConfiguration, intentSource, customerMetadata, clientAttributionMetadata, (Context) this.contextProvider.get(), (ConfirmationRepository) this.repositoryProvider.get(), (ApiRequest.Options) this.optionsProvider.get(), (ConfirmationErrorReporter) this.errorReporterProvider.get());
    }
}
