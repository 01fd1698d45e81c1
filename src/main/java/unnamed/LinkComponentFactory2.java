/*
 * Builds the object graph for a payment flow. builder() hands out a LinkComponentBuilder, whose
 * create null-checks its inputs and constructs LinkComponentImpl. The constructor stores a few
 * inputs, then fills the provider fields in four stages (core, account, confirmation and view
 * model), and that order matters because each stage reads provider fields assigned by earlier
 * ones. The getters then resolve objects from those providers, while the web contract and
 * networking client are built new on each call. Account-scoped objects come from
 * AccountSubcomponentBuilder, which shares the parent component's configuration and account
 * service provider.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.LinkLaunchMode;
import com.stripe.android.link.WebLinkActivityContract;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.paymentelement.confirmation.intent.a0;
import com.stripe.android.paymentsheet.addresselement.AutocompleteLauncher;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LinkComponentFactory2 {
    /**
     * Passes a null marker to the constructor that ignores it; each call returns a new builder.
     */
    public static LinkGraph.Builder builder() {
        return new LinkComponentBuilder(null);
    }

    public static final class LinkComponentBuilder implements LinkGraph.Builder {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public LinkComponentBuilder(SyntheticMarker marker) {
            this();
        }

        @Override
        public LinkGraph create(LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            // Every input except statusBarColor must be non-null, and checkNotNull throws on a
            // null before any object is built; a null statusBarColor flows on to a nullable
            // provider. New module instances are created on every call, so separate components
            // share no module objects.
            dagger.internal.Preconditions.checkNotNull(configuration);
            dagger.internal.Preconditions.checkNotNull(metadata);
            dagger.internal.Preconditions.checkNotNull(publishableKey);
            dagger.internal.Preconditions.checkNotNull(accountId);
            dagger.internal.Preconditions.checkNotNull(callbackIdentifier);
            dagger.internal.Preconditions.checkNotNull(context);
            dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
            dagger.internal.Preconditions.checkNotNull(application);
            dagger.internal.Preconditions.checkNotNull(navigator);
            dagger.internal.Preconditions.checkNotNull(launchMode);
            dagger.internal.Preconditions.checkNotNull(accountUpdate);
            dagger.internal.Preconditions.checkNotNull(featureFlag);
            // Argument order must match the LinkComponentImpl constructor, which also receives the
            // three module instances created here.
            return new LinkComponentImpl(new ComponentRegistry(), new com.stripe.android.paymentelement.confirmation.intent.v(),
                    new CoreModule(), configuration, metadata, publishableKey, accountId, callbackIdentifier, context,
                    lifecycleOwner, statusBarColor, application, navigator, launchMode, accountUpdate, featureFlag);
        }

        public LinkComponentBuilder() {}
    }

    /**
     * Holds one provider field per dependency, plus a few factory objects kept from the wiring
     * expressions; the fields are non-final because the four initialize methods assign them after
     * the constructor has stored its inputs.
     */
    public static final class LinkComponentImpl implements LinkGraph {
        public dagger.internal.Provider analyticsReporterFactory;
        public dagger.internal.Provider launcherFactoryProvider;
        public dagger.internal.Provider analyticsReporterProvider;
        public dagger.internal.Provider bankDefinitionProvider;
        public dagger.internal.Provider linkRepositoryFactory;
        public dagger.internal.Provider externalDefinitionProvider;
        public dagger.internal.Provider linkRepositoryProvider;
        public dagger.internal.Provider linkDefinitionProvider;
        public dagger.internal.Provider durationTrackerProvider;
        public dagger.internal.Provider definitionsProvider;
        public dagger.internal.Provider eventsTrackerFactory;
        public dagger.internal.Provider definitionListProvider;
        public dagger.internal.Provider eventsTrackerProvider;
        public dagger.internal.Provider storeProvider;
        public dagger.internal.Provider launchModeProvider;
        public dagger.internal.Provider confirmationStoreProvider;
        public dagger.internal.Provider linkGateFactory;
        public dagger.internal.Provider confirmationHandlerProvider;
        public dagger.internal.Provider linkGateProvider;
        public dagger.internal.Provider eventModeProvider;
        public dagger.internal.Provider prefsProvider;
        public dagger.internal.Provider analyticsEventsProvider;
        public dagger.internal.Provider appContextProvider;
        public dagger.internal.Provider callbackIdProvider;
        public dagger.internal.Provider linkAuthFactory;
        public dagger.internal.Provider eventReporterFactory;
        public dagger.internal.Provider linkAuthProvider;
        public dagger.internal.Provider eventReporterProvider;
        public dagger.internal.Provider accountServiceFactory;
        public dagger.internal.Provider accountStatusFactory;
        public dagger.internal.Provider accountServiceProvider;
        public dagger.internal.Provider accountStatusProvider;
        public dagger.internal.Provider metadataProvider;
        public dagger.internal.Provider navigatorProvider;
        public dagger.internal.Provider linkConfirmationFactory;
        public dagger.internal.Provider navigationStateProvider;
        public dagger.internal.Provider linkConfirmationFactoryProvider;
        public dagger.internal.Provider autocompleteLauncherProvider;
        public dagger.internal.Provider cardRangeFactory;
        public LinkFlowFactory linkFlowFactory;
        public dagger.internal.Provider cardRangeProvider;
        public dagger.internal.Provider linkFlowFactoryProvider;
        public dagger.internal.Provider componentProvider;
        public dagger.internal.Provider viewModelProvider;
        public dagger.internal.Provider passthroughDefinitionProvider;
        public dagger.internal.Provider screenStateProvider;
        public dagger.internal.Provider callbackIdentifierProvider;
        public dagger.internal.Provider themeProvider;
        public dagger.internal.Provider intentCallbackProvider;
        public dagger.internal.Provider tokenCallbackProvider;
        public dagger.internal.Provider preparePaymentCallbackProvider;
        public dagger.internal.Provider requestOptionsProvider;
        public dagger.internal.Provider intentInterceptorProvider;
        public ConfirmedIntentInterceptor confirmedIntentInterceptor;
        public dagger.internal.Provider confirmedIntentInterceptorProvider;
        public dagger.internal.Provider setupFlagProvider;
        public DeferredIntentInterceptor deferredIntentInterceptor;
        public dagger.internal.Provider deferredIntentInterceptorProvider;
        public dagger.internal.Provider lifecycleOwnerProvider;
        public dagger.internal.Provider deviceInfoProvider;
        public dagger.internal.Provider accountUpdateProvider;
        public ConfirmationInterceptor confirmationInterceptor;
        public dagger.internal.Provider accountHolderProvider;
        public dagger.internal.Provider confirmationInterceptorProvider;
        public dagger.internal.Provider configurationProvider;
        public SharedPaymentInterceptor sharedPaymentInterceptor;
        public dagger.internal.Provider applicationProvider;
        public dagger.internal.Provider sharedPaymentInterceptorProvider;
        public dagger.internal.Provider featureFlagProvider;
        public dagger.internal.Provider registryProvider;
        public dagger.internal.Provider publishableKeyProvider;
        public dagger.internal.Provider clientProvider;
        public dagger.internal.Provider accountIdProvider;
        public dagger.internal.Provider coreServiceProvider;
        public dagger.internal.Provider contextProvider;
        public dagger.internal.Provider challengeRepositoryProvider;
        public dagger.internal.Provider workContextProvider;
        public ChallengeInterceptor challengeInterceptor;
        public dagger.internal.Provider productUsageProvider;
        public dagger.internal.Provider challengeInterceptorProvider;
        public dagger.internal.Provider analyticsRequestFactoryProvider;
        public dagger.internal.Provider interceptorsProvider;
        public dagger.internal.Provider enableLoggingProvider;
        public com.stripe.android.payments.paymentlauncher.d paymentLauncherFactory;
        public dagger.internal.Provider loggerProvider;
        public dagger.internal.Provider paymentLauncherProvider;
        public dagger.internal.Provider requestExecutorProvider;
        public dagger.internal.Provider statusBarColorProvider;
        public dagger.internal.Provider paymentRepositoryProvider;
        public dagger.internal.Provider resourcesProvider;
        public dagger.internal.Provider errorReporterProvider;
        public dagger.internal.Provider intentDefinitionProvider;
        public dagger.internal.Provider localeProvider;
        public dagger.internal.Provider flowEventReporterProvider;
        /**
         * self lets the component hand itself out as a provided value and pass itself to account
         * subcomponent builders.
         */
        public final LinkComponentImpl self = this;
        /**
         * Inputs kept as plain fields for the getters and for the factory methods that build
         * objects outside the providers.
         */
        public final LinkConfiguration configuration;
        public final Context context;
        public final Function0 publishableKey;
        public final PaymentFeatureFlag featureFlag;
        public final androidx.lifecycle.t lifecycleOwner;
        public final LinkLaunchMode launchMode;
        public final PaymentMethodMetadata metadata;

        /**
         * The three module objects are passed down to the stages that read them; every stage
         * receives the full argument list, even when it uses only part of it.
         */
        public LinkComponentImpl(ComponentRegistry registry, com.stripe.android.paymentelement.confirmation.intent.v intentModule,
                CoreModule coreModule, LinkConfiguration configuration, PaymentMethodMetadata metadata,
                Function0 publishableKey, Function0 accountId, String callbackIdentifier, Context context,
                androidx.lifecycle.t lifecycleOwner, Integer statusBarColor, Application application,
                LinkNavigator navigator, LinkLaunchMode launchMode, LinkAccountUpdate.Value accountUpdate,
                PaymentFeatureFlag featureFlag) {
            this.configuration = configuration;
            this.context = context;
            this.publishableKey = publishableKey;
            this.featureFlag = featureFlag;
            this.lifecycleOwner = lifecycleOwner;
            this.launchMode = launchMode;
            this.metadata = metadata;
            // Stages must run in this order. Core sets the logger, work context, repository and
            // analytics providers; account reads those for auth, the account service and the
            // interceptors; confirmation reads the request options and interceptors and collects
            // the definitions; the view model stage reads all of them. Reordering would pass
            // still-null fields into the factory create calls.
            initializeCore(registry, intentModule, coreModule, configuration, metadata, publishableKey, accountId,
                    callbackIdentifier, context, lifecycleOwner, statusBarColor, application, navigator, launchMode,
                    accountUpdate, featureFlag);
            initializeAccount(registry, intentModule, coreModule, configuration, metadata, publishableKey, accountId,
                    callbackIdentifier, context, lifecycleOwner, statusBarColor, application, navigator, launchMode,
                    accountUpdate, featureFlag);
            initializeConfirmation(registry, intentModule, coreModule, configuration, metadata, publishableKey,
                    accountId, callbackIdentifier, context, lifecycleOwner, statusBarColor, application, navigator,
                    launchMode, accountUpdate, featureFlag);
            initializeViewModel(registry, intentModule, coreModule, configuration, metadata, publishableKey, accountId,
                    callbackIdentifier, context, lifecycleOwner, statusBarColor, application, navigator, launchMode,
                    accountUpdate, featureFlag);
        }

        /**
         * Static accessor that AccountSubcomponent uses to read the parent's configuration.
         */
        public static LinkConfiguration configurationOf(LinkComponentImpl component) {
            return component.configuration;
        }

        @Override
        public com.stripe.android.link.c getViewModel() {
            // Each provider-backed getter resolves at call time. Direct inputs such as
            // lifecycleOwner, launchMode, configuration and metadata are returned from fields,
            // with no provider involved.
            return (com.stripe.android.link.c) viewModelProvider.get();
        }

        @Override
        public androidx.lifecycle.t getLifecycleOwner() {
            return lifecycleOwner;
        }

        @Override
        public AccountStateHolder getAccountHolder() {
            return (AccountStateHolder) accountHolderProvider.get();
        }

        @Override
        public LinkEventsTracker getEventsTracker() {
            return (LinkEventsTracker) eventsTrackerProvider.get();
        }

        @Override
        public LinkLaunchMode getLaunchMode() {
            return launchMode;
        }

        @Override
        public AutocompleteLauncher getAutocompleteLauncher() {
            return (AutocompleteLauncher) autocompleteLauncherProvider.get();
        }

        @Override
        public LinkTheme getTheme() {
            return (LinkTheme) themeProvider.get();
        }

        @Override
        public LinkConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        public EventReporter getEventReporter() {
            return (EventReporter) eventReporterProvider.get();
        }

        @Override
        public CompositeCircuitInterceptorFactory getLogger() {
            return (CompositeCircuitInterceptorFactory) loggerProvider.get();
        }

        @Override
        public PaymentMethodMetadata getPaymentMethodMetadata() {
            return metadata;
        }

        @Override
        public LinkFlow.Factory getLinkFlowFactory() {
            return (LinkFlow.Factory) linkFlowFactoryProvider.get();
        }

        @Override
        public LinkScreenState getScreenState() {
            return (LinkScreenState) screenStateProvider.get();
        }

        @Override
        public NavigationState getNavigationState() {
            return (NavigationState) navigationStateProvider.get();
        }

        @Override
        public LinkAccountService getAccountService() {
            return (LinkAccountService) accountServiceProvider.get();
        }

        @Override
        public LinkConfirmationHandler.Factory getConfirmationHandlerFactory() {
            return (LinkConfirmationHandler.Factory) linkConfirmationFactoryProvider.get();
        }

        @Override
        public com.stripe.android.cards.a.a_2 getCardRangeFactory() {
            return (com.stripe.android.cards.a.a_2) cardRangeProvider.get();
        }

        @Override
        public LinkAccountGraph.Factory getAccountComponentFactory() {
            // Returns a new factory on each call, bound to this component, so the account
            // subcomponents it creates read this component's configuration and account service.
            return new AccountSubcomponentBuilder(self, null);
        }

        @Override
        public WebLinkActivityContract getWebLinkContract() {
            // Builds a new contract and a new networking client on each call; only the analytics
            // reporter comes from its provider.
            return new WebLinkActivityContract(createNetworkingClient(), (AnalyticsReporter) analyticsReporterProvider.get());
        }

        /**
         * Combines the logger and work context providers into a new request handler; in this class
         * it is called only while building the networking client.
         */
        public com.stripe.android.core.networking.h createRequestHandler() {
            return new com.stripe.android.core.networking.h((CompositeCircuitInterceptorFactory) loggerProvider.get(),
                    (CoroutineContext) workContextProvider.get());
        }

        /**
         * Plain input values are turned into instance providers first, since the later factory
         * create calls take providers rather than values.
         */
        public final void initializeCore(ComponentRegistry registry,
                com.stripe.android.paymentelement.confirmation.intent.v intentModule, CoreModule coreModule,
                LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            lifecycleOwnerProvider = InstanceProviders.create(lifecycleOwner);
            // Assigns the field and keeps a ValueFactory-typed local for the account holder
            // factory in one expression; the account holder then depends on this value and the
            // lifecycle owner.
            ValueFactory accountUpdateFactory = (ValueFactory) (accountUpdateProvider = InstanceProviders.create(accountUpdate));
            accountHolderProvider = CachingProviders.provider(AccountHolderFactory.create(lifecycleOwnerProvider, accountUpdateFactory));
            configurationProvider = InstanceProviders.create(configuration);
            applicationProvider = InstanceProviders.create(application);
            featureFlagProvider = InstanceProviders.create(featureFlag);
            publishableKeyProvider = InstanceProviders.create(publishableKey);
            accountIdProvider = InstanceProviders.create(accountId);
            contextProvider = InstanceProviders.create(context);
            workContextProvider = CachingProviders.provider(WorkContextFactory.create());
            // productUsageProvider is assigned here because the analytics request, payment
            // repository, card range, bank, external and payment launcher providers all read it.
            dagger.internal.Provider productUsage = this.productUsageProvider = CachingProviders.provider(ProductUsageFactory.create());
            analyticsRequestFactoryProvider = AnalyticsRequestFactoryModule.create(contextProvider, publishableKeyProvider, productUsage);
            // The nested assignments set enableLoggingProvider, then loggerProvider, then
            // requestExecutorProvider, inner to outer; loggerProvider has to be set here because
            // the payment repository and error reporter below read it.
            RequestExecutorFactory requestExecutorFactory = (RequestExecutorFactory) (requestExecutorProvider = RequestExecutorFactory.create(
                    loggerProvider = CachingProviders.provider(LoggerFactory.create(
                            enableLoggingProvider = CachingProviders.provider(EnableLoggingFactory.create()))),
                    workContextProvider));
            paymentRepositoryProvider = PaymentRepositoryFactory.create(contextProvider, publishableKeyProvider,
                    featureFlagProvider, workContextProvider, this.productUsageProvider, analyticsRequestFactoryProvider,
                    requestExecutorFactory, loggerProvider);
            errorReporterProvider = CachingProviders.provider(ErrorReporterFactory.create(loggerProvider, workContextProvider));
            localeProvider = CachingProviders.provider(LocaleFactory.create());
            // The link repository below reads the payment repository, error reporter, locale and
            // this analytics reporter, so all four must be assigned before it.
            dagger.internal.Provider analyticsReporter = analyticsReporterProvider = CachingProviders.provider(
                    analyticsReporterFactory = AnalyticsReporterFactory.create(requestExecutorProvider, analyticsRequestFactoryProvider));
            linkRepositoryProvider = CachingProviders.provider(linkRepositoryFactory = LinkRepositoryFactory.create(
                    applicationProvider, featureFlagProvider, publishableKeyProvider, accountIdProvider,
                    paymentRepositoryProvider, errorReporterProvider, workContextProvider, localeProvider,
                    analyticsReporter));
            // The duration tracker is shared by the events tracker here, and later by the flow
            // event reporter and the event reporter.
            dagger.internal.Provider durationTracker = durationTrackerProvider = CachingProviders.provider(DurationTrackerFactory.create());
            eventsTrackerProvider = CachingProviders.provider(eventsTrackerFactory = EventsTrackerFactory.create(
                    requestExecutorProvider, analyticsRequestFactoryProvider, analyticsReporterProvider,
                    workContextProvider, loggerProvider, durationTracker));
        }

        /**
         * Reads configurationProvider, applicationProvider, linkRepositoryProvider,
         * accountHolderProvider, eventsTrackerProvider and analyticsReporterProvider, all set in
         * the core stage.
         */
        public final void initializeAccount(ComponentRegistry registry,
                com.stripe.android.paymentelement.confirmation.intent.v intentModule, CoreModule coreModule,
                LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            launchModeProvider = InstanceProviders.create(launchMode);
            // The gate assigned here feeds auth below and account status in the view model stage.
            linkGateProvider = CachingProviders.provider(linkGateFactory = LinkGateFactory.create(configurationProvider));
            prefsProvider = PrefsFactory.create(applicationProvider);
            AppContextFactory appContextFactory = (AppContextFactory) (appContextProvider = AppContextFactory.create(applicationProvider));
            // Auth depends on the gate, the repository, prefs, the analytics reporter, the
            // configuration and the app context, all assigned above or in the core stage.
            dagger.internal.Provider linkAuth = linkAuthProvider = CachingProviders.provider(linkAuthFactory = LinkAuthFactory.create(
                    linkGateProvider, linkRepositoryProvider, prefsProvider, analyticsReporterProvider,
                    configurationProvider, appContextFactory));
            // This account service provider is the one exposed by getAccountService and used by
            // account subcomponents, account status, the link definition and the view model.
            accountServiceProvider = CachingProviders.provider(accountServiceFactory = AccountServiceFactory.create(
                    accountHolderProvider, configurationProvider, linkRepositoryProvider, eventsTrackerProvider,
                    analyticsReporterProvider, launchModeProvider, linkAuth));
            ValueFactory metadataFactory = (ValueFactory) (metadataProvider = InstanceProviders.create(metadata));
            linkConfirmationFactoryProvider = CachingProviders.provider(ConfirmationFactoryModule.create(
                    linkConfirmationFactory = LinkConfirmationFactory.create(configurationProvider, metadataFactory, loggerProvider)));
            cardRangeProvider = CachingProviders.provider(cardRangeFactory = CardRangeFactory.create(contextProvider,
                    this.productUsageProvider, featureFlagProvider, requestExecutorProvider));
            // Wraps the component itself so the view model factory can receive the whole graph.
            componentProvider = InstanceProviders.create(self);
            // The passthrough definition takes the raw account service factory rather than the
            // wrapped provider; it is one of the five providers collected by createFlowSteps.
            passthroughDefinitionProvider = PassthroughDefinitionFactory.create(accountServiceFactory);
            // callbackIdentifierProvider is assigned inside this call and reused by the token and
            // prepare-payment callbacks on the next lines and by CallbackIdFactory in the view
            // model stage.
            intentCallbackProvider = IntentCallbackFactory.create(intentModule,
                    callbackIdentifierProvider = InstanceProviders.create(callbackIdentifier));
            tokenCallbackProvider = TokenCallbackFactory.create(intentModule, callbackIdentifierProvider);
            preparePaymentCallbackProvider = PreparePaymentCallbackFactory.create(intentModule, callbackIdentifierProvider);
            // Request options built from the publishable key and account id providers feed the
            // intent, confirmed, deferred, confirmation, shared-payment and challenge
            // interceptors.
            com.stripe.android.core.networking.f requestOptions = (com.stripe.android.core.networking.f) (requestOptionsProvider = com.stripe.android.core.networking.f.a(
                    publishableKeyProvider, accountIdProvider));
            intentInterceptorProvider = IntentInterceptorFactory.create(intentCallbackProvider, tokenCallbackProvider,
                    preparePaymentCallbackProvider, analyticsReporterProvider, requestOptions);
            confirmedIntentInterceptorProvider = com.stripe.android.paymentelement.confirmation.intent.y.b(
                    confirmedIntentInterceptor = ConfirmedIntentInterceptor.create(requestOptionsProvider));
            // The setup flag is created in this stage because the deferred interceptor in the
            // confirmation stage needs it.
            setupFlagProvider = CachingProviders.provider(SetupFlagFactory.create());
        }

        /**
         * Builds the six interceptor providers into one collection, plus the definition providers;
         * createFlowSteps has to be called last because it reads the definition fields assigned
         * above.
         */
        public final void initializeConfirmation(ComponentRegistry registry,
                com.stripe.android.paymentelement.confirmation.intent.v intentModule, CoreModule coreModule,
                LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            deferredIntentInterceptorProvider = com.stripe.android.paymentelement.confirmation.intent.t.b(
                    deferredIntentInterceptor = DeferredIntentInterceptor.create(paymentRepositoryProvider,
                            requestOptionsProvider, setupFlagProvider));
            DeviceInfoFactory deviceInfoFactory = (DeviceInfoFactory) (deviceInfoProvider = DeviceInfoFactory.create(contextProvider));
            confirmationInterceptorProvider = com.stripe.android.paymentelement.confirmation.intent.d.b(
                    confirmationInterceptor = ConfirmationInterceptor.create(contextProvider, paymentRepositoryProvider,
                            requestOptionsProvider, deviceInfoFactory));
            sharedPaymentInterceptorProvider = a0.b(sharedPaymentInterceptor = SharedPaymentInterceptor.create(
                    analyticsReporterProvider, paymentRepositoryProvider, requestOptionsProvider));
            // The registry module passed to the constructor is used only here, through the client
            // factory that feeds the challenge repository.
            ComponentRegistryFactory registryFactory = (ComponentRegistryFactory) (registryProvider = ComponentRegistryFactory.create(registry));
            clientProvider = ClientFactory.create(appContextProvider, registryFactory);
            // coreModule is likewise used only here, together with the logger and work context
            // providers.
            CoreModuleFactory coreModuleFactory = (CoreModuleFactory) (coreServiceProvider = CoreModuleFactory.create(coreModule,
                    loggerProvider, workContextProvider));
            ChallengeRepositoryFactory challengeRepositoryFactory = (ChallengeRepositoryFactory) (challengeRepositoryProvider = ChallengeRepositoryFactory.create(
                    clientProvider, coreModuleFactory, publishableKeyProvider, accountIdProvider));
            dagger.internal.Provider challengeInterceptors = challengeInterceptorProvider = com.stripe.android.paymentelement.confirmation.intent.b.b(
                    challengeInterceptor = ChallengeInterceptor.create(contextProvider, paymentRepositoryProvider,
                            challengeRepositoryFactory, requestOptionsProvider));
            // The six interceptor providers go in as intent, confirmed, deferred, confirmation,
            // shared payment, then challenge; all six must already be assigned.
            interceptorsProvider = com.stripe.android.paymentelement.confirmation.intent.r.a(intentInterceptorProvider,
                    confirmedIntentInterceptorProvider, deferredIntentInterceptorProvider,
                    confirmationInterceptorProvider, sharedPaymentInterceptorProvider, challengeInterceptors);
            paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.c.b(
                    paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.d.a(enableLoggingProvider,
                            this.productUsageProvider));
            // statusBarColor is the only input that may be null, so it alone goes through
            // createNullable.
            statusBarColorProvider = InstanceProviders.createNullable(statusBarColor);
            dagger.internal.Provider resources = resourcesProvider = CachingProviders.provider(ResourcesFactory.create(contextProvider));
            intentDefinitionProvider = com.stripe.android.paymentelement.confirmation.intent.w.a(intentModule,
                    interceptorsProvider, paymentLauncherProvider, statusBarColorProvider, resources);
            flowEventReporterProvider = FlowEventReporterFactory.create(requestExecutorProvider,
                    analyticsRequestFactoryProvider, durationTrackerProvider);
            launcherFactoryProvider = LauncherWrapperFactory.create(LauncherFactoryModule.create());
            // The bank and external definitions both take launcherFactoryProvider, which has to be
            // assigned just above.
            bankDefinitionProvider = BankDefinitionFactory.create(analyticsReporterProvider, prefsProvider,
                    BankMandateFactory.create(), workContextProvider, flowEventReporterProvider, publishableKeyProvider,
                    this.productUsageProvider, appContextProvider, launcherFactoryProvider);
            externalDefinitionProvider = ExternalDefinitionFactory.create(analyticsReporterProvider,
                    ExternalHandlerFactory.create(), publishableKeyProvider, this.productUsageProvider,
                    launcherFactoryProvider);
            linkDefinitionProvider = LinkDefinitionFactory.create(accountServiceProvider);
            // Must follow every definition assignment above, since a field read before it is
            // assigned would be added as null.
            definitionsProvider = createFlowSteps(registry, intentModule, coreModule, configuration, metadata,
                    publishableKey, accountId, callbackIdentifier, context, lifecycleOwner, statusBarColor, application,
                    navigator, launchMode, accountUpdate, featureFlag);
        }

        /**
         * Final stage: reads the definitions collected in the confirmation stage and assembles the
         * view model and the remaining UI-state providers.
         */
        public final void initializeViewModel(ComponentRegistry registry,
                com.stripe.android.paymentelement.confirmation.intent.v intentModule, CoreModule coreModule,
                LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            definitionListProvider = DefinitionListFactory.create(definitionsProvider);
            // storeProvider is assigned inside the confirmation store call; the confirmation
            // handler then takes the definition list, lifecycle owner, analytics reporter, work
            // context, logger and this store.
            ConfirmationStoreFactory confirmationStoreFactory = (ConfirmationStoreFactory) (confirmationStoreProvider = ConfirmationStoreFactory.create(
                    storeProvider = StoreFactory.create(contextProvider, workContextProvider)));
            confirmationHandlerProvider = com.stripe.android.paymentelement.confirmation.e.a(definitionListProvider,
                    lifecycleOwnerProvider, analyticsReporterProvider, workContextProvider, loggerProvider,
                    confirmationStoreFactory);
            eventModeProvider = CachingProviders.provider(EventModeFactory.create());
            analyticsEventsProvider = AnalyticsEventsFactory.create(contextProvider, workContextProvider, loggerProvider);
            // callbackIdProvider wraps the callback identifier provider set in the account stage;
            // the event reporter uses it together with the device info and metadata providers from
            // earlier stages.
            CallbackIdFactory callbackIdFactory = (CallbackIdFactory) (callbackIdProvider = CallbackIdFactory.create(callbackIdentifierProvider));
            eventReporterProvider = CachingProviders.provider(eventReporterFactory = com.stripe.android.paymentsheet.analytics.a.a(
                    contextProvider, eventModeProvider, requestExecutorProvider, analyticsEventsProvider,
                    analyticsRequestFactoryProvider, durationTrackerProvider, callbackIdFactory, workContextProvider,
                    deviceInfoProvider, metadataProvider));
            // Account status reads the gate, prefs and account service from the account stage, and
            // configuration, analytics and work context from core.
            accountStatusProvider = CachingProviders.provider(accountStatusFactory = AccountStatusFactory.create(
                    linkGateProvider, prefsProvider, accountServiceProvider, configurationProvider,
                    analyticsReporterProvider, workContextProvider));
            navigatorProvider = InstanceProviders.create(navigator);
            navigationStateProvider = CachingProviders.provider(NavigationStateFactory.create());
            autocompleteLauncherProvider = CachingProviders.provider(AutocompleteLauncherFactory.create());
            dagger.internal.Provider linkFlows = linkFlowFactoryProvider = LinkFlowFactoryModule.create(
                    linkFlowFactory = LinkFlowFactory.create(configurationProvider, launchModeProvider));
            // Takes fifteen providers, including componentProvider and linkFlows, so every one of
            // them must be assigned before this line.
            viewModelProvider = CachingProviders.provider(LinkViewModelFactory.create(componentProvider,
                    confirmationHandlerProvider, linkConfirmationFactoryProvider, accountServiceProvider,
                    accountHolderProvider, eventReporterProvider, configurationProvider, metadataProvider,
                    accountStatusProvider, lifecycleOwnerProvider, navigatorProvider, navigationStateProvider,
                    launchModeProvider, autocompleteLauncherProvider, linkFlows));
            // Screen state and theme take no inputs, so their position within the stage carries no
            // dependency.
            screenStateProvider = CachingProviders.provider(ScreenStateFactory.create());
            themeProvider = CachingProviders.provider(ThemeFactory.create());
        }

        /**
         * Built new on each call from the stored context and publishable key, and from the product
         * usage set resolved through its provider.
         */
        public PaymentAnalyticsRequestFactory createAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(context, publishableKey, (Set) productUsageProvider.get());
        }

        // Collects the confirmation definitions into one set provider.
        public ComponentList createFlowSteps(ComponentRegistry registry,
                com.stripe.android.paymentelement.confirmation.intent.v intentModule, CoreModule coreModule,
                LinkConfiguration configuration, PaymentMethodMetadata metadata, Function0 publishableKey,
                Function0 accountId, String callbackIdentifier, Context context, androidx.lifecycle.t lifecycleOwner,
                Integer statusBarColor, Application application, LinkNavigator navigator, LinkLaunchMode launchMode,
                LinkAccountUpdate.Value accountUpdate, PaymentFeatureFlag featureFlag) {
            // Sized for the five providers added below; each must already be assigned when this
            // runs, because the builder stores whatever the field holds at that moment.
            ComponentList.Builder builder = ComponentList.newBuilder(5, 0);
            builder.add(passthroughDefinitionProvider);
            builder.add(intentDefinitionProvider);
            builder.add(bankDefinitionProvider);
            builder.add(externalDefinitionProvider);
            builder.add(linkDefinitionProvider);
            return builder.build();
        }

        /**
         * Resolves the work context, product usage and logger from providers, and builds a new
         * analytics request factory and request handler for every client, so each
         * WebLinkActivityContract gets its own instances.
         */
        public com.stripe.android.networking.a createNetworkingClient() {
            return new com.stripe.android.networking.a(context, publishableKey, featureFlag,
                    (CoroutineContext) workContextProvider.get(), (Set) productUsageProvider.get(),
                    createAnalyticsRequestFactory(), createRequestHandler(),
                    (CompositeCircuitInterceptorFactory) loggerProvider.get());
        }
    }

    /**
     * Account-scoped graph that holds one account and one callback and reads the configuration and
     * account service from the parent component.
     */
    public static final class AccountSubcomponent implements LinkAccountGraph {
        public final AccountSubcomponent selfRef = this;
        public final LinkComponentImpl parent;
        public final LinkAccount account;
        public final Function1 callback;

        public AccountSubcomponent(LinkComponentImpl parent, LinkAccount account, Function1 callback) {
            this.parent = parent;
            this.account = account;
            this.callback = callback;
        }

        @Override
        public LinkAccountPresenter getPresenter() {
            // Each call creates a new presenter; the account service comes from the parent's
            // provider at call time.
            return new LinkAccountPresenter(account, LinkComponentImpl.configurationOf(parent),
                    (LinkAccountService) parent.accountServiceProvider.get(), callback);
        }
    }

    /**
     * Factory returned by getAccountComponentFactory and bound to one parent component.
     */
    public static final class AccountSubcomponentBuilder implements LinkAccountGraph.Factory {
        public final LinkComponentImpl parent;

        public AccountSubcomponentBuilder(LinkComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public LinkAccountGraph create(LinkAccount account, Function1 callback) {
            // Both inputs must be non-null; checkNotNull throws before a subcomponent is created.
            dagger.internal.Preconditions.checkNotNull(account);
            dagger.internal.Preconditions.checkNotNull(callback);
            return new AccountSubcomponent(parent, account, callback);
        }

        /**
         * The marker is ignored; only the parent is kept.
         */
        public AccountSubcomponentBuilder(LinkComponentImpl parent, SyntheticMarker marker) {
            this(parent);
        }
    }
}
