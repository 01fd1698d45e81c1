/*
 * Wires the payment sheet's dependency graph as provider objects. ViewModelFactory checks its
 * three inputs and builds a PaymentElementComponent, whose constructor fills the provider fields
 * through five init methods run in a fixed order. Each factory call receives the provider fields
 * as they are at that moment, so a field must be assigned before any later step passes it on. The
 * sheet object is reached through a placeholder provider that is completed at the end. Link
 * sub-components are made on demand by small factories that hold the parent component and read its
 * shared providers only when they create a component.
 */
package unnamed;

import android.app.Application;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.paymentelement.confirmation.intent.a0;
import com.stripe.android.paymentsheet.PaymentSheetContract;

public abstract class PaymentElementFactory {

  /**
   * Each call returns a new ViewModelFactory. The factory has no fields, so any instance behaves
   * the same.
   */
  public static PaymentSheetComponent.Factory factory() {
    return new ViewModelFactory();
  }

  /**
   * Entry point that turns an application, a lifecycle owner and sheet args into a new
   * PaymentElementComponent.
   */
  public static final class ViewModelFactory implements PaymentSheetComponent.Factory {

    public ViewModelFactory() {
    }

    /**
     * Passes a null application, lifecycle owner or args to dagger's Preconditions.checkNotNull,
     * which throws NullPointerException before anything is built. Otherwise it builds a new
     * component with new module instances on every call, so two components never share provider
     * fields.
     */
    @Override
    public PaymentSheetComponent create(Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      dagger.internal.Preconditions.checkNotNull(application);
      dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
      dagger.internal.Preconditions.checkNotNull(args);
      return new PaymentElementComponent(new JsonModule(), new PaymentConfigModule(), new DnsModule(), new CoroutineDispatchers(), new AppInfoHolder(), new RepositoryModule(), new AccountModule(), new RetrofitModule(), new com.stripe.android.paymentelement.confirmation.intent.v(), application, lifecycleOwner, args);
    }

  }

  /**
   * Keeps every provider of the graph in a public field. The fields are assigned during
   * construction; afterwards the sheet accessor and the link sub-components read them.
   */
  public static final class PaymentElementComponent implements PaymentSheetComponent {
    public dagger.internal.Provider argsHandleProvider;
    public dagger.internal.Provider applicationHandleProvider;
    public dagger.internal.Provider sessionIdProvider;
    public dagger.internal.Provider enabledProvider;
    public dagger.internal.Provider requestOptionsProvider;
    public dagger.internal.Provider delegateProvider;
    public dagger.internal.Provider confirmationStatusProvider;
    public dagger.internal.Provider loggerProvider;
    public dagger.internal.Provider retrofitProvider;
    public dagger.internal.Provider accountProvider;
    public dagger.internal.Provider usageSetProvider;
    public dagger.internal.Provider analyticsRequestProvider;
    public dagger.internal.Provider durationProvider;
    public dagger.internal.Provider configurationProvider;
    public dagger.internal.Provider configurationOptionsProvider;
    public dagger.internal.Provider contextProvider;
    /**
     * Holds the sheet state. getPaymentSheet reads it, and paymentMethodMetadataProvider depends
     * on it.
     */
    public dagger.internal.Provider stateHolder;
    public dagger.internal.Provider paymentMethodMetadataProvider;
    public dagger.internal.Provider paymentAnalyticsFactory;
    public dagger.internal.Provider analyticsProvider;
    public dagger.internal.Provider builderProvider;
    public dagger.internal.Provider apiRequestProvider;
    public dagger.internal.Provider environmentProvider;
    public dagger.internal.Provider paymentAnalyticsProvider;
    public dagger.internal.Provider linkComponentFactoryProvider;
    public dagger.internal.Provider linkHandlerProvider;
    public dagger.internal.Provider linkStatusProvider;
    public dagger.internal.Provider dnsProvider;
    public dagger.internal.Provider repositoryProvider;
    public dagger.internal.Provider customerRepositoryProvider;
    public dagger.internal.Provider customerLoaderProvider;
    public dagger.internal.Provider linkStoreProvider;
    public dagger.internal.Provider linkStateProvider;
    public dagger.internal.Provider jsonParserProvider;
    public dagger.internal.Provider appInfoProvider;
    public dagger.internal.Provider accountRepositoryProvider;
    public dagger.internal.Provider repositoryOptionsProvider;
    public dagger.internal.Provider linkAccountManagerProvider;
    public dagger.internal.Provider accountManagerProvider;
    public dagger.internal.Provider linkEventsProvider;
    public dagger.internal.Provider accountEventsProvider;
    public dagger.internal.Provider errorReporterProvider;
    public dagger.internal.Provider resourcesProvider;
    public dagger.internal.Provider cardSupportProvider;
    public dagger.internal.Provider networkClientProvider;
    public dagger.internal.Provider tapToAddConfigProvider;
    public dagger.internal.Provider tapToAddCheckerProvider;
    public dagger.internal.Provider deviceInfoProvider;
    public dagger.internal.Provider tapToAddProvider;
    public dagger.internal.Provider argsModeProvider;
    public dagger.internal.Provider tapToAddStateProvider;
    public dagger.internal.Provider selectionHolderProvider;
    public dagger.internal.Provider selectionStateProvider;
    public dagger.internal.Provider walletButtonsProvider;
    public dagger.internal.Provider paymentConfigProvider;
    public dagger.internal.Provider packageInfoProvider;
    public dagger.internal.Provider fraudDetectionStoreProvider;
    public dagger.internal.Provider fraudDetectionRepositoryProvider;
    public dagger.internal.Provider fraudDetectionProvider;
    public dagger.internal.Provider walletErrorProvider;
    public dagger.internal.Provider elementsSessionProvider;
    public dagger.internal.Provider tapToAddAvailabilityProvider;
    public dagger.internal.Provider sessionEventsProvider;
    public dagger.internal.Provider storageProvider;
    public dagger.internal.Provider savedSelectionProvider;
    public dagger.internal.Provider preferencesProvider;
    public dagger.internal.Provider defaultSelectionProvider;
    public dagger.internal.Provider stateLoaderProvider;
    public dagger.internal.Provider cardAccountRangeProvider;
    public dagger.internal.Provider customerStateProvider;
    public dagger.internal.Provider savedStateProvider;
    public dagger.internal.Provider linkHandlerStateProvider;
    public dagger.internal.Provider intentConfirmationProvider;
    public dagger.internal.Provider intentCreationProvider;
    public dagger.internal.Provider intentCallbackProvider;
    public dagger.internal.Provider intentInterceptorProvider;
    /**
     * Each typed factory field like this one keeps the raw factory, and the provider field
     * declared right after it holds the wrapper built from that factory. The same pairing applies
     * to the setup, mandate, voucher, card, payment launcher and Google Pay launcher factories.
     */
    public PaymentNextActionFactory paymentNextActionFactory;
    public dagger.internal.Provider paymentNextActionProvider;
    public dagger.internal.Provider returnUrlProvider;
    public SetupNextActionFactory setupNextActionFactory;
    public dagger.internal.Provider setupNextActionProvider;
    public MandateActionFactory mandateActionFactory;
    public dagger.internal.Provider mandateActionProvider;
    public VoucherActionFactory voucherActionFactory;
    public dagger.internal.Provider voucherActionProvider;
    public CardActionFactory cardActionFactory;
    public dagger.internal.Provider cardActionProvider;
    public dagger.internal.Provider nextActionHandlerProvider;
    public com.stripe.android.payments.paymentlauncher.d paymentLauncherFactory;
    public dagger.internal.Provider paymentLauncherProvider;
    public dagger.internal.Provider argsStatusProvider;
    public dagger.internal.Provider intentDefinitionProvider;
    public dagger.internal.Provider linkScopeComponentFactoryProvider;
    public dagger.internal.Provider linkDefinitionProvider;
    public dagger.internal.Provider bacsEventsProvider;
    public dagger.internal.Provider launcherRegistryProvider;
    public dagger.internal.Provider bacsDefinitionProvider;
    public dagger.internal.Provider externalDefinitionProvider;
    public dagger.internal.Provider customDefinitionProvider;
    public dagger.internal.Provider cvcRecollectionHandlerProvider;
    public dagger.internal.Provider cvcRecollectionDefinitionProvider;
    public dagger.internal.Provider walletHandlerProvider;
    public dagger.internal.Provider walletDefinitionProvider;
    public com.stripe.android.googlepaylauncher.h googlePayLauncherFactory;
    public dagger.internal.Provider googlePayLauncherProvider;
    public dagger.internal.Provider googlePayDefinitionProvider;
    public dagger.internal.Provider attestationConfigProvider;
    public dagger.internal.Provider attestationRepositoryProvider;
    public dagger.internal.Provider attestationProvider;
    public dagger.internal.Provider linkLauncherProvider;
    public dagger.internal.Provider savedStateStoreProvider;
    public dagger.internal.Provider linkConfirmationDefinitionProvider;
    public dagger.internal.Provider definitionsProvider;
    public dagger.internal.Provider confirmationRegistryProvider;
    public dagger.internal.Provider confirmationSaverProvider;
    public dagger.internal.Provider confirmationHandlerProvider;
    public dagger.internal.Provider eventReporterProvider;
    public dagger.internal.Provider tapToAddHelperProvider;
    public dagger.internal.Provider linkPrefsProvider;
    public dagger.internal.Provider linkRepositorySource;
    public dagger.internal.Provider linkRepositoryProvider;
    public dagger.internal.Provider linkEventsReporterSource;
    public dagger.internal.Provider linkEventsReporterProvider;
    /**
     * Reference to this component, taken by the anonymous provider classes and passed to the link
     * factories they create.
     */
    public final PaymentElementComponent self = this;

    /**
     * The five init calls must keep this order because each one reads fields that earlier ones
     * assign. For example, initSheetDependencies passes linkComponentFactoryProvider from
     * initCoreDependencies, and initLauncherDependencies passes cvcRecollectionHandlerProvider
     * from initPaymentDependencies. Any field not yet assigned is still null, and a reordered call
     * would pass that null into a factory.
     */
    public PaymentElementComponent(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      initCoreDependencies(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
      initSheetDependencies(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
      initFlowDependencies(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
      initPaymentDependencies(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
      initLauncherDependencies(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
    }

    /**
     * Returns what the stateHolder placeholder yields, which comes from the provider handed to
     * DelegatingProvider.setDelegate near the end of construction. The cast expects that provider
     * to yield a com.stripe.android.paymentsheet.m.
     */
    @Override
    public com.stripe.android.paymentsheet.m getPaymentSheet() {
      return (com.stripe.android.paymentsheet.m) stateHolder.get();
    }

    /**
     * First step. Builds the providers that later steps reuse most, among them the args and
     * application wrappers, delegateProvider, requestOptionsProvider, apiRequestProvider and
     * analyticsProvider. Nothing here reads a field assigned by a later step, except through the
     * stateHolder placeholder and the deferred link factory provider.
     */
    public final void initCoreDependencies(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      // The same ApplicationHandleFactory.create wraps args here, application on the next line,
      // lifecycleOwner in initFlowDependencies and each LinkConfiguration in LinkComponentImpl.
      // Each time it turns one fixed instance into a provider field.
      argsHandleProvider = ApplicationHandleFactory.create(args);
      applicationHandleProvider = ApplicationHandleFactory.create(application);
      sessionIdProvider = ProviderUtils.singleton(SessionIdFactory.create());
      // enabledProvider is assigned inside the argument list, so it is set on this line even
      // though it has no line of its own. paymentLauncherFactory in initPaymentDependencies reads
      // it later.
      requestOptionsProvider = RequestOptionsFactory.create(appInfoHolderModule, enabledProvider = ProviderUtils.singleton(EnabledSupplier.getInstance()));
      delegateProvider = DelegateFactory.create(dispatchersModule);
      // Needs requestOptionsProvider and delegateProvider from the two lines above. The logger on
      // the next line needs them as well.
      confirmationStatusProvider = ConfirmationStatusFactory.create(requestOptionsProvider, delegateProvider);
      loggerProvider = LoggerFactory.create(applicationHandleProvider, delegateProvider, requestOptionsProvider);
      retrofitProvider = RetrofitFactory.create(jsonModule, applicationHandleProvider);
      accountProvider = AccountProviderFactory.create(jsonModule, retrofitProvider);
      usageSetProvider = ProviderUtils.singleton(SetProvider.getInstance());
      analyticsRequestProvider = PaymentAnalyticsRequestFactoryProvider.create(applicationHandleProvider, accountProvider, usageSetProvider);
      durationProvider = ProviderUtils.singleton(DurationFactory.create());
      configurationProvider = ConfigurationFactory.create(retrofitModule, argsHandleProvider);
      configurationOptionsProvider = ConfigurationOptionsFactory.create(configurationProvider);
      contextProvider = ContextProviderFactory.create(applicationHandleProvider);
      // Created empty so that paymentMethodMetadataProvider on the next line can take it now. This
      // placeholder breaks a cycle: analyticsProvider needs paymentMethodMetadataProvider, which
      // needs stateHolder, whose delegate set in initLauncherDependencies needs analyticsProvider
      // again.
      stateHolder = new DelegatingProvider();
      paymentMethodMetadataProvider = PaymentMethodMetadataFactory.create(stateHolder);
      // paymentAnalyticsFactory keeps the unwrapped factory in its own field.
      analyticsProvider = ProviderUtils.singleton(paymentAnalyticsFactory = com.stripe.android.paymentsheet.analytics.a.a(applicationHandleProvider, sessionIdProvider, confirmationStatusProvider, loggerProvider, analyticsRequestProvider, durationProvider, configurationOptionsProvider, delegateProvider, contextProvider, paymentMethodMetadataProvider));
      builderProvider = BuilderProvider.create(applicationHandleProvider, delegateProvider);
      // Built in this first step because most later factories receive it, including the
      // repository, definitions, confirmation handler and sheet delegate.
      apiRequestProvider = ApiRequestFactory.create(confirmationStatusProvider, analyticsRequestProvider);
      environmentProvider = EnvironmentFactory.create(applicationHandleProvider, requestOptionsProvider, apiRequestProvider);
      // Shares the analyticsProvider singleton, so the state loader and the sheet report through one
      // instance. stateLoaderProvider is built on this one.
      paymentAnalyticsProvider = analyticsProvider;
      // Anonymous provider that makes a new LinkComponentFactory on each get. The factory holds
      // self rather than copies of fields, so a LinkComponentImpl reads parent fields only when it
      // is created. These include linkRepositoryProvider and linkEventsReporterProvider, which are
      // assigned at the end of initLauncherDependencies.
      linkComponentFactoryProvider = new dagger.internal.Provider() {
        @Override
        public LinkComponent.Factory get() {
          return new LinkComponentFactory(self);
        }
      };
    }

    /**
     * Second step. Builds the link handler, status and state, the repositories, the account
     * manager and events, the error reporter, and the tap-to-add providers, all on top of core
     * providers. linkHandlerProvider and repositoryProvider built here are reused by the flow,
     * payment and launcher steps.
     */
    public final void initSheetDependencies(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      // The same linkHandlerProvider object goes to linkStatusProvider,
      // linkAccountManagerProvider, linkHandlerStateProvider and linkDefinitionProvider.
      linkHandlerProvider = ProviderUtils.singleton(LinkHandlerFactory.create(linkComponentFactoryProvider));
      linkStatusProvider = LinkStatusFactory.create(linkHandlerProvider);
      dnsProvider = DnsFactory.create(dnsModule);
      // Every input comes from initCoreDependencies except dnsProvider, which is built on the line
      // above.
      repositoryProvider = RepositoryFactory.create(applicationHandleProvider, accountProvider, dnsProvider, delegateProvider, usageSetProvider, analyticsRequestProvider, confirmationStatusProvider, requestOptionsProvider);
      customerRepositoryProvider = ProviderUtils.singleton(CustomerRepositoryFactory.create(repositoryProvider, retrofitProvider, requestOptionsProvider, apiRequestProvider, delegateProvider, usageSetProvider));
      customerLoaderProvider = CustomerLoaderFactory.create(customerRepositoryProvider, durationProvider);
      linkStoreProvider = ProviderUtils.singleton(LinkStoreFactory.create(applicationHandleProvider));
      // LinkGateFactory.create() is called again at each use, here and in the flow and launcher
      // steps, rather than being kept in a field.
      linkStateProvider = LinkStateFactory.create(linkStatusProvider, customerLoaderProvider, linkStoreProvider, LinkGateFactory.create(), com.stripe.android.lpmfoundations.paymentmethod.b.a());
      jsonParserProvider = JsonParserFactory.create(jsonModule, retrofitProvider);
      appInfoProvider = ProviderUtils.singleton(AppInfoFactory.create(appInfoHolderModule));
      accountRepositoryProvider = AccountRepositoryFactory.create(accountModule, applicationHandleProvider, accountProvider, jsonParserProvider, dnsProvider, repositoryProvider, delegateProvider, requestOptionsProvider, appInfoProvider, apiRequestProvider);
      repositoryOptionsProvider = RepositoryOptionsFactory.create(repositoryModule);
      // Passes analyticsProvider directly. paymentAnalyticsProvider holds the same object, so both
      // names reach one provider.
      linkAccountManagerProvider = LinkAccountManagerFactory.create(analyticsProvider, accountRepositoryProvider, repositoryOptionsProvider, delegateProvider, customerLoaderProvider, linkHandlerProvider, sessionIdProvider, requestOptionsProvider);
      accountManagerProvider = AccountManagerFactory.create(accountModule, linkAccountManagerProvider);
      linkEventsProvider = LinkEventsFactory.create(analyticsProvider, repositoryOptionsProvider);
      accountEventsProvider = AccountEventsFactory.create(accountModule, linkEventsProvider);
      errorReporterProvider = ErrorReporterFactory.create(apiRequestProvider);
      resourcesProvider = ResourcesFactory.create(applicationHandleProvider);
      cardSupportProvider = CardSupportFactory.create(CardBrandFactory.create(), CardFundingFactory.create(), CardCountryFactory.create());
      // networkClientProvider is passed to the tap-to-add checker below. In
      // initPaymentDependencies it is also passed to the intent interceptor and to every
      // next-action factory.
      networkClientProvider = com.stripe.android.core.networking.f.a(accountProvider, jsonParserProvider);
      tapToAddConfigProvider = com.stripe.android.common.taptoadd.h.a(configurationProvider);
      tapToAddCheckerProvider = TapToAddCheckerFactory.create(apiRequestProvider, networkClientProvider, tapToAddConfigProvider);
      deviceInfoProvider = DeviceInfoFactory.create(applicationHandleProvider, retrofitProvider);
      // Needs cardSupportProvider, tapToAddCheckerProvider and deviceInfoProvider from the lines
      // above.
      tapToAddProvider = com.stripe.android.common.taptoadd.i.a(cardSupportProvider, com.stripe.android.common.taptoadd.j.a(), apiRequestProvider, requestOptionsProvider, applicationHandleProvider, retrofitProvider, delegateProvider, tapToAddCheckerProvider, deviceInfoProvider);
      argsModeProvider = ArgsModeFactory.create(retrofitModule);
    }

    /**
     * Third step. Builds the selection, wallet, fraud detection, elements session and
     * saved-selection providers, the state loader that gathers most earlier providers, the
     * lifecycle-owner wrapper, and the three intent providers that initPaymentDependencies reads
     * first.
     */
    public final void initFlowDependencies(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      // Reads argsModeProvider, the last assignment of initSheetDependencies, so this step must
      // run after that one.
      tapToAddStateProvider = TapToAddStateFactory.create(tapToAddProvider, argsModeProvider, delegateProvider);
      selectionHolderProvider = ProviderUtils.singleton(SelectionHolderFactory.create());
      selectionStateProvider = SelectionStateFactory.create(selectionHolderProvider, sessionIdProvider, configurationOptionsProvider, LinkGateFactory.create());
      walletButtonsProvider = WalletButtonsFactory.create(WalletTypesFactory.create(), apiRequestProvider);
      paymentConfigProvider = PaymentConfigFactory.create(configModule, requestOptionsProvider, delegateProvider);
      packageInfoProvider = PackageInfoFactory.create(applicationHandleProvider);
      fraudDetectionStoreProvider = FraudDetectionStoreFactory.create(packageInfoProvider, repositoryOptionsProvider);
      fraudDetectionRepositoryProvider = FraudDetectionRepositoryFactory.create(applicationHandleProvider, paymentConfigProvider, repositoryProvider, retrofitProvider, delegateProvider, fraudDetectionStoreProvider);
      fraudDetectionProvider = FraudDetectionFactory.create(fraudDetectionRepositoryProvider);
      walletErrorProvider = WalletErrorFactory.create(apiRequestProvider);
      // The same elementsSessionProvider object goes to the state loader below and to the sheet
      // delegate in initLauncherDependencies.
      elementsSessionProvider = ProviderUtils.singleton(ElementsSessionFactory.create(repositoryProvider, retrofitProvider, argsModeProvider, delegateProvider, analyticsProvider));
      tapToAddAvailabilityProvider = TapToAddAvailabilityFactory.create(tapToAddProvider);
      sessionEventsProvider = SessionEventsFactory.create(analyticsProvider, sessionIdProvider);
      storageProvider = StorageFactory.create(applicationHandleProvider);
      savedSelectionProvider = SavedSelectionFactory.create(SelectionKeyFactory.create(), storageProvider);
      preferencesProvider = PreferencesFactory.create(applicationHandleProvider);
      // Combines savedSelectionProvider, tapToAddAvailabilityProvider and preferencesProvider, so
      // all three must be assigned above this line.
      defaultSelectionProvider = DefaultSelectionFactory.create(savedSelectionProvider, tapToAddAvailabilityProvider, preferencesProvider);
      // Consumes providers from all three steps so far, including linkStateProvider and
      // accountManagerProvider from the sheet step and nearly everything built above in this one.
      // It must therefore come after them. Its only consumer here is the sheet delegate in
      // initLauncherDependencies.
      stateLoaderProvider = ProviderUtils.singleton(com.stripe.android.paymentsheet.state.i.a(builderProvider, environmentProvider, TimeSourceFactory.create(), requestOptionsProvider, paymentAnalyticsProvider, apiRequestProvider, delegateProvider, linkStateProvider, accountManagerProvider, accountEventsProvider, errorReporterProvider, contextProvider, resourcesProvider, tapToAddStateProvider,
          retrofitProvider, configurationProvider, selectionStateProvider, customerRepositoryProvider, walletButtonsProvider, CardScanFactory.create(), fraudDetectionProvider, walletErrorProvider, elementsSessionProvider, tapToAddAvailabilityProvider, durationProvider, sessionEventsProvider, defaultSelectionProvider));
      // Used by customerStateProvider on the next line and by cardActionFactory in
      // initPaymentDependencies.
      cardAccountRangeProvider = CardAccountRangeFactory.create(fraudDetectionStoreProvider, paymentConfigProvider, accountProvider, jsonParserProvider);
      customerStateProvider = CustomerStateFactory.create(customerRepositoryProvider, cardAccountRangeProvider);
      // Wraps the lifecycle owner. savedStateStoreProvider, the confirmation handler, the
      // tap-to-add helper and the sheet delegate in initLauncherDependencies all receive this one
      // provider.
      savedStateProvider = ApplicationHandleFactory.create(lifecycleOwner);
      linkHandlerStateProvider = ProviderUtils.singleton(LinkHandlerStateFactory.create(linkHandlerProvider));
      // The three intent providers built from intentModule and configurationProvider are consumed
      // together by intentInterceptorProvider at the start of the next step.
      intentConfirmationProvider = IntentConfirmationFactory.create(intentModule, configurationProvider);
      intentCreationProvider = IntentCreationFactory.create(intentModule, configurationProvider);
      intentCallbackProvider = IntentCallbackFactory.create(intentModule, configurationProvider);
    }

    /**
     * Fourth step. Builds the intent next-action chain and the payment launcher, then the intent,
     * link, Bacs, external and custom confirmation definitions, and finally the CVC recollection
     * handler that the next step wraps into a definition.
     */
    public final void initPaymentDependencies(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      // Combines the three intent providers from initFlowDependencies with apiRequestProvider and
      // networkClientProvider.
      intentInterceptorProvider = IntentInterceptorFactory.create(intentConfirmationProvider, intentCreationProvider, intentCallbackProvider, apiRequestProvider, networkClientProvider);
      paymentNextActionFactory = PaymentNextActionFactory.create(networkClientProvider);
      paymentNextActionProvider = com.stripe.android.paymentelement.confirmation.intent.y.b(paymentNextActionFactory);
      // Used only by setupNextActionFactory on the next line.
      returnUrlProvider = ProviderUtils.singleton(ReturnUrlFactory.create());
      setupNextActionFactory = SetupNextActionFactory.create(repositoryProvider, networkClientProvider, returnUrlProvider);
      setupNextActionProvider = com.stripe.android.paymentelement.confirmation.intent.t.b(setupNextActionFactory);
      mandateActionFactory = MandateActionFactory.create(applicationHandleProvider, repositoryProvider, networkClientProvider, contextProvider);
      mandateActionProvider = com.stripe.android.paymentelement.confirmation.intent.d.b(mandateActionFactory);
      voucherActionFactory = VoucherActionFactory.create(apiRequestProvider, repositoryProvider, networkClientProvider);
      voucherActionProvider = a0.b(voucherActionFactory);
      cardActionFactory = CardActionFactory.create(applicationHandleProvider, repositoryProvider, cardAccountRangeProvider, networkClientProvider);
      cardActionProvider = com.stripe.android.paymentelement.confirmation.intent.b.b(cardActionFactory);
      // Gathers the interceptor and the five next-action providers built above, so all six must be
      // assigned before this line.
      nextActionHandlerProvider = com.stripe.android.paymentelement.confirmation.intent.r.a(intentInterceptorProvider, paymentNextActionProvider, setupNextActionProvider, mandateActionProvider, voucherActionProvider, cardActionProvider);
      // Reads enabledProvider, which is set inside the argument list in initCoreDependencies.
      paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.d.a(enabledProvider, usageSetProvider);
      paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.c.b(paymentLauncherFactory);
      argsStatusProvider = ArgsStatusFactory.create(retrofitModule, argsHandleProvider);
      // First of the nine definition providers that createDefinitions collects. It depends on
      // nextActionHandlerProvider, paymentLauncherProvider and argsStatusProvider from the lines
      // above.
      intentDefinitionProvider = com.stripe.android.paymentelement.confirmation.intent.w.a(intentModule, nextActionHandlerProvider, paymentLauncherProvider, argsStatusProvider, retrofitProvider);
      // Anonymous provider that makes a new LinkScopeComponentFactory on each get. A
      // LinkScopeComponentImpl reads linkEventsReporterProvider when it is constructed, and that
      // field is assigned only on the last line of initLauncherDependencies. A scope component
      // created before that line would therefore receive null.
      linkScopeComponentFactoryProvider = new dagger.internal.Provider() {
        @Override
        public LinkScopeComponent.Factory get() {
          return new LinkScopeComponentFactory(self);
        }
      };
      linkDefinitionProvider = LinkDefinitionFactory.create(linkStoreProvider, linkHandlerProvider, linkScopeComponentFactoryProvider);
      bacsEventsProvider = BacsEventsFactory.create(confirmationStatusProvider, analyticsRequestProvider, durationProvider);
      // The same launcherRegistryProvider object goes to both the Bacs and the external
      // definitions below.
      launcherRegistryProvider = LauncherRegistryFactory.create(LauncherKeyFactory.create());
      bacsDefinitionProvider = BacsDefinitionFactory.create(apiRequestProvider, resourcesProvider, BacsMandateFactory.create(), delegateProvider, bacsEventsProvider, accountProvider, usageSetProvider, packageInfoProvider, launcherRegistryProvider);
      externalDefinitionProvider = ExternalDefinitionFactory.create(apiRequestProvider, ExternalHandlerFactory.create(), accountProvider, usageSetProvider, launcherRegistryProvider);
      customDefinitionProvider = CustomDefinitionFactory.create(CustomHandlerFactory.create());
      cvcRecollectionHandlerProvider = CvcRecollectionHandlerFactory.create(configurationProvider);
    }

    /**
     * Last step. Builds the remaining confirmation definitions, collects all nine into the
     * registry and the confirmation handler, completes the sheet placeholder, and then builds the
     * link repository and events reporter that the link sub-components read.
     */
    public final void initLauncherDependencies(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      cvcRecollectionDefinitionProvider = CvcRecollectionDefinitionFactory.create(configurationProvider, cvcRecollectionHandlerProvider, apiRequestProvider);
      walletHandlerProvider = WalletHandlerFactory.create(configurationProvider);
      walletDefinitionProvider = WalletDefinitionFactory.create(configurationProvider, walletHandlerProvider, apiRequestProvider);
      // The raw Google Pay launcher factory is kept in its field, and the next line wraps it into
      // googlePayLauncherProvider.
      googlePayLauncherFactory = com.stripe.android.googlepaylauncher.h.a(applicationHandleProvider, environmentProvider, analyticsRequestProvider, confirmationStatusProvider);
      googlePayLauncherProvider = GooglePayLauncherProviders.create(googlePayLauncherFactory);
      googlePayDefinitionProvider = GooglePayDefinitionFactory.create(googlePayLauncherProvider, contextProvider);
      attestationConfigProvider = AttestationConfigFactory.create(configurationProvider, dnsProvider);
      attestationRepositoryProvider = AttestationRepositoryFactory.create(repositoryProvider, apiRequestProvider);
      attestationProvider = AttestationFactory.create(attestationConfigProvider, attestationRepositoryProvider, LinkGateFactory.create());
      // Takes the deferred linkScopeComponentFactoryProvider from initPaymentDependencies together
      // with attestationProvider and linkStoreProvider.
      linkLauncherProvider = ProviderUtils.singleton(LinkLauncherFactory.create(linkScopeComponentFactoryProvider, configurationProvider, attestationProvider, linkStoreProvider));
      // savedStateStoreProvider is also read by each LinkComponentImpl for its account manager.
      savedStateStoreProvider = ProviderUtils.singleton(SavedStateStoreFactory.create(savedStateProvider));
      linkConfirmationDefinitionProvider = LinkConfirmationDefinitionFactory.create(linkLauncherProvider, linkStoreProvider, savedStateStoreProvider);
      // Must run after linkConfirmationDefinitionProvider on the line above, the last of the nine
      // definitions that createDefinitions reads. Any definition still unassigned would be added
      // as null.
      definitionsProvider = createDefinitions(jsonModule, configModule, dnsModule, dispatchersModule, appInfoHolderModule, repositoryModule, accountModule, retrofitModule, intentModule, application, lifecycleOwner, args);
      confirmationRegistryProvider = ConfirmationRegistryFactory.create(definitionsProvider);
      confirmationSaverProvider = ConfirmationSaverFactory.create(builderProvider);
      // Needs confirmationRegistryProvider and confirmationSaverProvider from the two lines above,
      // and savedStateProvider from initFlowDependencies.
      confirmationHandlerProvider = com.stripe.android.paymentelement.confirmation.e.a(confirmationRegistryProvider, savedStateProvider, apiRequestProvider, delegateProvider, requestOptionsProvider, confirmationSaverProvider);
      eventReporterProvider = EventReporterFactory.create(applicationHandleProvider, usageSetProvider, dnsProvider, confirmationStatusProvider);
      tapToAddHelperProvider = com.stripe.android.common.taptoadd.d.a(applicationHandleProvider, usageSetProvider, configurationProvider, analyticsProvider, savedStateProvider, sessionIdProvider);
      // Completes the placeholder handed out earlier, once all its dependencies exist.
      DelegatingProvider.setDelegate(stateHolder,
          ProviderUtils.singleton(com.stripe.android.paymentsheet.n.a(argsHandleProvider, analyticsProvider, stateLoaderProvider, customerStateProvider, requestOptionsProvider, delegateProvider, savedStateProvider, linkHandlerStateProvider, confirmationHandlerProvider, eventReporterProvider, apiRequestProvider, selectionHolderProvider,
              ModeSelectorFactory.create(), tapToAddHelperProvider, sessionIdProvider, ClockFactory.create(), argsModeProvider, elementsSessionProvider)));
      // Feeds only linkRepositorySource on the next line.
      linkPrefsProvider = ProviderUtils.singleton(LinkPrefsFactory.create(requestOptionsProvider, delegateProvider));
      // The raw source stays in linkRepositorySource, and linkRepositoryProvider holds its
      // wrapper. LinkComponentImpl reads only the wrapper.
      linkRepositorySource = LinkRepositoryFactory.create(applicationHandleProvider, dnsProvider, accountProvider, jsonParserProvider, repositoryProvider, linkPrefsProvider, delegateProvider, appInfoProvider, apiRequestProvider);
      linkRepositoryProvider = ProviderUtils.singleton(linkRepositorySource);
      // linkEventsReporterProvider, assigned on the next line, is the last field set during
      // construction. Both link sub-components read it when they are created.
      linkEventsReporterSource = LinkEventsReporterFactory.create(confirmationStatusProvider, analyticsRequestProvider, apiRequestProvider, delegateProvider, requestOptionsProvider, durationProvider);
      linkEventsReporterProvider = ProviderUtils.singleton(linkEventsReporterSource);
    }

    /**
     * Collects the nine confirmation definition providers into one ProviderSet that feeds
     * confirmationRegistryProvider. The 9 passed to the builder equals the number of add calls
     * below.
     */
    public ProviderSet createDefinitions(JsonModule jsonModule, PaymentConfigModule configModule, DnsModule dnsModule, CoroutineDispatchers dispatchersModule, AppInfoHolder appInfoHolderModule, RepositoryModule repositoryModule, AccountModule accountModule, RetrofitModule retrofitModule, com.stripe.android.paymentelement.confirmation.intent.v intentModule, Application application, androidx.lifecycle.t lifecycleOwner, PaymentSheetContract.Args args) {
      ProviderSet.Builder builder = ProviderSet.builder(9, 0);
      builder.add(intentDefinitionProvider);
      builder.add(linkDefinitionProvider);
      builder.add(bacsDefinitionProvider);
      builder.add(externalDefinitionProvider);
      builder.add(customDefinitionProvider);
      builder.add(cvcRecollectionDefinitionProvider);
      builder.add(walletDefinitionProvider);
      builder.add(googlePayDefinitionProvider);
      builder.add(linkConfirmationDefinitionProvider);
      return builder.build();
    }
  }

  /**
   * Scope component made by LinkScopeComponentFactory. Each instance builds its own handler
   * provider from the parent's link events reporter.
   */
  public static final class LinkScopeComponentImpl implements LinkScopeComponent {
    public dagger.internal.Provider handlerFactory;
    public dagger.internal.Provider handlerProvider;
    public final LinkScopeComponentImpl self = this;
    public final PaymentElementComponent component;

    public LinkScopeComponentImpl(PaymentElementComponent component) {
      this.component = component;
      initialize();
    }

    private void initialize() {
      // handlerFactory keeps the raw factory, and handlerProvider holds the wrapper that handler()
      // reads.
      handlerProvider = ProviderUtils.singleton(handlerFactory = LinkScopeHandlerFactory.create(component.linkEventsReporterProvider));
    }

    @Override
    public LinkScopeHandler handler() {
      // The cast expects handlerProvider to yield a LinkScopeHandler.
      return (LinkScopeHandler) handlerProvider.get();
    }
  }

  /**
   * Link component for one LinkConfiguration. It wraps the configuration as a provider and builds
   * its own account store, attestation, account manager, interactor and launcher on top of
   * providers taken from the parent component.
   */
  public static final class LinkComponentImpl extends LinkComponent {
    public dagger.internal.Provider configurationProvider;
    public dagger.internal.Provider accountStoreSource;
    public dagger.internal.Provider accountStoreProvider;
    public dagger.internal.Provider packageInfoProvider;
    public dagger.internal.Provider attestationSource;
    public dagger.internal.Provider attestationProvider;
    public dagger.internal.Provider accountManagerSource;
    public dagger.internal.Provider accountManagerProvider;
    public dagger.internal.Provider interactorSource;
    public dagger.internal.Provider interactorProvider;
    public LinkLauncherImplFactory launcherFactory;
    public dagger.internal.Provider launcherProvider;
    public final LinkComponentImpl self = this;
    public final PaymentElementComponent component;
    public final LinkConfiguration configuration;

    public LinkComponentImpl(PaymentElementComponent component, LinkConfiguration configuration) {
      this.component = component;
      this.configuration = configuration;
      initialize(configuration);
    }

    private void initialize(LinkConfiguration configuration) {
      // The innermost assignment runs first: configurationProvider is set, then accountStoreSource
      // is built from it, then accountStoreProvider wraps that source. The later lines depend on
      // this order, because attestation needs the account store, the account manager needs
      // attestation, and the interactor and launcher need the account manager.
      accountStoreProvider = ProviderUtils.singleton(accountStoreSource = LinkAccountStoreFactory.create(configurationProvider = ApplicationHandleFactory.create(configuration)));
      // A new provider built from the parent's application handle, separate from the parent's own
      // packageInfoProvider field.
      packageInfoProvider = PackageInfoFactory.create(component.applicationHandleProvider);
      attestationProvider = ProviderUtils.singleton(attestationSource = LinkAttestationFactory.create(accountStoreProvider, component.linkRepositoryProvider, component.resourcesProvider, component.apiRequestProvider, configurationProvider, packageInfoProvider));
      // Takes savedStateStoreProvider, linkRepositoryProvider and linkEventsReporterProvider from
      // the parent. All three are assigned in initLauncherDependencies, so this component is
      // usable only once the parent's constructor has run.
      accountManagerProvider = ProviderUtils.singleton(accountManagerSource = LinkAccountManagerImplFactory.create(component.savedStateStoreProvider, configurationProvider, component.linkRepositoryProvider, component.linkEventsReporterProvider, component.apiRequestProvider, LinkTimeFactory.create(), attestationProvider));
      interactorProvider = ProviderUtils.singleton(interactorSource = LinkInteractorFactory.create(accountStoreProvider, component.resourcesProvider, accountManagerProvider, configurationProvider, component.apiRequestProvider, component.delegateProvider));
      launcherProvider = LinkLauncherProviders.create(launcherFactory = LinkLauncherImplFactory.create(configurationProvider, accountManagerProvider, component.linkEventsReporterProvider, component.requestOptionsProvider));
    }

    /**
     * Returns the constructor argument directly, not a value read through configurationProvider.
     */
    @Override
    public LinkConfiguration configuration() {
      return configuration;
    }

    /**
     * The launcher comes from the wrapper built from launcherFactory during initialize.
     */
    @Override
    public LinkLauncher launcher() {
      return (LinkLauncher) launcherProvider.get();
    }

    @Override
    public LinkAccountManager accountManager() {
      return (LinkAccountManager) accountManagerProvider.get();
    }

    @Override
    public LinkInteractor interactor() {
      return (LinkInteractor) interactorProvider.get();
    }

    @Override
    public LinkAccountStore accountStore() {
      return (LinkAccountStore) accountStoreProvider.get();
    }
  }

  /**
   * Makes a new LinkScopeComponentImpl on every create call, and every one shares the same parent
   * component.
   */
  public static final class LinkScopeComponentFactory implements LinkScopeComponent.Factory {
    public final PaymentElementComponent component;

    public LinkScopeComponentFactory(PaymentElementComponent component) {
      this.component = component;
    }

    @Override
    public LinkScopeComponent create() {
      return new LinkScopeComponentImpl(component);
    }
  }

  public static final class LinkComponentFactory implements LinkComponent.Factory {
    public final PaymentElementComponent component;

    public LinkComponentFactory(PaymentElementComponent component) {
      this.component = component;
    }

    /**
     * A null configuration makes dagger's checkNotNull throw NullPointerException before any
     * component is built. Otherwise each call builds a new component with its own providers over
     * the shared parent.
     */
    @Override
    public LinkComponent create(LinkConfiguration configuration) {
      dagger.internal.Preconditions.checkNotNull(configuration);
      return new LinkComponentImpl(component, configuration);
    }
  }
}
