/*
 * Dagger Provider that builds a new instance of com.stripe.android.link.c on each get() call. The
 * factory holds fifteen providers, taken either from the constructor or from the static create
 * method. get() resolves each provider in turn and passes the values to createLinkComponent, which
 * calls the constructor of c with them in the same order. The factory caches nothing itself, so
 * the sharing of any dependency depends only on the providers it holds.
 */
package unnamed;

import com.stripe.android.link.LinkActivityContract;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.LinkLaunchMode;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class LinkComponentFactory implements dagger.internal.Provider<com.stripe.android.link.c> {
    /**
     * All fifteen fields are final and set only in the constructor, so the inputs a factory
     * instance uses are fixed once it is built.
     */
    private final dagger.internal.Provider<LinkActivityContract.Args> argsProvider;
    private final dagger.internal.Provider<ConfirmationHandler.a> confirmationHandlerProvider;
    private final dagger.internal.Provider<LinkConfirmation.Factory> confirmationFactoryProvider;
    private final dagger.internal.Provider<AccountHolder> accountHolderProvider;
    private final dagger.internal.Provider<AccountGate> accountGateProvider;
    private final dagger.internal.Provider<EventReporter> eventReporterProvider;
    private final dagger.internal.Provider<LinkConfiguration> configurationProvider;
    private final dagger.internal.Provider<PaymentMethodMetadata> metadataProvider;
    private final dagger.internal.Provider<LinkNavigator> navigatorProvider;
    /**
     * Despite its name, this supplies a SavedStateHandle.
     */
    private final dagger.internal.Provider<androidx.lifecycle.SavedStateHandle> lifecycleOwnerProvider;
    private final dagger.internal.Provider<LinkScreenState> screenStateProvider;
    private final dagger.internal.Provider<LinkEnabledCheck> isLinkEnabledProvider;
    private final dagger.internal.Provider<LinkLaunchMode> launchModeProvider;
    private final dagger.internal.Provider<LinkAccountManager> linkAccountManagerProvider;
    private final dagger.internal.Provider<Authenticator.Factory> authenticatorFactoryProvider;

    /**
     * Each Provider has a different type argument, and generics are invariant, so passing two
     * providers in swapped positions fails to compile.
     */
    @SuppressWarnings("LongParameterList")
    public LinkComponentFactory(
            dagger.internal.Provider<LinkActivityContract.Args> argsProvider,
            dagger.internal.Provider<ConfirmationHandler.a> confirmationHandlerProvider,
            dagger.internal.Provider<LinkConfirmation.Factory> confirmationFactoryProvider,
            dagger.internal.Provider<AccountHolder> accountHolderProvider,
            dagger.internal.Provider<AccountGate> accountGateProvider,
            dagger.internal.Provider<EventReporter> eventReporterProvider,
            dagger.internal.Provider<LinkConfiguration> configurationProvider,
            dagger.internal.Provider<PaymentMethodMetadata> metadataProvider,
            dagger.internal.Provider<LinkNavigator> navigatorProvider,
            dagger.internal.Provider<androidx.lifecycle.SavedStateHandle> lifecycleOwnerProvider,
            dagger.internal.Provider<LinkScreenState> screenStateProvider,
            dagger.internal.Provider<LinkEnabledCheck> isLinkEnabledProvider,
            dagger.internal.Provider<LinkLaunchMode> launchModeProvider,
            dagger.internal.Provider<LinkAccountManager> linkAccountManagerProvider,
            dagger.internal.Provider<Authenticator.Factory> authenticatorFactoryProvider
    ) {
        // Providers are stored without being called, so no dependency is resolved until get()
        // runs.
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

    /**
     * Java evaluates arguments left to right, so providers are called in field order. If one
     * throws, the providers after it are never called and no object is built.
     */
    @Override
    public com.stripe.android.link.c get() {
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
     * Static entry point equivalent to calling the constructor; it adds no checks or caching.
     */
    public static LinkComponentFactory create(
            dagger.internal.Provider<LinkActivityContract.Args> argsProvider,
            dagger.internal.Provider<ConfirmationHandler.a> confirmationHandlerProvider,
            dagger.internal.Provider<LinkConfirmation.Factory> confirmationFactoryProvider,
            dagger.internal.Provider<AccountHolder> accountHolderProvider,
            dagger.internal.Provider<AccountGate> accountGateProvider,
            dagger.internal.Provider<EventReporter> eventReporterProvider,
            dagger.internal.Provider<LinkConfiguration> configurationProvider,
            dagger.internal.Provider<PaymentMethodMetadata> metadataProvider,
            dagger.internal.Provider<LinkNavigator> navigatorProvider,
            dagger.internal.Provider<androidx.lifecycle.SavedStateHandle> lifecycleOwnerProvider,
            dagger.internal.Provider<LinkScreenState> screenStateProvider,
            dagger.internal.Provider<LinkEnabledCheck> isLinkEnabledProvider,
            dagger.internal.Provider<LinkLaunchMode> launchModeProvider,
            dagger.internal.Provider<LinkAccountManager> linkAccountManagerProvider,
            dagger.internal.Provider<Authenticator.Factory> authenticatorFactoryProvider) {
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
     * Parameters keep the Provider names, but they receive already resolved values, not providers.
     */
    @SuppressWarnings("LongParameterList")
    public static com.stripe.android.link.c createLinkComponent(
            LinkActivityContract.Args argsProvider,
            ConfirmationHandler.a confirmationHandlerProvider,
            LinkConfirmation.Factory confirmationFactoryProvider,
            AccountHolder accountHolderProvider,
            AccountGate accountGateProvider,
            EventReporter eventReporterProvider,
            LinkConfiguration configurationProvider,
            PaymentMethodMetadata metadataProvider,
            LinkNavigator navigatorProvider,
            androidx.lifecycle.SavedStateHandle lifecycleOwnerProvider,
            LinkScreenState screenStateProvider,
            LinkEnabledCheck isLinkEnabledProvider,
            LinkLaunchMode launchModeProvider,
            LinkAccountManager linkAccountManagerProvider,
            Authenticator.Factory authenticatorFactoryProvider
    ) {
        // Arguments are forwarded in exactly the order they were received. Reordering them here
        // changes which value reaches each constructor parameter of c.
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
