/*
 * Builds the provider graph for the embedded payment sheet. Factory passes its arguments to rhh.b
 * and creates SheetComponentImpl, whose constructor runs five initialize steps in a fixed order.
 * Each step wraps inputs in providers and combines them into higher-level providers, and later
 * steps read those from fields. The finished component creates an f from a(), injects six
 * dependencies into EmbeddedSheetActivity, and exposes two providers directly. Two nested
 * subcomponents are built on demand through factories that hold the parent, and they read its
 * fields, so they need the parent to be fully constructed first.
 */
package com.stripe.android.paymentelement.embedded.sheet;

import android.app.Application;

import androidx.lifecycle.t;

import com.stripe.android.googlepaylauncher.h;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.confirmation.intent.a0;
import com.stripe.android.paymentelement.confirmation.intent.r;
import com.stripe.android.paymentelement.confirmation.intent.v;
import com.stripe.android.paymentelement.confirmation.intent.w;
import com.stripe.android.paymentelement.confirmation.intent.y;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlinx.coroutines.CoroutineScope;

import unnamed.a38;
import unnamed.awc;
import unnamed.ayc;
import unnamed.aze;
import unnamed.b0d;
import unnamed.b38;
import unnamed.c0d;
import unnamed.c34;
import unnamed.c38;
import unnamed.ca7;
import unnamed.ck5;
import unnamed.d34;
import unnamed.d38;
import unnamed.dk5;
import unnamed.dmb;
import unnamed.dx5;
import unnamed.dyc;
import unnamed.e38;
import unnamed.e4a;
import unnamed.eho;
import unnamed.emg;
import unnamed.f0d;
import unnamed.f38;
import unnamed.f48;
import unnamed.fk5;
import unnamed.fmg;
import unnamed.fsg;
import unnamed.fwc;
import unnamed.g38;
import unnamed.gc4;
import unnamed.gkl;
import unnamed.gmg;
import unnamed.gwc;
import unnamed.h38;
import unnamed.h48;
import unnamed.hc4;
import unnamed.hlg;
import unnamed.hmg;
import unnamed.hsg;
import unnamed.hx0;
import unnamed.ic4;
import unnamed.ik5;
import unnamed.ikb;
import unnamed.ild;
import unnamed.itb;
import unnamed.jh5;
import unnamed.jp5;
import unnamed.jsg;
import unnamed.jtb;
import unnamed.jw5;
import unnamed.jx0;
import unnamed.k58;
import unnamed.kci;
import unnamed.kj5;
import unnamed.kml;
import unnamed.ktb;
import unnamed.kw5;
import unnamed.kwc;
import unnamed.l38;
import unnamed.lml;
import unnamed.ln5;
import unnamed.lp5;
import unnamed.lx0;
import unnamed.m38;
import unnamed.mb5;
import unnamed.mng;
import unnamed.mp5;
import unnamed.my8;
import unnamed.n38;
import unnamed.n8k;
import unnamed.nng;
import unnamed.o38;
import unnamed.ogk;
import unnamed.oj5;
import unnamed.otb;
import unnamed.p38;
import unnamed.pc5;
import unnamed.pf5;
import unnamed.q38;
import unnamed.qj5;
import unnamed.qw8;
import unnamed.qyg;
import unnamed.r38;
import unnamed.r3a;
import unnamed.rag;
import unnamed.rbi;
import unnamed.rde;
import unnamed.rhh;
import unnamed.ro4;
import unnamed.rvc;
import unnamed.s2d;
import unnamed.s38;
import unnamed.sde;
import unnamed.sfk;
import unnamed.sj5;
import unnamed.sml;
import unnamed.sn4;
import unnamed.sp0;
import unnamed.sw8;
import unnamed.szc;
import unnamed.t18;
import unnamed.t38;
import unnamed.u28;
import unnamed.u48;
import unnamed.uf5;
import unnamed.un4;
import unnamed.uo5;
import unnamed.us4;
import unnamed.v28;
import unnamed.v48;
import unnamed.v53;
import unnamed.vob;
import unnamed.w24;
import unnamed.w28;
import unnamed.wi5;
import unnamed.wo5;
import unnamed.ws4;
import unnamed.wuh;
import unnamed.wwc;
import unnamed.x1d;
import unnamed.x24;
import unnamed.x28;
import unnamed.xag;
import unnamed.xbi;
import unnamed.xc1;
import unnamed.xs4;
import unnamed.y28;
import unnamed.y53;
import unnamed.yn5;
import unnamed.z28;
import unnamed.z38;
import unnamed.zc1;
import unnamed.zj5;
import unnamed.zxc;

/**
 * Wires the providers of the embedded sheet component and its subcomponents.
 */
public abstract class CastManager {
    /**
     * Returns a new Factory on every call; Factory has no fields, so any instance behaves the
     * same.
     */
    public static com.stripe.android.paymentelement.embedded.sheet.e.a factory() {
        return new Factory();
    }

    /**
     * Each call to a builds an independent SheetComponentImpl with its own providers and its own
     * module objects.
     */
    public static final class Factory implements com.stripe.android.paymentelement.embedded.sheet.e.a {
        /**
         * Every argument except number and promotion is passed to rhh.b before construction; those
         * two are later wrapped with vob.b instead of vob.a. The enabled flag is boxed to Boolean
         * here. The six module objects are created fresh per call, so components built by one
         * factory share no module state.
         */
        @Override
        public com.stripe.android.paymentelement.embedded.sheet.e a(PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            rhh.b(paymentMethodMetadata);
            rhh.b(paymentMethodCode);
            rhh.b(enabled);
            rhh.b(configuration);
            rhh.b(identifier);
            rhh.b(application);
            rhh.b(handle);
            rhh.b(confirmationArgs);
            // The module objects are the gc4, mng, emg, kml, rde and v instances that the
            // initialize steps read; for example the emg one is passed to fmg.a, gmg.a and hmg.a.
            return new SheetComponentImpl(new gc4(), new mng(), new emg(), new kml(), new rde(), new v(),
                    paymentMethodMetadata, paymentMethodCode, enabled, number, configuration, identifier, application,
                    handle, promotion, confirmationArgs);
        }

        public Factory() {}
    }

    /**
     * Holds every provider of the sheet graph as a public field. The constructor's initialize
     * steps fill the fields, and later steps and the nested subcomponents read them directly, so a
     * field read before its step has run is still null.
     */
    public static final class SheetComponentImpl implements com.stripe.android.paymentelement.embedded.sheet.e {
        public wuh cardsProvider2;
        public wuh linkLauncherFactoryProvider;
        public wuh cardsProvider;
        public wuh readerProvider;
        public wuh paymentConfigProvider;
        public wuh helperProvider;
        public wuh selectionStateProvider;
        public wuh helperDependencyProvider;
        public wuh cardsSelectionProvider2;
        public wuh factoryProvider;
        public wuh cardsSelectionProvider_2;
        public wuh builderProvider;
        public wuh linkRequestProvider;
        public wuh holderProvider;
        public wuh linkHttpProvider;
        public wuh adapterProvider;
        public wuh functionProvider;
        public wuh definitionSetProvider;
        public wuh clientProvider_;
        public wuh sheetComponentProvider_;
        public wuh linkClientProvider;
        public wuh runnerDependencyProvider;
        public otb linkLaunchedProvider;
        public wuh runnerProvider;
        public wuh linkLaunchedProvider_;
        public wuh injectorFactoryProvider;
        public wuh linkClientProvider_;
        public wuh injectorProvider;
        public wuh optionsProvider;
        public wuh tapToAddProvider;
        /**
         * Raw factory objects such as this kw5, and the d34, sfk, v53 and paymentlauncher d fields
         * below, are kept next to the providers built from them; later steps read only the wrapped
         * provider fields.
         */
        public kw5 paymentSelectionFactory;
        public wuh tapToAddViewModelProvider;
        public wuh paymentSelectionProvider;
        public wuh scopeProvider;
        public d34 intentFactory;
        public wuh promotionProvider;
        public wuh intentProvider;
        public wuh argsProvider;
        public sfk intentReturnFactory;
        public wuh paramsProvider;
        public wuh intentReturnProvider;
        public wuh paramsHolderProvider;
        public wuh applicationContextProvider;
        public wuh navigationProvider;
        public wuh dialogDependencyProvider;
        public wuh fieldProvider;
        public wuh dialogProvider;
        public wuh formProvider;
        public wuh linkStateProvider_;
        public wuh mapperProvider;
        public wuh confirmationRegistryProvider;
        public wuh sheetComponentProvider2;
        public v53 intentReporterProvider_;
        public wuh dataRepositoryProvider;
        public wuh coroutineScopeProvider;
        public wuh intentReporterProvider;
        public wuh dataSourceProvider;
        public wuh viewModelProvider;
        public wuh confirmationIntentProvider;
        public wuh sheetHandlerProvider;
        public wuh sheetStateProvider;
        public com.stripe.android.payments.paymentlauncher.d paymentLauncherFactory;
        public wuh stateHolderProvider;
        public wuh paymentOptionsProvider;
        public wuh paymentLauncherProvider;
        public wuh selectionDelegateProvider;
        public wuh embeddedConfigProvider;
        public wuh launcherProvider;
        public wuh interactorFactoryProvider;
        public wuh paymentSheetProvider;
        public wuh statusProvider;
        public wuh interactorProvider;
        public wuh applicationProvider;
        public wuh ioProvider;
        public wuh formHelperProvider;
        public wuh linkProvider;
        public wuh subcomponentFactoryProvider;
        public wuh selectionHolderProvider;
        public wuh linkAccountProvider;
        public wuh dispatcherProvider;
        public wuh activityHelperProvider;
        public wuh linkStateProvider;
        public wuh resourcesProvider;
        public wuh storeProvider;
        public wuh linkInteractorProvider;
        public wuh analyticsProvider;
        public wuh moduleValueProvider;
        public wuh linkLauncherProvider;
        public wuh eventProvider;
        public wuh accountManagerFactoryProvider;
        public wuh linkRepositoryProvider;
        public wuh configProvider;
        public wuh accountManagerProvider;
        public wuh linkPaymentProvider;
        public wuh stateProvider;
        public wuh gatewayFactoryProvider;
        public wuh linkSessionProvider;
        public wuh clientProvider;
        public wuh gatewayProvider;
        public wuh linkConfigProvider;
        public wuh sheetProvider_;
        public wuh linkSessionProvider_;
        public wuh reporterProvider;
        public wuh paymentMethodsFactoryProvider;
        public wuh workerProvider;
        public wuh paymentMethodsProvider;
        public wuh tokenProvider;
        public wuh confirmationProvider;
        public wuh sessionProvider;
        public wuh codeProvider;
        public wuh cacheProvider;
        public wuh enabledProvider;
        public wuh loaderProvider;
        public wuh linkSubcomponentFactoryProvider;
        public wuh busProvider;
        public wuh linkComponentHolderProvider;
        public wuh linkLauncherDependencyProvider;
        public wuh lifecycleProvider;
        /**
         * Holds the googlepaylauncher h built in initializeSheetProviders; its only use here is as
         * the input to e4a.b.
         */
        public h linkLauncher;
        /**
         * Self-reference captured by the anonymous providers and passed to both subcomponent
         * factories, so each subcomponent can read this component's provider fields.
         */
        public final SheetComponentImpl componentImpl = this;

        /**
         * Each step reads fields assigned by the steps before it; for example
         * initializeConfirmationProviders reads linkProvider and lifecycleProvider from
         * initializeCoreProviders. Reordering the calls would pass null providers into the
         * factories. The full argument list is forwarded to every step, whether or not that step
         * reads it.
         */
        public SheetComponentImpl(gc4 accountModule, mng lifecycleModule, emg linkModule, kml linkStateModule,
                rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            initializeCoreProviders(accountModule, lifecycleModule, linkModule, linkStateModule, dialogModule,
                    intentModule, paymentMethodMetadata, paymentMethodCode, enabled, number, configuration, identifier,
                    application, handle, promotion, confirmationArgs);
            initializeConfirmationProviders(accountModule, lifecycleModule, linkModule, linkStateModule, dialogModule,
                    intentModule, paymentMethodMetadata, paymentMethodCode, enabled, number, configuration, identifier,
                    application, handle, promotion, confirmationArgs);
            // This step must run before initializeSheetProviders, because it assigns nine of the
            // eleven providers that confirmationDefinitionSet collects.
            initializeConfirmationDefinitions(accountModule, lifecycleModule, linkModule, linkStateModule,
                    dialogModule, intentModule, paymentMethodMetadata, paymentMethodCode, enabled, number,
                    configuration, identifier, application, handle, promotion, confirmationArgs);
            initializeSheetProviders(accountModule, lifecycleModule, linkModule, linkStateModule, dialogModule,
                    intentModule, paymentMethodMetadata, paymentMethodCode, enabled, number, configuration, identifier,
                    application, handle, promotion, confirmationArgs);
            // Runs last and sets sheetHandlerProvider, accountManagerProvider and gatewayProvider,
            // which injection and both subcomponents rely on.
            initializeInteractorProviders(accountModule, lifecycleModule, linkModule, linkStateModule, dialogModule,
                    intentModule, paymentMethodMetadata, paymentMethodCode, enabled, number, configuration, identifier,
                    application, handle, promotion, confirmationArgs);
        }

        /**
         * Creates a new f on every call, passing this component and the CoroutineScope obtained
         * from coroutineScopeProvider.
         */
        @Override
        public com.stripe.android.paymentelement.embedded.sheet.f a() {
            return new com.stripe.android.paymentelement.embedded.sheet.f(this,
                    (CoroutineScope) coroutineScopeProvider.get());
        }

        /**
         * Delegates to injectEmbeddedSheetActivity and discards the returned activity.
         */
        @Override
        public void b(EmbeddedSheetActivity activity) {
            injectEmbeddedSheetActivity(activity);
        }

        /**
         * Returns what paymentSheetProvider holds, which is the same provider the activity
         * receives through k58.a.
         */
        @Override
        public com.stripe.android.paymentsheet.a c() {
            return (com.stripe.android.paymentsheet.a) paymentSheetProvider.get();
        }

        /**
         * Returns the u48 held by sheetStateProvider, which is built from the `t` handle passed to
         * the factory.
         */
        @Override
        public u48 d() {
            return (u48) sheetStateProvider.get();
        }

        /**
         * Wraps the plain inputs (handle, metadata, application, identifier, confirmation args,
         * code and enabled flag) and builds the shared link, account and analytics providers. It
         * must run first because no other step assigns linkProvider, lifecycleProvider or these
         * input wrappers.
         */
        public final void initializeCoreProviders(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            // Has no inputs; a() and many later providers, such as g38, mp5, ild and v28, take it.
            coroutineScopeProvider = ca7.d(c38.a());
            // viewModelProvider is assigned inline and wraps the `t` handle argument, so both
            // fields come from the single handle wrapper.
            sheetStateProvider = ca7.d(v48.a(viewModelProvider = vob.a(handle)));
            // The y28.a result is stored in embeddedConfigProvider and also cast to y28 for n38.a.
            // paymentOptionsProvider, assigned in the same expression, wraps the payment method
            // metadata, and most later providers share it as an input.
            y28 embeddedConfig = (y28) (embeddedConfigProvider = y28.a(paymentOptionsProvider = vob.a(
                    paymentMethodMetadata)));
            // paymentSheetProvider needs viewModelProvider, sheetStateProvider and embeddedConfig,
            // which is why those three are built on the lines above.
            paymentSheetProvider = ca7.d(n38.a(viewModelProvider, sheetStateProvider, embeddedConfig));
            // applicationProvider wraps the Application. linkProvider, derived from it by d38.a,
            // is the first argument of many later factories.
            linkProvider = d38.a(applicationProvider = vob.a(application));
            // linkAccountProvider comes from the gc4 account module through ic4.a and feeds both
            // linkStateProvider and, on the next line, linkInteractorProvider.
            linkStateProvider = mb5.a(linkAccountProvider = ic4.a(accountModule, p38.a()), l38.a());
            linkInteractorProvider = sml.a(linkProvider, l38.a(), linkAccountProvider);
            // fmg.a and gmg.a both take the emg module. linkLauncherProvider is stored inline and
            // reused later by hmg.a, w.a and ro4.a.
            gmg linkRepository = (gmg) (linkRepositoryProvider = gmg.a(linkModule, linkLauncherProvider = fmg.a(
                    linkModule, linkProvider)));
            linkPaymentProvider = hlg.a(linkProvider, linkRepository, r38.a());
            // linkSessionProvider wraps the identifier string. t38, the three intent-module
            // providers, sw8, qw8, un4, sn4, aze, s2d and the tap-to-add d all receive it.
            linkConfigProvider = t38.a(linkSessionProvider = vob.a(identifier));
            linkSessionProvider_ = kci.a(linkProvider);
            // The factory is kept in paymentMethodsFactoryProvider and the wrapped result in
            // paymentMethodsProvider; injectEmbeddedSheetActivity later casts that result to
            // EventReporter.
            paymentMethodsProvider = ca7.d(this.paymentMethodsFactoryProvider = com.stripe.android.paymentsheet.analytics.a.a(
                    linkProvider, q38.a(), linkStateProvider, linkInteractorProvider, linkPaymentProvider, o38.a(),
                    linkConfigProvider, l38.a(), linkSessionProvider_, paymentOptionsProvider));
            // Wraps the h48 confirmation args; the scope, navigation, embedded sheet d and v28
            // handler providers read it.
            confirmationProvider = vob.a(confirmationArgs);
            codeProvider = vob.a(paymentMethodCode);
            enabledProvider = vob.a(enabled);
            // The anonymous provider returns a new LinkSubcomponentFactory on each get(). It
            // captures componentImpl instead of copying fields now, so the parent's fields are
            // read only when a LinkSubcomponentImpl is actually built.
            linkComponentHolderProvider = ca7.d(xbi.a(linkSubcomponentFactoryProvider = new wuh() {
                @Override
                public ayc.a get() {
                    return new LinkSubcomponentFactory(componentImpl);
                }
            }));
            // Must be set before initializeConfirmationProviders, whose first line passes it to
            // pc5.a.
            lifecycleProvider = nng.a(lifecycleModule);
        }

        /**
         * Builds the card, intent-module, link client and dialog providers from the core
         * providers. It then combines them into the selection, intent and intent-return providers
         * that initializeConfirmationDefinitions passes to r.a.
         */
        public final void initializeConfirmationProviders(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            // cardsProvider2 holds the pc5 instance, which is also passed to z38.a together with
            // the link component holder, sheet state, handle and code wrappers.
            pc5 cards = (pc5) (cardsProvider2 = pc5.a(linkProvider, r38.a(), lifecycleProvider, linkStateProvider));
            cardsProvider = z38.a(linkComponentHolderProvider, sheetStateProvider, cards, viewModelProvider,
                    codeProvider);
            paymentConfigProvider = vob.a(configuration);
            selectionStateProvider = ca7.d(x28.a());
            // The three intent-module providers each take the v module and the identifier wrapper.
            // With linkHttpProvider and the networking client, they form linkClientProvider
            // through jw5.a.
            cardsSelectionProvider2 = itb.a(intentModule, linkSessionProvider);
            cardsSelectionProvider_2 = jtb.a(intentModule, linkSessionProvider);
            linkRequestProvider = ktb.a(intentModule, linkSessionProvider);
            linkHttpProvider = rbi.a(linkStateProvider, linkPaymentProvider);
            hmg function = (hmg) (functionProvider = hmg.a(linkModule, linkLauncherProvider));
            // The networking f is stored in clientProvider_ and also used directly. It is built
            // from the repository and the hmg function provider, so gmg.a and hmg.a must come
            // first.
            com.stripe.android.core.networking.f client = (com.stripe.android.core.networking.f) (clientProvider_ = com.stripe.android.core.networking.f.a(
                    linkRepositoryProvider, function));
            linkClientProvider = jw5.a(cardsSelectionProvider2, cardsSelectionProvider_2, linkRequestProvider,
                    linkHttpProvider, client);
            // otb.a is applied to the networking client and then wrapped by y.b; only the wrapped
            // linkLaunchedProvider_ reaches r.a later.
            linkLaunchedProvider_ = y.b(linkLaunchedProvider = otb.a(clientProvider_));
            linkClientProvider_ = gkl.a(linkProvider, linkRepositoryProvider, lifecycleProvider, l38.a(), r38.a(),
                    linkPaymentProvider, linkStateProvider, linkAccountProvider);
            // Captured in a local so kw5.a can take it right after optionsProvider is assigned.
            wuh options = optionsProvider = ca7.d(m38.a());
            // The selection, intent and intent-return providers follow one pattern: a factory
            // (kw5, d34, sfk) is stored in its own field and then wrapped by a static b from the
            // intent package. All three share linkClientProvider_ and clientProvider_.
            paymentSelectionProvider = com.stripe.android.paymentelement.confirmation.intent.t.b(
                    paymentSelectionFactory = kw5.a(linkClientProvider_, clientProvider_, options));
            intentProvider = com.stripe.android.paymentelement.confirmation.intent.d.b(intentFactory = d34.a(
                    linkProvider, linkClientProvider_, clientProvider_, linkSessionProvider_));
            intentReturnProvider = a0.b(intentReturnFactory = sfk.a(linkHttpProvider, linkClientProvider_,
                    clientProvider_));
            // Derived from the Application wrapper and reused by t18.a here and by jx0.a later.
            applicationContextProvider = sp0.a(applicationProvider);
            // sde.a takes the rde dialog module. t18.a combines it with the application context
            // into dialogProvider, which is the first input of the confirmation registry.
            sde dialogDependency = (sde) (dialogDependencyProvider = sde.a(dialogModule));
            dialogProvider = t18.a(applicationContextProvider, dialogDependency);
            // linkStateProvider_ is a separate field from linkStateProvider: it comes from the kml
            // module through lml.a, and only y53.a reads it.
            linkStateProvider_ = lml.a(linkStateModule, linkAccountProvider, l38.a());
        }

        /**
         * Builds the confirmation registry and intent, the payment launcher, statusProvider, and
         * eight more providers from dispatcherProvider to busProvider; confirmationDefinitionSet
         * collects all nine. It depends on the intent, selection and client providers from
         * initializeConfirmationProviders.
         */
        public final void initializeConfirmationDefinitions(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            // The registry depends on dialogProvider and linkStateProvider_. It is used twice: in
            // v53.a below and later in wo5.a for the data source.
            y53 confirmationRegistry = (y53) (confirmationRegistryProvider = y53.a(dialogProvider, linkStateProvider_,
                    linkRepositoryProvider, functionProvider));
            // Follows the same factory-then-wrap pattern: v53 is stored in
            // intentReporterProvider_, and the intent package's b wrapper goes in
            // intentReporterProvider.
            wuh intentReporter = intentReporterProvider = com.stripe.android.paymentelement.confirmation.intent.b.b(
                    intentReporterProvider_ = v53.a(linkProvider, linkClientProvider_, confirmationRegistry,
                            clientProvider_));
            // Gathers the six confirmation-side providers built so far. w.a then combines it with
            // the launcher providers into statusProvider, the first entry of the definition set.
            confirmationIntentProvider = r.a(linkClientProvider, linkLaunchedProvider_, paymentSelectionProvider,
                    intentProvider, intentReturnProvider, intentReporter);
            // The payment launcher factory takes only p38 and r38 outputs, so it depends on no
            // argument of the component.
            paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.c.b(paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.d.a(
                    p38.a(), r38.a()));
            // number is one of the two arguments not passed to rhh.b, and like promotion it is
            // wrapped with vob.b; the result is cast to my8 for w.a.
            my8 launcher = (my8) (launcherProvider = vob.b(number));
            statusProvider = w.a(intentModule, confirmationIntentProvider, paymentLauncherProvider, launcher,
                    linkLauncherProvider);
            // Derived only from linkProvider; it feeds dispatcherProvider, builderProvider and
            // adapterProvider.
            ioProvider = ca7.d(ik5.a(linkProvider));
            // Each get() builds a new SubcomponentFactory around componentImpl. The subcomponent
            // it creates reads gatewayProvider, which is set only in
            // initializeInteractorProviders.
            wuh subcomponentFactory = subcomponentFactoryProvider = new wuh() {
                @Override
                public fwc.a get() {
                    return new SubcomponentFactory(componentImpl);
                }
            };
            dispatcherProvider = f0d.a(ioProvider, linkComponentHolderProvider, subcomponentFactory);
            resourcesProvider = us4.a(ws4.a(), xs4.a());
            analyticsProvider = ca7.d(b38.a(linkProvider));
            eventProvider = ln5.a(fsg.a());
            configProvider = hsg.a(analyticsProvider, jsg.a(), eventProvider, l38.a(), linkHttpProvider);
            // Built from the Application wrapper. jx0.a here and both the state and payment-state
            // providers of the link subcomponent read it.
            stateProvider = qyg.a(applicationProvider);
            clientProvider = hx0.a(linkStateProvider, linkPaymentProvider, o38.a());
            // Shared by the reporter and worker providers built next.
            sheetProvider_ = wi5.a(x24.a());
            reporterProvider = jx0.a(linkHttpProvider, stateProvider, lx0.a(), l38.a(), clientProvider,
                    linkRepositoryProvider, r38.a(), applicationContextProvider, sheetProvider_);
            workerProvider = rag.a(linkHttpProvider, xag.a(), linkRepositoryProvider, r38.a(), sheetProvider_);
            tokenProvider = xc1.a(zc1.a());
            // sw8 and un4 are each cast and reused at once: qw8 and sn4 take the identifier
            // wrapper, the matching object and linkHttpProvider.
            sw8 session = (sw8) (sessionProvider = sw8.a(linkSessionProvider));
            cacheProvider = qw8.a(linkSessionProvider, session, linkHttpProvider);
            un4 loader = (un4) (loaderProvider = un4.a(linkSessionProvider));
            busProvider = sn4.a(linkSessionProvider, loader, linkHttpProvider);
        }

        /**
         * Builds the last two definition providers (reader and adapter), then the definition set
         * itself. After that it builds the injector, tap-to-add, scope, params and navigation
         * providers. It reads from every earlier step and leaves fieldProvider for
         * initializeInteractorProviders.
         */
        public final void initializeSheetProviders(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            // jh5 feeds the googlepaylauncher h factory. That factory is stored in linkLauncher,
            // wrapped by e4a.b, and combined with linkSessionProvider_ into readerProvider.
            jh5 linkLauncherDependency = (jh5) (linkLauncherDependencyProvider = jh5.a(linkProvider,
                    linkAccountProvider, linkHttpProvider));
            readerProvider = r3a.a(linkLauncherFactoryProvider = e4a.b(linkLauncher = h.a(linkProvider,
                    linkLauncherDependency, linkPaymentProvider, linkStateProvider)), linkSessionProvider_);
            helperProvider = aze.a(linkSessionProvider, lifecycleProvider);
            eho helperDependency = (eho) (helperDependencyProvider = eho.a(linkClientProvider_, linkHttpProvider));
            // awc.a receives dk5.a() as its third input. The resulting factory and
            // subcomponentFactoryProvider both go into s2d.a.
            awc factory = (awc) (factoryProvider = awc.a(helperProvider, helperDependency, dk5.a()));
            builderProvider = ca7.d(s2d.a(subcomponentFactoryProvider, linkSessionProvider, factory, ioProvider));
            // Built from the handle wrapper through e38.a. dyc.a reads it here, and the link
            // subcomponent's kj5.a reads it later.
            wuh holder = holderProvider = ca7.d(e38.a(viewModelProvider));
            adapterProvider = dyc.a(builderProvider, ioProvider, holder);
            // definitionSetProvider receives the set from confirmationDefinitionSet, which is why
            // readerProvider and adapterProvider are assigned above. w24.a then wraps the set into
            // sheetComponentProvider_, the first input of the confirmation e factory.
            sheetComponentProvider_ = w24.a(definitionSetProvider = confirmationDefinitionSet(accountModule,
                    lifecycleModule, linkModule, linkStateModule, dialogModule, intentModule, paymentMethodMetadata,
                    paymentMethodCode, enabled, number, configuration, identifier, application, handle, promotion,
                    confirmationArgs));
            // The yn5 provider is wrapped by c34.a and passed as the last input of confirmation
            // e.a.
            runnerProvider = c34.a(runnerDependencyProvider = yn5.a(linkProvider, l38.a()));
            // Wraps the u28 built from that factory and the coroutine scope. The scope, navigation
            // and activity-helper providers take it.
            injectorProvider = ca7.d(u28.a(injectorFactoryProvider = com.stripe.android.paymentelement.confirmation.e.a(
                    sheetComponentProvider_, viewModelProvider, linkHttpProvider, l38.a(), linkAccountProvider,
                    runnerProvider), coroutineScopeProvider));
            // The tap-to-add d is stored in tapToAddProvider and also passed directly to g38.a.
            // The resulting tapToAddViewModelProvider is an input to the scope, params and
            // activity-helper providers.
            com.stripe.android.common.taptoadd.d tapToAdd = (com.stripe.android.common.taptoadd.d) (tapToAddProvider = com.stripe.android.common.taptoadd.d.a(
                    linkProvider, r38.a(), linkSessionProvider, paymentMethodsProvider, viewModelProvider,
                    q38.a()));
            wuh tapToAddViewModel = tapToAddViewModelProvider = ca7.d(g38.a(coroutineScopeProvider,
                    paymentConfigProvider, tapToAdd, sheetStateProvider, paymentSheetProvider,
                    paymentOptionsProvider));
            // Combines ten providers, including confirmationProvider. The activity receives its
            // value as embedded sheet g through k58.f.
            scopeProvider = ca7.d(mp5.a(paymentOptionsProvider, sheetStateProvider, paymentConfigProvider,
                    selectionStateProvider, paymentMethodsProvider, coroutineScopeProvider, injectorProvider,
                    tapToAddViewModel, paymentSheetProvider, confirmationProvider));
            // promotion is wrapped with vob.b because it is not passed to rhh.b. f38.a pairs it
            // with paymentMethodsProvider, and the result is the last input of f48.a.
            f38 args = (f38) (argsProvider = f38.a(promotionProvider = vob.b(promotion), paymentMethodsProvider));
            // Wraps w28 around the f48 params; it is the first input of the embedded sheet d
            // factory in the next step.
            paramsHolderProvider = ca7.d(w28.a(paramsProvider = f48.a(paymentOptionsProvider, codeProvider,
                    enabledProvider, sheetStateProvider, cardsProvider, coroutineScopeProvider, scopeProvider,
                    tapToAddViewModelProvider, paymentMethodsProvider, args)));
            // Takes the metadata, injector, configuration, state, scope, selection-state and
            // confirmation providers, and is passed to the embedded sheet d factory.
            navigationProvider = jp5.a(paymentOptionsProvider, injectorProvider, paymentConfigProvider,
                    sheetStateProvider, scopeProvider, selectionStateProvider, paymentMethodsProvider,
                    paymentSheetProvider, coroutineScopeProvider, confirmationProvider);
            // Depends only on the metadata wrapper and is the first input of uo5.a in
            // initializeInteractorProviders.
            fieldProvider = fk5.a(paymentOptionsProvider);
        }

        /**
         * Builds the form, mapper and sheet providers, the data source, the interactor with its
         * two delegates, the activity helper, and the account-manager and gateway providers. The
         * delegates form a cycle, so it creates two dx5 placeholders, builds the providers that
         * read them, and binds each placeholder once its target exists.
         */
        public final void initializeInteractorProviders(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            // The form feeds the mapper, and the mapper is passed to the embedded sheet d factory.
            uo5 form = (uo5) (formProvider = uo5.a(fieldProvider, linkComponentHolderProvider, viewModelProvider,
                    h38.a()));
            z28 mapper = (z28) (mapperProvider = z28.a(coroutineScopeProvider, paymentOptionsProvider, scopeProvider,
                    form));
            sheetComponentProvider2 = com.stripe.android.paymentelement.embedded.sheet.d.a(paramsHolderProvider,
                    paymentMethodsProvider, scopeProvider, navigationProvider, sheetStateProvider, mapper,
                    paymentSheetProvider, confirmationProvider);
            // dataRepositoryProvider, which wraps ro4, and the confirmation registry together form
            // dataSourceProvider, an input of the interactor factory.
            this.dataSourceProvider = wo5.a(dataRepositoryProvider = ca7.d(ro4.a(linkClientProvider_,
                    linkLauncherProvider, linkAccountProvider, linkHttpProvider, l38.a(), r38.a())),
                    confirmationRegistryProvider);
            // Delegate providers are created first and bound below, since they depend on each other.
            sheetHandlerProvider = new dx5();
            // Has no inputs; only the interactor factory reads it.
            stateHolderProvider = ca7.d(s38.a());
            selectionDelegateProvider = new dx5();
            // ild.a receives sheetHandlerProvider and selectionDelegateProvider while both are
            // still unbound dx5 instances. The interactor must not be requested until both dx5.a
            // calls below have run, and the constructor completes them before returning.
            wuh interactor = interactorProvider = ca7.d(a38.a(interactorFactoryProvider = ild.a(
                    paymentMethodsProvider, this.dataSourceProvider, sheetStateProvider, paymentSheetProvider,
                    sheetHandlerProvider, paymentOptionsProvider, l38.a(), stateHolderProvider, coroutineScopeProvider,
                    selectionDelegateProvider)));
            // Binds selectionDelegateProvider to uf5, which itself reads the interactor and the
            // still-unbound sheetHandlerProvider; this closes the loop between the interactor and
            // the selection delegate.
            dx5.a(selectionDelegateProvider, uf5.a(interactor, paymentOptionsProvider, paymentSheetProvider,
                    sheetStateProvider, paymentMethodsProvider, sheetHandlerProvider));
            // formHelper reads interactorProvider and sheetHandlerProvider. selectionHolder then
            // reads the now-bound selection delegate and formHelper, so both must exist before the
            // sheet handler can be bound.
            pf5 formHelper = (pf5) (this.formHelperProvider = pf5.a(paymentOptionsProvider, paymentSheetProvider,
                    sheetStateProvider, interactorProvider, paymentMethodsProvider, sheetHandlerProvider));
            ikb selectionHolder = (ikb) (selectionHolderProvider = ikb.a(paymentSheetProvider, paymentOptionsProvider,
                    selectionDelegateProvider, formHelper));
            // Binds sheetHandlerProvider last, to a v28 built from the confirmation args,
            // sheetComponentProvider2, selectionHolder, the scope and paymentMethodsProvider.
            // After this line both delegates are bound, and injection can read
            // sheetHandlerProvider.
            dx5.a(sheetHandlerProvider, ca7.d(v28.a(confirmationProvider, sheetComponentProvider2, selectionHolder,
                    coroutineScopeProvider, paymentMethodsProvider)));
            activityHelperProvider = ca7.d(lp5.a(injectorProvider, tapToAddViewModelProvider,
                    paymentOptionsProvider));
            // storeProvider and moduleValueProvider, the latter from the gc4 account module, feed
            // kwc.a. The resulting accountManagerProvider is read by the link subcomponent's state
            // and client providers.
            storeProvider = ca7.d(zxc.a(linkAccountProvider, l38.a()));
            moduleValueProvider = ca7.d(hc4.a(accountModule));
            accountManagerProvider = ca7.d(accountManagerFactoryProvider = kwc.a(applicationProvider,
                    this.lifecycleProvider, linkRepositoryProvider, functionProvider, linkClientProvider_,
                    storeProvider, l38.a(), moduleValueProvider, linkHttpProvider));
            // The last field set. SubcomponentImpl and LinkSubcomponentImpl both read it, so
            // neither may be built before the constructor returns.
            gatewayProvider = ca7.d(gatewayFactoryProvider = zj5.a(linkStateProvider, linkPaymentProvider,
                    linkHttpProvider, l38.a(), linkAccountProvider, o38.a()));
        }

        /**
         * Sets six members of the activity through the k58 setters, each from a provider: the
         * EventReporter, paymentsheet a, sheet handler c, state u48, activity helper ogk and scope
         * g. It needs sheetHandlerProvider bound, which holds only after the constructor has run,
         * and it returns the same activity it received.
         */
        public final EmbeddedSheetActivity injectEmbeddedSheetActivity(EmbeddedSheetActivity activity) {
            k58.c(activity, (EventReporter) paymentMethodsProvider.get());
            k58.a(activity, (com.stripe.android.paymentsheet.a) paymentSheetProvider.get());
            k58.b(activity, (com.stripe.android.paymentelement.embedded.sheet.c) sheetHandlerProvider.get());
            k58.d(activity, (u48) sheetStateProvider.get());
            k58.e(activity, (ogk) activityHelperProvider.get());
            k58.f(activity, (com.stripe.android.paymentelement.embedded.sheet.g) scopeProvider.get());
            return activity;
        }

        /**
         * Collects eleven providers into one n8k through its builder, in a fixed order from
         * statusProvider to adapterProvider. It ignores all its parameters and reads only fields,
         * so it must run after initializeConfirmationDefinitions and after readerProvider and
         * adapterProvider are assigned.
         */
        public n8k confirmationDefinitionSet(gc4 accountModule, mng lifecycleModule, emg linkModule,
                kml linkStateModule, rde dialogModule, v intentModule, PaymentMethodMetadata paymentMethodMetadata,
                String paymentMethodCode, Boolean enabled, Integer number,
                EmbeddedPaymentElement.Configuration configuration, String identifier, Application application,
                t handle, PaymentMethodMessagePromotion promotion, h48 confirmationArgs) {
            n8k.b builder = n8k.a(11, 0);
            builder.a(statusProvider);
            builder.a(dispatcherProvider);
            builder.a(resourcesProvider);
            builder.a(configProvider);
            builder.a(reporterProvider);
            builder.a(workerProvider);
            builder.a(tokenProvider);
            builder.a(cacheProvider);
            builder.a(busProvider);
            builder.a(readerProvider);
            builder.a(adapterProvider);
            return builder.b();
        }
    }

    /**
     * Its only provider, holderProvider, is built from the parent's gatewayProvider through oj5.a,
     * and a() returns the gwc that provider holds.
     */
    public static final class SubcomponentImpl implements fwc {
        public wuh holderFactoryProvider;
        public wuh holderProvider;
        public final SubcomponentImpl subcomponentImpl = this;
        public final SheetComponentImpl componentImpl;

        /**
         * Stores the parent before calling initialize, because initialize reads
         * componentImpl.gatewayProvider.
         */
        public SubcomponentImpl(SheetComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            initialize();
        }

        private void initialize() {
            holderProvider = ca7.d(holderFactoryProvider = oj5.a(componentImpl.gatewayProvider));
        }

        @Override
        public gwc a() {
            return (gwc) holderProvider.get();
        }
    }

    /**
     * Wraps one LinkConfiguration and builds account-holder, state, client, payment-state and
     * account providers. These mix its own providers with the parent's account manager, state,
     * HTTP, holder, gateway and account providers. The getters b to e each return what one of
     * those providers holds, and a returns the configuration itself.
     */
    public static final class LinkSubcomponentImpl extends ayc {
        /**
         * In this class linkSessionProvider wraps the LinkConfiguration, and linkPaymentProvider
         * holds the sp0 application context; they are separate from the parent's fields of the
         * same names.
         */
        public wuh linkSessionProvider;
        public wuh linkAccountProvider;
        public wuh linkAccountHolderProvider;
        public wuh linkPaymentProvider;
        public wuh linkStateFactoryProvider;
        public wuh linkStateProvider;
        public wuh linkClientProvider;
        public wuh linkPaymentProvider_;
        public wuh linkPaymentStateFactoryProvider;
        public wuh linkPaymentStateProvider;
        public dmb linkAccountFactory;
        public wuh linkAccountProvider_;
        public final LinkSubcomponentImpl linkSubcomponentImpl = this;
        public final SheetComponentImpl componentImpl;
        public final LinkConfiguration configuration;

        /**
         * The configuration is kept in a field for a() and also passed to initialize, which wraps
         * it with vob.a.
         */
        public LinkSubcomponentImpl(SheetComponentImpl componentImpl, LinkConfiguration configuration) {
            this.componentImpl = componentImpl;
            this.configuration = configuration;
            initialize(configuration);
        }

        /**
         * The order matters: the account holder feeds the state provider, and the state provider
         * feeds the kj5 client provider. That client provider, stored as linkPaymentProvider_,
         * feeds the payment state. Finally dmb takes the configuration wrapper and
         * linkPaymentProvider_.
         */
        private void initialize(LinkConfiguration configuration) {
            linkAccountHolderProvider = ca7.d(linkAccountProvider = ck5.a(linkSessionProvider = vob.a(
                    configuration)));
            // sp0.a is applied to the parent's Application wrapper, as the parent does for
            // applicationContextProvider.
            sp0 applicationContext = (sp0) (linkPaymentProvider = sp0.a(componentImpl.applicationProvider));
            wuh accountHolder = linkAccountHolderProvider;
            // The local copies of componentImpl and of providers only name the values passed to
            // each factory; they refer to the same objects as the fields.
            SheetComponentImpl componentForState = componentImpl;
            linkStateProvider = ca7.d(linkStateFactoryProvider = sj5.a(accountHolder,
                    componentForState.accountManagerProvider, componentForState.stateProvider,
                    componentForState.linkHttpProvider, linkSessionProvider, applicationContext));
            SheetComponentImpl componentForClient = componentImpl;
            wuh linkPayment = this.linkPaymentProvider_ = ca7.d(linkClientProvider = kj5.a(
                    componentForClient.holderProvider, linkSessionProvider, componentForClient.accountManagerProvider,
                    componentForClient.gatewayProvider, componentForClient.linkHttpProvider, x1d.a(),
                    linkStateProvider));
            wuh accountHolderForPaymentState = linkAccountHolderProvider;
            SheetComponentImpl componentForPaymentState = componentImpl;
            linkPaymentStateProvider = ca7.d(linkPaymentStateFactoryProvider = qj5.a(accountHolderForPaymentState,
                    componentForPaymentState.stateProvider, linkPayment, linkSessionProvider,
                    componentForPaymentState.linkHttpProvider, l38.a()));
            wuh session = linkSessionProvider;
            wuh paymentProvider = this.linkPaymentProvider_;
            SheetComponentImpl componentForAccount = componentImpl;
            // linkAccountProvider_ wraps dmb through c0d.b and also reads the parent's
            // linkAccountProvider, which comes from the gc4 account module.
            linkAccountProvider_ = c0d.b(linkAccountFactory = dmb.a(session, paymentProvider,
                    componentForAccount.gatewayProvider, componentForAccount.linkAccountProvider));
        }

        /**
         * Returns the configuration given to the factory directly, not a provider value.
         */
        @Override
        public LinkConfiguration a() {
            return configuration;
        }

        @Override
        public b0d b() {
            return (b0d) linkAccountProvider_.get();
        }

        /**
         * d() depends on the provider behind c(), since qj5 received linkPaymentProvider_ as an
         * input.
         */
        @Override
        public rvc c() {
            return (rvc) linkPaymentProvider_.get();
        }

        @Override
        public wwc d() {
            return (wwc) linkPaymentStateProvider.get();
        }

        @Override
        public szc e() {
            return (szc) linkAccountHolderProvider.get();
        }
    }

    /**
     * Creates a fresh SubcomponentImpl around the stored parent on every create call. It is what
     * subcomponentFactoryProvider hands out, and create should be called only after the parent's
     * constructor has set gatewayProvider.
     */
    public static final class SubcomponentFactory implements fwc.a {
        public final SheetComponentImpl componentImpl;

        public SubcomponentFactory(SheetComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public fwc create() {
            return new SubcomponentImpl(componentImpl);
        }
    }

    /**
     * Builds one LinkSubcomponentImpl per call after passing the configuration to rhh.b. Nothing
     * is cached, so two calls with the same configuration yield two subcomponents with separate
     * providers.
     */
    public static final class LinkSubcomponentFactory implements ayc.a {
        public final SheetComponentImpl componentImpl;

        public LinkSubcomponentFactory(SheetComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ayc a(LinkConfiguration configuration) {
            rhh.b(configuration);
            return new LinkSubcomponentImpl(componentImpl, configuration);
        }
    }
}
