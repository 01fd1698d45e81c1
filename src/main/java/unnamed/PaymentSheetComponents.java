/*
 * Hand-wired Dagger-style dependency graph behind the payment options screen. ComponentFactory
 * checks its three inputs and builds a PaymentSheetComponentImpl. Its constructor stores the
 * modules, then runs initializeCore and initializeExtras, which chain dagger.internal.Provider
 * fields, each built from providers assigned earlier. createViewModel draws on those providers and
 * on helper methods that build fresh objects per call. Two nested subcomponents are created
 * through builders holding the parent, and they read the parent's provider fields when
 * constructed, so they rely on both initialize steps having finished.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Holds only static and nested members; factory() is the entry point.
 */
public abstract class PaymentSheetComponents {
    /**
     * Each call returns a new stateless factory.
     */
    public static PaymentOptionsComponent.Factory factory() {
        return new ComponentFactory();
    }

    public static final class ComponentFactory implements PaymentOptionsComponent.Factory {
        public ComponentFactory() {
        }

        /**
         * Null inputs fail at Preconditions.checkNotNull with NullPointerException before any
         * wiring. Every call constructs a fresh module set and component, so separate components
         * never share providers.
         */
        @Override
        public PaymentOptionsComponent create(Application application, androidx.lifecycle.t lifecycleOwner, PaymentOptionContract.Args args) {
            dagger.internal.Preconditions.checkNotNull(application);
            dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
            dagger.internal.Preconditions.checkNotNull(args);
            return new PaymentSheetComponentImpl(
                    new JsonModule(),
                    new LinkProxyModule(),
                    new DnsModule(),
                    new PaymentOptionsModule(),
                    new RepositoryModule(),
                    new AppInfoModule(),
                    new AppInfoHolder(),
                    application,
                    lifecycleOwner,
                    args
            );
        }
    }

    /**
     * One instance per create call. Provider fields are assigned only by the constructor's two
     * initialize steps, and the module fields let the helper methods rebuild objects on demand.
     */
    public static final class PaymentSheetComponentImpl implements PaymentOptionsComponent {

        /**
         * Built from linkConfigurationProvider and uiContextProvider; feeds linkPaymentsProvider,
         * paymentLaunchProvider, the event reporter and linkSignUpProvider.
         */
        public dagger.internal.Provider paymentLauncherProvider;

        /**
         * Combines eight providers from initializeCore; also read by paymentFlowProvider,
         * paymentSelectionProvider and confirmationStateProvider.
         */
        public dagger.internal.Provider linkPaymentsProvider;

        /**
         * Widely shared: paymentFlow, paymentSelection, link sign-up and confirmation state read
         * it, as do the Link subcomponent's session, account manager and auth providers.
         */
        public dagger.internal.Provider paymentLaunchProvider;

        public dagger.internal.Provider paymentFlowProvider;

        /**
         * Used only as an input to linkControllerProvider.
         */
        public dagger.internal.Provider confirmationProvider;

        public dagger.internal.Provider linkLauncherProvider;

        /**
         * Its result goes straight into createViewModel.
         */
        public dagger.internal.Provider linkControllerProvider;

        /**
         * Built from contextModule alone; read by the event reporter, createViewModel and
         * createTapToAddHandler.
         */
        public dagger.internal.Provider eventModeProvider;

        public dagger.internal.Provider linkGuardProvider;

        public dagger.internal.Provider featureFlagsProvider;

        public dagger.internal.Provider currencyProvider;

        public dagger.internal.Provider localeProvider;

        public dagger.internal.Provider paymentSheetConfigProvider;

        /**
         * Raw reporter provider, assigned in the same statement that wraps it into
         * eventReporterProvider.
         */
        public dagger.internal.Provider eventReporter;

        /**
         * Every consumer here goes through this wrapped provider: createViewModel,
         * createEventTracker and createTapToAddHandler.
         */
        public dagger.internal.Provider eventReporterProvider;

        public dagger.internal.Provider paymentSelectionProvider;

        public dagger.internal.Provider cardsRepositoryProvider;

        /**
         * Anonymous provider returning a new LinkSubcomponentBuilder on each get, bound to this
         * component.
         */
        public dagger.internal.Provider linkSubcomponentBuilderFactory;

        public dagger.internal.Provider runtimeProvider;

        public dagger.internal.Provider stripeIntentProvider;

        /**
         * Raw form; linkViewModelProvider wraps it.
         */
        public dagger.internal.Provider linkSignUpProvider;

        /**
         * Read by both subcomponents while they initialize.
         */
        public dagger.internal.Provider linkViewModelProvider;

        public dagger.internal.Provider lookupProvider;

        public dagger.internal.Provider accountRangeProvider;

        public dagger.internal.Provider linkSharedPreferencesProvider;

        /**
         * Raw form of confirmationViewModelProvider, which is the one LinkSubcomponentImpl reads.
         */
        public dagger.internal.Provider confirmationStateProvider;

        public dagger.internal.Provider confirmationViewModelProvider;

        public dagger.internal.Provider linkLoggerProvider;

        /**
         * Self reference handed to the builders that create subcomponents.
         */
        public final PaymentSheetComponentImpl component;

        /**
         * Wraps the lifecycle owner through ApplicationHandleFactory and is the sole input of
         * viewModelProvider.
         */
        public dagger.internal.Provider savedStateHandleProvider;

        /**
         * Supplies the state passed to createViewModel and feeds the Link subcomponent's account
         * manager.
         */
        public dagger.internal.Provider viewModelProvider;

        /**
         * Resolved with get() on every isLinkEnabled call, and also feeds
         * linkConfigurationProvider.
         */
        public dagger.internal.Provider isGooglePayAvailable;

        /**
         * Wraps the Application instance; input to contextProvider, confirmationStateProvider,
         * linkLoggerProvider and the Link subcomponent's publishable key provider.
         */
        public dagger.internal.Provider applicationProvider;

        public dagger.internal.Provider contextProvider;

        /**
         * Passed as a Provider, not a resolved value, to the link and shipping callbacks,
         * apiClientProvider, lookupProvider and paymentSelectionProvider.
         */
        public dagger.internal.Provider paymentConfigurationProvider;

        /**
         * Anonymous provider returning a new NestedComponentBuilder on each get; consumed by
         * linkControllerProvider.
         */
        public dagger.internal.Provider linkSubcomponentBuilderProvider;

        /**
         * Wraps args; feeds analyticsRequestProvider, itemsProvider and
         * paymentSheetConfigProvider.
         */
        public dagger.internal.Provider argsProvider;

        /**
         * Built by MerchantNameFactory from contextModule and args; feeds linkAccountProvider,
         * linkControllerProvider and currencyProvider.
         */
        public dagger.internal.Provider analyticsRequestProvider;

        /**
         * Built by LoggerFactory from customerModule alone.
         */
        public dagger.internal.Provider linkStateProvider;

        public dagger.internal.Provider linkAccountProvider;

        public dagger.internal.Provider apiClientProvider;

        /**
         * Built from componentModule, but the helper methods call DelegateFactory.provideUiContext
         * directly instead of using this provider.
         */
        public dagger.internal.Provider uiContextProvider;

        public dagger.internal.Provider itemsProvider;

        public dagger.internal.Provider customerProvider;

        /**
         * Built from linkModule and isGooglePayAvailable, and must exist before
         * paymentLauncherProvider, so it is assigned inside that call.
         */
        public dagger.internal.Provider linkConfigurationProvider;
        /**
         * Module and input fields kept for the helper methods, which rebuild values directly
         * rather than through providers.
         */
        public final PaymentOptionsModule contextModule;
        public final PaymentOptionContract.Args args;

        public final androidx.lifecycle.t lifecycleOwner;

        /**
         * Passed to DelegateFactory.provideUiContext for each networking, link proxy and view
         * model build.
         */
        public final AppInfoModule componentModule;

        public final AppInfoHolder linkModule;

        public final Application application;

        /**
         * The JsonModule under another name; the link and shipping callbacks are built from it.
         */
        public final JsonModule resourcesModule;

        public final DnsModule customerModule;

        /**
         * The LinkProxyModule; only createLinkProxy reads it.
         */
        public final LinkProxyModule analyticsModule;

        /**
         * The initialize steps work from the parameters, not the stored fields. RepositoryModule
         * is not stored and reaches only initializeExtras.
         */
        public PaymentSheetComponentImpl(
                JsonModule jsonModule,
                LinkProxyModule analyticsModule,
                DnsModule customerModule,
                PaymentOptionsModule contextModule,
                RepositoryModule rdeModule,
                AppInfoModule componentModule,
                AppInfoHolder linkModule,
                Application application,
                androidx.lifecycle.t lifecycleOwner,
                PaymentOptionContract.Args args
        ) {

            // Assigned first so that any builder produced during initialization receives a
            // non-null parent.
            this.component = this;

            this.args = args;

            this.linkModule = linkModule;

            this.componentModule = componentModule;

            this.contextModule = contextModule;

            this.application = application;

            this.resourcesModule = jsonModule;

            this.analyticsModule = analyticsModule;

            this.lifecycleOwner = lifecycleOwner;

            this.customerModule = customerModule;

            // initializeCore must run first, because initializeExtras reads providers it assigns,
            // such as contextProvider, analyticsRequestProvider and linkPaymentsProvider; if the
            // order were reversed, those arguments would be null.
            initializeCore(
                    jsonModule,
                    analyticsModule,
                    customerModule,
                    contextModule,
                    rdeModule,
                    componentModule,
                    linkModule,
                    application,
                    lifecycleOwner,
                    args
            );

            initializeExtras(
                    jsonModule,
                    analyticsModule,
                    customerModule,
                    contextModule,
                    rdeModule,
                    componentModule,
                    linkModule,
                    application,
                    lifecycleOwner,
                    args
            );
        }

        /**
         * Each call assembles a new view model: some inputs come from provider get() calls, while
         * the Link client, coordinator, cards repository, event tracker and
         * createTapToAddHandler's result are rebuilt by the helpers below.
         */
        @Override
        public com.stripe.android.paymentsheet.j createViewModel() {
            return new com.stripe.android.paymentsheet.j(
                    args,
                    (PaymentOptionsState) viewModelProvider.get(),
                    new LinkLauncherDefaults.Factory(),
                    createPaymentsLink(),
                    (com.stripe.android.link.e) linkControllerProvider.get(),
                    (EventReporter) eventReporterProvider.get(),
                    createLinkCoordinator(),
                    DelegateFactory.provideUiContext(componentModule),
                    lifecycleOwner,
                    (StripeIntentHolder) stripeIntentProvider.get(),
                    createCardsRepository(),
                    createTapToAddHandler(),
                    (EventReporter.Mode) eventModeProvider.get(),
                    WorkContextFactory.provideWorkContext(),
                    ConfigurationFactory.provideConfiguration(contextModule),
                    createEventTracker()
            );
        }


        public final void initializeCore(
                JsonModule jsonModule,
                LinkProxyModule analyticsModule,
                DnsModule customerModule,
                PaymentOptionsModule contextModule,
                RepositoryModule rdeModule,
                AppInfoModule componentModule,
                AppInfoHolder linkModule,
                Application application,
                androidx.lifecycle.t lifecycleOwner,
                PaymentOptionContract.Args args
        ) {
            // The inner assignment stores savedStateHandleProvider as a side effect before its
            // value is passed on.
            this.viewModelProvider = DoubleCheck.provider(ViewModelStateFactory.create(this.savedStateHandleProvider = ApplicationHandleFactory.create(lifecycleOwner)));
            this.isGooglePayAvailable = DoubleCheck.provider(EnabledSupplier.getInstance());
            // The assignments nest innermost first: applicationProvider, then contextProvider,
            // then paymentConfigurationProvider from jsonModule and the context.
            this.paymentConfigurationProvider = RetrofitFactory.create(jsonModule, this.contextProvider = ContextFactory.create(contextModule, this.applicationProvider = ApplicationHandleFactory.create(application)));
            // Reads component on each get and returns a new builder every time.
            this.linkSubcomponentBuilderProvider = new dagger.internal.Provider() {
                @Override
                public PaymentSheetSubcomponent.Builder get() {
                    return new NestedComponentBuilder(PaymentSheetComponentImpl.this.component);
                }
            };
            // argsProvider is created here and reused by itemsProvider a few lines below, so this
            // statement must come first.
            this.analyticsRequestProvider = MerchantNameFactory.create(contextModule, this.argsProvider = ApplicationHandleFactory.create(args));
            this.linkStateProvider = LoggerFactory.create(customerModule);
            this.linkAccountProvider = LinkAccountFactory.create(this.analyticsRequestProvider, this.linkStateProvider);
            this.apiClientProvider = AccountProviderFactory.create(jsonModule, this.paymentConfigurationProvider);
            this.uiContextProvider = DelegateFactory.create(componentModule);
            this.itemsProvider = SupportedTypesFactory.create(contextModule, this.argsProvider);
            // Needs contextProvider, apiClientProvider and itemsProvider, all assigned above.
            this.customerProvider = PaymentRouter.create(this.contextProvider, this.apiClientProvider, this.itemsProvider);
            // linkConfigurationProvider is assigned inline before use, and the next statement
            // reads it again.
            this.paymentLauncherProvider = ConfirmationStatusFactory.create(this.linkConfigurationProvider = RequestOptionsFactory.create(linkModule, this.isGooglePayAvailable), this.uiContextProvider);
            // All eight inputs come from earlier statements, so moving this line up would pass
            // nulls.
            this.linkPaymentsProvider = PaymentConfigFactory.create(this.contextProvider, this.apiClientProvider, this.linkStateProvider, this.uiContextProvider, this.itemsProvider, this.customerProvider, this.paymentLauncherProvider, this.linkConfigurationProvider);
            this.paymentLaunchProvider = ApiRequestFactory.create(this.paymentLauncherProvider, this.customerProvider);
            this.paymentFlowProvider = PaymentFlowFactory.create(this.linkPaymentsProvider, this.paymentLaunchProvider);
            // ConfirmationOptionsFactory.create() is passed directly and not stored in a field.
            this.confirmationProvider = ConfirmationFactory.create(this.linkAccountProvider, this.paymentFlowProvider, ConfirmationOptionsFactory.create());
            this.linkLauncherProvider = DoubleCheck.provider(LinkLauncherFactory.create(this.contextProvider));
            // Gathers the Link subcomponent builder, analytics request, confirmation and launcher
            // providers, all of them built above.
            this.linkControllerProvider = DoubleCheck.provider(LinkControllerFactory.create(this.linkSubcomponentBuilderProvider, this.analyticsRequestProvider, this.confirmationProvider, this.linkLauncherProvider));
            this.eventModeProvider = DoubleCheck.provider(EventModeFactory.create(contextModule));
            this.linkGuardProvider = LinkGuardFactory.create(this.contextProvider, this.uiContextProvider, this.linkConfigurationProvider);
        }

        /**
         * Runs after initializeCore and reads its providers. Order inside also matters, since
         * later statements read providers assigned by earlier ones.
         */
        public final void initializeExtras(
                JsonModule jsonModule,
                LinkProxyModule analyticsModule,
                DnsModule customerModule,
                PaymentOptionsModule contextModule,
                RepositoryModule rdeModule,
                AppInfoModule componentModule,
                AppInfoHolder linkModule,
                Application application,
                androidx.lifecycle.t lifecycleOwner,
                PaymentOptionContract.Args args
        ) {
            this.featureFlagsProvider = DoubleCheck.provider(FeatureFlagsFactory.create());
            this.currencyProvider = CurrencyFactory.create(this.analyticsRequestProvider);
            this.localeProvider = ContextProviderFactory.create(this.contextProvider);
            this.paymentSheetConfigProvider = PaymentMethodMetadataProvider.create(contextModule, this.argsProvider);
            // Ten providers feed the reporter; featureFlags, currency, locale and
            // paymentSheetConfig are assigned just above, and the raw provider is also kept in
            // eventReporter.
            this.eventReporterProvider = DoubleCheck.provider(eventReporter = com.stripe.android.paymentsheet.analytics.a.a(this.contextProvider, this.eventModeProvider, this.paymentLauncherProvider, this.linkGuardProvider, this.customerProvider, this.featureFlagsProvider, this.currencyProvider, this.uiContextProvider, this.localeProvider, this.paymentSheetConfigProvider));
            this.paymentSelectionProvider = DoubleCheck.provider(PaymentSelectionFactory.create(this.linkPaymentsProvider, this.paymentConfigurationProvider, this.linkConfigurationProvider, this.paymentLaunchProvider, this.uiContextProvider, this.itemsProvider));
            // The only use of RepositoryModule; createPaymentFlowRepository passes this provider
            // on unresolved.
            this.cardsRepositoryProvider = RepositoryModuleFactory.create(rdeModule);
            // Three nested steps: an anonymous provider yields a new LinkSubcomponentBuilder per
            // get, it is wrapped into runtimeProvider, and that feeds stripeIntentProvider.
            this.stripeIntentProvider = DoubleCheck.provider(StripeIntentFactory.create(this.runtimeProvider = DoubleCheck.provider(RuntimeFactory.create(this.linkSubcomponentBuilderFactory = new dagger.internal.Provider() {
                @Override
                public LinkSubcomponent.Factory get() {
                    return new LinkSubcomponentBuilder(PaymentSheetComponentImpl.this.component);
                }
            }))));
            // linkSignUpProvider keeps the raw factory, and linkViewModelProvider, its wrapped
            // form, is what the subcomponents read.
            this.linkViewModelProvider = DoubleCheck.provider(this.linkSignUpProvider = LinkSignUpFactory.create(this.paymentLauncherProvider, this.customerProvider, this.paymentLaunchProvider, this.uiContextProvider, this.linkConfigurationProvider, this.featureFlagsProvider));
            this.lookupProvider = ProvidedFunctionFactory.create(jsonModule, this.paymentConfigurationProvider);
            this.accountRangeProvider = DoubleCheck.provider(AccountRangeFactory.create(this.linkConfigurationProvider, this.uiContextProvider));
            this.linkSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(linkModule));
            // Reads lookupProvider, accountRangeProvider and linkSharedPreferencesProvider from
            // the three statements above, so those must stay before it; the raw factory is also
            // kept in confirmationStateProvider.
            this.confirmationViewModelProvider = DoubleCheck.provider(this.confirmationStateProvider = ConfirmationStateFactory.create(this.applicationProvider, this.linkStateProvider, this.apiClientProvider, this.lookupProvider, this.linkPaymentsProvider, this.accountRangeProvider, this.uiContextProvider, this.linkSharedPreferencesProvider, this.paymentLaunchProvider));
            // Assigned last; LinkSubcomponentImpl reads it when constructed.
            this.linkLoggerProvider = LinkLoggerFactory.create(this.applicationProvider);
        }


        /**
         * The helpers from here down store nothing themselves and build a new value from the
         * stored modules and inputs on each call.
         */
        public Context provideContext() {
            return ContextFactory.provideContext(this.contextModule, this.application);
        }

        public Set provideSupportedTypes() {
            return SupportedTypesFactory.provideSupportedTypes(this.contextModule, this.args);
        }

        public String providePublishableKey() {
            return PublishableKeyFactory.providePublishableKey(this.application);
        }

        public Function0 provideLinkCallback() {
            return AccountProviderFactory.provideCallback(this.resourcesModule, this.paymentConfigurationProvider);
        }

        public Function0 provideShippingCallback() {
            return ProvidedFunctionFactory.provideFunction(this.resourcesModule, this.paymentConfigurationProvider);
        }

        /**
         * Calls get() on isGooglePayAvailable each time and passes the Boolean, with linkModule,
         * to RequestOptionsFactory.
         */
        public RequestOptionsHolder isLinkEnabled() {
            return RequestOptionsFactory.provideRequestOptions(this.linkModule, (Boolean) this.isGooglePayAvailable.get());
        }

        /**
         * createPaymentsLink and createCardsRepository each call this, so each of them receives
         * its own instance.
         */
        public com.stripe.android.core.networking.h createNetworking() {
            return new com.stripe.android.core.networking.h(
                    isLinkEnabled(), DelegateFactory.provideUiContext(this.componentModule)
            );
        }

        public PaymentAnalyticsRequestFactory createRequestFactory() {
            return new PaymentAnalyticsRequestFactory(
                    provideContext(),
                    provideLinkCallback(),
                    provideSupportedTypes()
            );
        }

        public String provideMerchantName() {
            return MerchantNameFactory.provideMerchantName(this.contextModule, this.args
            );
        }

        public PaymentsLinkClient createPaymentsLink() {
            return new PaymentsLinkClient(
                    createNetworking(),
                    createRequestFactory()
            );
        }


        public com.stripe.android.cards.g createCardsRepository() {
            return new com.stripe.android.cards.g(
                    provideContext(),
                    provideSupportedTypes(),
                    LoggerFactory.provideLogger(this.customerModule),
                    createNetworking()
            );
        }

        /**
         * Passes cardsRepositoryProvider itself rather than a resolved value.
         */
        public PaymentFlowRepository createPaymentFlowRepository() {
            return PaymentFlowRepositoryFactory.provideRepository(
                    this.providePublishableKey(),

                    this.cardsRepositoryProvider
            );
        }

        /**
         * Builds each of its four parts fresh, so isLinkEnabled runs again inside createLinkProxy.
         */
        public LinkDependencies createLinkDependencies() {
            return new LinkDependencies(
                    this.createPaymentFlowRepository(),
                    this.createLinkProxy(),
                    this.provideLinkCallback(),
                    this.provideShippingCallback()
            );
        }


        public LinkProxy createLinkProxy() {
            return LinkProxyFactory.provideLinkProxy(
                    analyticsModule,
                    isLinkEnabled(),
                    DelegateFactory.provideUiContext(this.componentModule));
        }

        /**
         * Gets the event reporter through eventReporterProvider, the same path that
         * createViewModel and createTapToAddHandler use.
         */
        public EventTracker createEventTracker() {
            return EventTrackerFactory.provideEventTracker(
                    this.contextModule,
                    this.args,

                    (EventReporter) this.eventReporterProvider.get()
            );
        }


        /**
         * paymentSelectionProvider supplies the repository, while the Link dependencies are
         * rebuilt on each call.
         */
        public LinkCoordinator createLinkCoordinator() {
            return new LinkCoordinator((PaymentSelectionRepository) paymentSelectionProvider.get(), createLinkDependencies()
            );
        }

        /**
         * Combines a freshly built context, type set and merchant name with the provided event
         * reporter, the lifecycle owner and the event mode.
         */
        public com.stripe.android.common.taptoadd.c.b createTapToAddHandler() {
            return new com.stripe.android.common.taptoadd.c
                    .b(
                    this.provideContext(),
                    this.provideSupportedTypes(),
                    this.provideMerchantName(),

                    (EventReporter) this.eventReporterProvider.get(),
                    this.lifecycleOwner,

                    (EventReporter.Mode) this.eventModeProvider
                            .get());
        }
    }

    /**
     * Handed out by linkSubcomponentBuilderFactory. A null LinkConfiguration fails at
     * checkNotNull, and every create builds a separate subcomponent.
     */
    public static final class LinkSubcomponentBuilder implements LinkSubcomponent.Factory {

        public final PaymentSheetComponentImpl component;

        public LinkSubcomponentBuilder(PaymentSheetComponentImpl parentComponentImpl) {

            this.component = parentComponentImpl;
        }

        @Override
        public LinkSubcomponent create(LinkConfiguration linkConfiguration) {
            dagger.internal.Preconditions.checkNotNull(linkConfiguration);
            return new LinkSubcomponentImpl(this.component, linkConfiguration);
        }
    }

    /**
     * Graph built once per LinkConfiguration; its providers combine the configuration with parent
     * providers that are read during initialize.
     */
    public static final class LinkSubcomponentImpl extends LinkSubcomponent {

        public final LinkSubcomponentImpl linkSubcomponent;

        public final PaymentSheetComponentImpl parent;

        public final LinkConfiguration configuration;

        public dagger.internal.Provider configurationProvider;

        public dagger.internal.Provider linkStateFactory;

        public dagger.internal.Provider linkStateProvider;

        public dagger.internal.Provider publishableKeyProvider;

        public dagger.internal.Provider linkSessionFactory;

        public dagger.internal.Provider linkSessionProvider;

        public dagger.internal.Provider accountManagerFactory;

        public dagger.internal.Provider accountManagerProvider;

        public dagger.internal.Provider authFactory;

        public dagger.internal.Provider authProvider;

        /**
         * Built once in initialize and held directly rather than as a Provider;
         * screenStateProvider is created from it.
         */
        public LinkScreenDependencies screenDependencies;

        public dagger.internal.Provider screenStateProvider;

        /**
         * parent must be stored before initialize, which reads its provider fields, so the parent
         * has to be fully constructed before any create call.
         */
        public LinkSubcomponentImpl(PaymentSheetComponentImpl parentComponentImpl, LinkConfiguration linkConfigurationParam) {

            this.linkSubcomponent = this;

            this.parent = parentComponentImpl;
            this.configuration = linkConfigurationParam;
            initialize(linkConfigurationParam);
        }

        @Override
        public LinkConfiguration configuration() {
            return this.configuration;
        }

        @Override
        public LinkScreenState screenState() {
            return (LinkScreenState) this.screenStateProvider.get();
        }

        @Override
        public LinkAccountManager accountManager() {
            return (LinkAccountManager) this.accountManagerProvider.get();
        }

        @Override
        public LinkAuth auth() {
            return (LinkAuth) this.authProvider.get();
        }

        @Override
        public LinkState linkState() {
            return (LinkState) this.linkStateProvider.get();
        }

        /**
         * Order follows the dependencies: configuration wrapper, Link state, publishable key,
         * session, account manager (needs the session), auth (needs the account manager), then
         * screen dependencies and screen state.
         */
        private void initialize(LinkConfiguration linkConfigurationParam) {
            this.linkStateProvider = DoubleCheck.provider(this.linkStateFactory = LinkStateFactory.create(this.configurationProvider = ApplicationHandleFactory.create(linkConfigurationParam)));
            this.publishableKeyProvider = PublishableKeyFactory.create(this.parent.applicationProvider);
            this.linkSessionProvider = DoubleCheck.provider(this.linkSessionFactory = LinkSessionFactory.create(this.linkStateProvider, this.parent.confirmationViewModelProvider, this.parent.linkLoggerProvider, this.parent.paymentLaunchProvider, this.configurationProvider, this.publishableKeyProvider));
            this.accountManagerProvider = DoubleCheck.provider(this.accountManagerFactory = LinkAccountManagerFactory.create(this.parent.viewModelProvider, this.configurationProvider, this.parent.confirmationViewModelProvider, this.parent.linkViewModelProvider, this.parent.paymentLaunchProvider, LinkDefaultsFactory.create(), this.linkSessionProvider));
            this.authProvider = DoubleCheck.provider(this.authFactory = LinkAuthFactory.create(this.linkStateProvider, this.parent.linkLoggerProvider, this.accountManagerProvider, this.configurationProvider, this.parent.paymentLaunchProvider, this.parent.uiContextProvider));
            this.screenDependencies = LinkScreenDependencies.create(this.configurationProvider, this.accountManagerProvider, this.parent.linkViewModelProvider, this.parent.linkConfigurationProvider);
            this.screenStateProvider = LinkScreenStateFactory.create(this.screenDependencies);
        }
    }

    /**
     * Sheet state holder built by each NestedComponentBuilder.create call; its provider reads the
     * parent's linkViewModelProvider in initialize.
     */
    public static final class PaymentSheetSubcomponentImpl implements PaymentSheetSubcomponent {
        public dagger.internal.Provider stateFactory;

        public dagger.internal.Provider stateProvider;

        public final PaymentSheetComponentImpl component;
        /**
         * Field initializers run before the constructor body, so this self reference exists before
         * initialize.
         */
        public final PaymentSheetSubcomponentImpl subcomponent = this;

        public PaymentSheetSubcomponentImpl(PaymentSheetComponentImpl parentComponentImpl) {

            this.component = parentComponentImpl;
            initialize();
        }

        @Override
        public LinkSheetState state() {
            return (LinkSheetState) this.stateProvider.get();
        }

        private void initialize() {
            this.stateProvider = DoubleCheck.provider(this.stateFactory = LinkSheetStateFactory.create(this.component.linkViewModelProvider));
        }
    }

    /**
     * Returned by linkSubcomponentBuilderProvider; create builds a new subcomponent on every call.
     */
    public static final class NestedComponentBuilder implements PaymentSheetSubcomponent.Builder {

        public final PaymentSheetComponentImpl component;

        public NestedComponentBuilder(PaymentSheetComponentImpl parentComponentImpl) {

            this.component = parentComponentImpl;
        }

        @Override
        public PaymentSheetSubcomponent create() {
            return new PaymentSheetSubcomponentImpl(this.component);
        }
    }
}
