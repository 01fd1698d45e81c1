// Stand-in for Stripe's obfuscated paymentelement.confirmation.intent.c (intent confirmation for a deferred intent
// configuration; no release has this name): holds what IntentConfirmationFactory builds it from.
package com.stripe.android.paymentelement.confirmation.intent;

import android.content.Context;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.paymentsheet.PaymentSheet;

import unnamed.ConfirmationErrorReporter;
import unnamed.ConfirmationRepository;
import unnamed.IntentSource;

public final class c {
    public final PaymentSheet.IntentConfiguration intentConfiguration;
    public final IntentSource intentSource;
    public final CustomerMetadata customerMetadata;
    public final ClientAttributionMetadata clientAttributionMetadata;
    public final Context context;
    public final ConfirmationRepository repository;
    public final ApiRequest.Options options;
    public final ConfirmationErrorReporter errorReporter;

    public c(PaymentSheet.IntentConfiguration intentConfiguration, IntentSource intentSource, CustomerMetadata customerMetadata,
            ClientAttributionMetadata clientAttributionMetadata, Context context, ConfirmationRepository repository,
            ApiRequest.Options options, ConfirmationErrorReporter errorReporter) {
        this.intentConfiguration = intentConfiguration;
        this.intentSource = intentSource;
        this.customerMetadata = customerMetadata;
        this.clientAttributionMetadata = clientAttributionMetadata;
        this.context = context;
        this.repository = repository;
        this.options = options;
        this.errorReporter = errorReporter;
    }
}
