// Stand-in for Stripe's obfuscated link.c (the Link activity's view model as a newer release than the served 20.47.3
// builds it; no release has this name): only the constructor LinkComponentFactory calls.
package com.stripe.android.link;

public class c {
    public c(LinkActivityContract.Args args, com.stripe.android.paymentelement.confirmation.ConfirmationHandler.a confirmationHandlerFactory,
            unnamed.LinkConfirmation.Factory linkConfirmationFactory, unnamed.AccountHolder accountHolder,
            unnamed.AccountGate accountGate, com.stripe.android.paymentsheet.analytics.EventReporter eventReporter,
            LinkConfiguration configuration, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata metadata,
            unnamed.LinkNavigator navigator, androidx.lifecycle.SavedStateHandle savedStateHandle,
            unnamed.LinkScreenState screenState, unnamed.LinkEnabledCheck linkEnabledCheck, LinkLaunchMode launchMode,
            com.stripe.android.link.account.LinkAccountManager linkAccountManager,
            unnamed.Authenticator.Factory authenticatorFactory) {
    }
}
