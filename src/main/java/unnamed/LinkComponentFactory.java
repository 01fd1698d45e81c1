package unnamed;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.LinkLaunchMode;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.analytics.EventReporter;

/**
 * Holds providers rather than values. Each get call reads every provider again and builds a new
 * instance, with nothing cached here.
 */
public final class LinkComponentFactory implements Provider2<com.stripe.android.link.c> {
    private final Provider3<LinkActivityArgs> argsProvider;
    private final Provider3<ConfirmationHandler.a> confirmationHandlerProvider;
    private final Provider3<LinkConfirmation.Factory> confirmationFactoryProvider;
    private final Provider3<AccountHolder> accountHolderProvider;
    private final Provider3<AccountGate> accountGateProvider;
    private final Provider3<EventReporter> eventReporterProvider;
    private final Provider3<LinkConfiguration> configurationProvider;
    private final Provider3<PaymentMethodMetadata> metadataProvider;
    private final Provider3<LinkNavigator> navigatorProvider;
    private final Provider3<androidx.lifecycle.t> lifecycleOwnerProvider;
    private final Provider3<LinkScreenState> screenStateProvider;
    private final Provider3<LinkEnabledCheck> isLinkEnabledProvider;
    private final Provider3<LinkLaunchMode> launchModeProvider;
    private final Provider3<LinkAccountManager> linkAccountManagerProvider;
    private final Provider3<Authenticator.Factory> authenticatorFactoryProvider;

    @SuppressWarnings("LongParameterList")
    public LinkComponentFactory(
            Provider3<LinkActivityArgs> argsProvider,
            Provider3<ConfirmationHandler.a> confirmationHandlerProvider,
            Provider3<LinkConfirmation.Factory> confirmationFactoryProvider,
            Provider3<AccountHolder> accountHolderProvider,
            Provider3<AccountGate> accountGateProvider,
            Provider3<EventReporter> eventReporterProvider,
            Provider3<LinkConfiguration> configurationProvider,
            Provider3<PaymentMethodMetadata> metadataProvider,
            Provider3<LinkNavigator> navigatorProvider,
            Provider3<androidx.lifecycle.t> lifecycleOwnerProvider,
            Provider3<LinkScreenState> screenStateProvider,
            Provider3<LinkEnabledCheck> isLinkEnabledProvider,
            Provider3<LinkLaunchMode> launchModeProvider,
            Provider3<LinkAccountManager> linkAccountManagerProvider,
            Provider3<Authenticator.Factory> authenticatorFactoryProvider
    ) {
        this.argsProvider = argsProvider;
        this.confirmationHandlerProvider = confirmationHandlerProvider;
        this.confirmationFactoryProvider = confirmationFactoryProvider;
        this.accountHolderProvider = accountHolderProvider;
        this.accountGateProvider = accountGateProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.configurationProvider = configurationProvider;
        this.metadataProvider = metadataProvider;
        this.navigatorProvider = navigatorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.screenStateProvider = screenStateProvider;
        this.isLinkEnabledProvider = isLinkEnabledProvider;
        this.launchModeProvider = launchModeProvider;
        this.linkAccountManagerProvider = linkAccountManagerProvider;
        this.authenticatorFactoryProvider = authenticatorFactoryProvider;
    }

    @Override
    public com.stripe.android.link.c get() {
        // The values must follow createLinkComponent's parameter order exactly. They are resolved
        // from left to right, which fixes the order of the provider calls.
        return createLinkComponent(
                argsProvider.get(),
                confirmationHandlerProvider.get(),
                confirmationFactoryProvider.get(),
                accountHolderProvider.get(),
                accountGateProvider.get(),
                eventReporterProvider.get(),
                configurationProvider.get(),
                metadataProvider.get(),
                navigatorProvider.get(),
                lifecycleOwnerProvider.get(),
                screenStateProvider.get(),
                isLinkEnabledProvider.get(),
                launchModeProvider.get(),
                linkAccountManagerProvider.get(),
                authenticatorFactoryProvider.get()
        );
    }

    /**
     * Same as calling the constructor with the same fifteen providers in the same order.
     */
    public static LinkComponentFactory create(
            Provider3<LinkActivityArgs> argsProvider,
            Provider3<ConfirmationHandler.a> confirmationHandlerProvider,
            Provider3<LinkConfirmation.Factory> confirmationFactoryProvider,
            Provider3<AccountHolder> accountHolderProvider,
            Provider3<AccountGate> accountGateProvider,
            Provider3<EventReporter> eventReporterProvider,
            Provider3<LinkConfiguration> configurationProvider,
            Provider3<PaymentMethodMetadata> metadataProvider,
            Provider3<LinkNavigator> navigatorProvider,
            Provider3<androidx.lifecycle.t> lifecycleOwnerProvider,
            Provider3<LinkScreenState> screenStateProvider,
            Provider3<LinkEnabledCheck> isLinkEnabledProvider,
            Provider3<LinkLaunchMode> launchModeProvider,
            Provider3<LinkAccountManager> linkAccountManagerProvider,
            Provider3<Authenticator.Factory> authenticatorFactoryProvider) {
        return new LinkComponentFactory(
                argsProvider,
                confirmationHandlerProvider,
                confirmationFactoryProvider,
                accountHolderProvider,
                accountGateProvider,
                eventReporterProvider,
                configurationProvider,
                metadataProvider,
                navigatorProvider,
                lifecycleOwnerProvider,
                screenStateProvider,
                isLinkEnabledProvider,
                launchModeProvider,
                linkAccountManagerProvider,
                authenticatorFactoryProvider
        );
    }

    /**
     * Takes values already resolved, although the parameter names end in Provider. They are passed
     * to the constructor below in the order received.
     */
    @SuppressWarnings("LongParameterList")
    public static com.stripe.android.link.c createLinkComponent(
            LinkActivityArgs argsProvider,
            ConfirmationHandler.a confirmationHandlerProvider,
            LinkConfirmation.Factory confirmationFactoryProvider,
            AccountHolder accountHolderProvider,
            AccountGate accountGateProvider,
            EventReporter eventReporterProvider,
            LinkConfiguration configurationProvider,
            PaymentMethodMetadata metadataProvider,
            LinkNavigator navigatorProvider,
            androidx.lifecycle.t lifecycleOwnerProvider,
            LinkScreenState screenStateProvider,
            LinkEnabledCheck isLinkEnabledProvider,
            LinkLaunchMode launchModeProvider,
            LinkAccountManager linkAccountManagerProvider,
            Authenticator.Factory authenticatorFactoryProvider
    ) {
        return new com.stripe.android.link.c(
                argsProvider,
                confirmationHandlerProvider,
                confirmationFactoryProvider,
                accountHolderProvider,
                accountGateProvider,
                eventReporterProvider,
                configurationProvider,
                metadataProvider,
                navigatorProvider,
                lifecycleOwnerProvider,
                screenStateProvider,
                isLinkEnabledProvider,
                launchModeProvider,
                linkAccountManagerProvider,
                authenticatorFactoryProvider
        );
    }
}
