/*
 * Builds a Dagger object graph for the tap-to-add flow. a_2 takes seven runtime inputs and
 * constructs h, whose constructor fills its provider fields in four steps, e, f, g and h, that
 * must run in that order because each later step reads fields set by earlier ones. Once built, h
 * hands out p, the activity subcomponent factory f and new ReaderController instances. The nested
 * factories b, d and f create the sheet, Link and activity subcomponents c, e and g, each holding
 * the same h and reading its provider fields. The coroutine scope c_4 and the saved-state input
 * d_3 are shared by many of those providers.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.common.taptoadd.ui.u;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.intent.a0;
import com.stripe.android.paymentelement.confirmation.intent.v;
import com.stripe.android.paymentelement.confirmation.intent.w;
import com.stripe.android.paymentelement.confirmation.intent.y;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AccountConfigFactory;
import unnamed.AnalyticsContextFactory;
import unnamed.AnalyticsReporterFactory;
import unnamed.AnalyticsRequestBuilderFactory;
import unnamed.AnalyticsTimerFactory;
import unnamed.ApiClientFactory;
import unnamed.ApiOptionsFactory;
import unnamed.ApplicationContextFactory;
import unnamed.AuthenticationConfirmationFactory;
import unnamed.AuthenticatorConfigFactory;
import unnamed.CachedProvider;
import unnamed.CallbackRegistryFactory;
import unnamed.Checks;
import unnamed.ClientConfig;
import unnamed.ClientInfoFactory;
import unnamed.CollectionHelperFactory;
import unnamed.ComponentActivityLike;
import unnamed.ConfigurationModule;
import unnamed.ConfigurationSettingFactory;
import unnamed.ConfigurationValueFactory;
import unnamed.ConfirmationDefinitionFactory;
import unnamed.ConfirmationDefinitionSetFactory;
import unnamed.ConfirmationHandlerFactory;
import unnamed.ConfirmationInterceptorFactory;
import unnamed.ConfirmationOptionsFactory;
import unnamed.ConstructorMarker;
import unnamed.ContextHolderFactory;
import unnamed.CoreContextFactory;
import unnamed.CoreModule;
import unnamed.CoreValueFactory;
import unnamed.CoroutineScopeFactory;
import unnamed.DefaultHandlerFactory;
import unnamed.DeferredProvider;
import unnamed.DeviceSupportFactory;
import unnamed.ExecutorFactory;
import unnamed.ExecutorSourceFactory;
import unnamed.ExternalConfirmationFactory;
import unnamed.ExternalLauncherFactory;
import unnamed.FallbackHandlerFactory;
import unnamed.FixedProvider;
import unnamed.HandlerRegistryFactory;
import unnamed.KeyProviderFactory;
import unnamed.LauncherRegistryFactory;
import unnamed.LinkAnalyticsFactory;
import unnamed.LinkAuthenticator;
import unnamed.LinkAuthenticatorFactory;
import unnamed.LinkComponentFactory;
import unnamed.LinkConfirmationFactory;
import unnamed.LinkCoordinatorFactory;
import unnamed.LinkInteractor;
import unnamed.LinkInteractorFactory;
import unnamed.LinkInteractorProvider;
import unnamed.LinkRepositoryFactory;
import unnamed.LinkRouter;
import unnamed.LinkRouterFactory;
import unnamed.LinkSessionFactory;
import unnamed.LinkStoreFactory;
import unnamed.LinkSubcomponent;
import unnamed.LinkTransitionFactory;
import unnamed.LinkTransitionHolder;
import unnamed.LocaleFactory;
import unnamed.LocaleHolderFactory;
import unnamed.LoggerFactory;
import unnamed.LoggingContextFactory;
import unnamed.LoggingFlagFactory;
import unnamed.LoggingModule;
import unnamed.MetadataStateFactory;
import unnamed.NavigatorFactory;
import unnamed.NetworkClientFactory;
import unnamed.NetworkModule;
import unnamed.OverrideHandlerFactory;
import unnamed.PreferencesFactory;
import unnamed.ProviderSet;
import unnamed.PublishableKeyValueFactory;
import unnamed.ReaderController;
import unnamed.ReaderManager;
import unnamed.ReaderManagerFactory;
import unnamed.RepositoryFactory;
import unnamed.RequestOptionsFactory;
import unnamed.ResourcesModule;
import unnamed.ResourcesModuleFactory;
import unnamed.SavedStateStoreFactory;
import unnamed.SelectionStateFactory;
import unnamed.SessionFactory;
import unnamed.SessionStoreFactory;
import unnamed.SetupConfirmationFactory;
import unnamed.SheetStateHolder;
import unnamed.SheetStateHolderFactory;
import unnamed.SheetSubcomponent;
import unnamed.StateHandleLinkFactory;
import unnamed.StateHandleStoreFactory;
import unnamed.StripeAccountIdFactory;
import unnamed.TapToAddActivityInjector;
import unnamed.TapToAddLauncher;
import unnamed.TapToAddLauncherFactory;
import unnamed.TapToAddUiFactory;
import unnamed.TelemetryFactory;
import unnamed.TelemetryModule;
import unnamed.TimeProviderFactory;
import unnamed.TokenConfirmationFactory;
import unnamed.WalletConfirmationFactory;
import unnamed.WalletLauncherFactory;
import unnamed.WorkContextFactory;

/**
 * Dependency graph of the tap-to-add flow together with its sheet, Link and activity subcomponents.
 */
public abstract class a {
    /**
     * Entry point: returns a new, stateless builder on each call, so graphs built through
     * different builders share nothing.
     */
    public static q.a a() {
        return new a_2(null);
    }

    public static final class a_2 implements q.a {
        /**
         * The ConstructorMarker overload ignores its argument and only forwards to the no-argument
         * constructor; the same pattern recurs in b, d and f.
         */
        public a_2(ConstructorMarker marker) {
            this();
        }

        /**
         * Creates fresh module instances on every call, so two calls produce two independent
         * graphs with separate CachedProvider instances, even for identical inputs.
         */
        @Override
        public q a(PaymentMethodMetadata metadata, ClientConfig config, EventReporter.Mode mode, String publishableKey,
                Set supportedPaymentMethods, Application application, androidx.lifecycle.t savedState) {
            Checks.checkNotNull(metadata);
            Checks.checkNotNull(config);
            Checks.checkNotNull(mode);
            Checks.checkNotNull(publishableKey);
            Checks.checkNotNull(supportedPaymentMethods);
            Checks.checkNotNull(application);
            Checks.checkNotNull(savedState);
            return new h(new ResourcesModule(), new ConfigurationModule(), new CoreModule(), new v(),
                    new TelemetryModule(), new LoggingModule(), new NetworkModule(), new l(), metadata, config, mode,
                    publishableKey, supportedPaymentMethods, application, savedState);
        }

        public a_2() {}
    }

    /**
     * Root graph. Each public provider field is assigned once, during construction, by e, f, g or
     * h and is null until its step runs. Afterwards the graph's own methods and the subcomponents
     * c, e and g read these fields directly.
     */
    public static final class h implements q {
        public dagger.internal.Provider A;
        public dagger.internal.Provider A0;
        public dagger.internal.Provider B;
        public dagger.internal.Provider B0;
        public dagger.internal.Provider C;
        public dagger.internal.Provider C0;
        public dagger.internal.Provider D;
        public dagger.internal.Provider D0;
        public dagger.internal.Provider E;
        public dagger.internal.Provider E0;
        public dagger.internal.Provider F;
        public dagger.internal.Provider F0;
        public dagger.internal.Provider G;
        public dagger.internal.Provider G0;
        public dagger.internal.Provider H;
        public dagger.internal.Provider H0;
        public dagger.internal.Provider I;
        public dagger.internal.Provider I0;
        public dagger.internal.Provider J;
        public dagger.internal.Provider J0;
        public dagger.internal.Provider K;
        public dagger.internal.Provider K0;
        public dagger.internal.Provider L;
        public dagger.internal.Provider L0;
        public dagger.internal.Provider M;
        public dagger.internal.Provider M0;
        public dagger.internal.Provider N;
        public dagger.internal.Provider N0;
        public dagger.internal.Provider O;
        public dagger.internal.Provider O0;
        public dagger.internal.Provider P;
        public dagger.internal.Provider P0;
        public dagger.internal.Provider Q;
        public dagger.internal.Provider Q0;
        public dagger.internal.Provider R;
        public dagger.internal.Provider R0;
        public dagger.internal.Provider S;
        public dagger.internal.Provider T;
        public dagger.internal.Provider U;
        public dagger.internal.Provider V;
        public ConfirmationDefinitionFactory W;
        public dagger.internal.Provider X;
        public dagger.internal.Provider Y;
        public ConfirmationOptionsFactory Z;
        public dagger.internal.Provider a0_2;
        public SetupConfirmationFactory b0;
        public dagger.internal.Provider c_4;
        public dagger.internal.Provider c0;
        public dagger.internal.Provider d_3;
        public TokenConfirmationFactory d0;
        public dagger.internal.Provider e_3;
        public dagger.internal.Provider e0;
        public dagger.internal.Provider f_3;
        public dagger.internal.Provider f0;
        public dagger.internal.Provider g;
        public dagger.internal.Provider g0;
        public dagger.internal.Provider h_3;
        public dagger.internal.Provider h0;
        public dagger.internal.Provider i_3;
        public dagger.internal.Provider i0;
        public dagger.internal.Provider j_3;
        public dagger.internal.Provider j0;
        public dagger.internal.Provider k_3;
        public AuthenticationConfirmationFactory k0;
        public dagger.internal.Provider l;
        public dagger.internal.Provider l0;
        public dagger.internal.Provider m;
        public dagger.internal.Provider m0;
        public dagger.internal.Provider n;
        public com.stripe.android.payments.paymentlauncher.d n0;
        public dagger.internal.Provider o_3;
        public dagger.internal.Provider o0;
        public dagger.internal.Provider p;
        public dagger.internal.Provider p0;
        public dagger.internal.Provider q;
        public dagger.internal.Provider q0;
        public dagger.internal.Provider r_2;
        public dagger.internal.Provider r0;
        public dagger.internal.Provider s;
        public dagger.internal.Provider s0;
        public dagger.internal.Provider t_2;
        public dagger.internal.Provider t0;
        public dagger.internal.Provider u;
        public dagger.internal.Provider u0;
        public dagger.internal.Provider v;
        public dagger.internal.Provider v0;
        public dagger.internal.Provider w_3;
        public dagger.internal.Provider w0;
        public dagger.internal.Provider x;
        public dagger.internal.Provider x0;
        public dagger.internal.Provider y_3;
        public dagger.internal.Provider y0;
        public dagger.internal.Provider z;
        public dagger.internal.Provider z0;
        /**
         * Self-reference that c(h) returns to the anonymous providers, so each subcomponent
         * factory they create is bound to this graph.
         */
        public final h b_4 = this;
        /**
         * Kept after construction because d() passes the core module to CoreValueFactory.provide
         * on every call.
         */
        public final CoreModule a_4;

        public h(ResourcesModule resourcesModule, ConfigurationModule configurationModule, CoreModule coreModule,
                v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            this.a_4 = coreModule;
            // The order of these four calls matters. f reads l, g, x, z, A, s and t_2 from e; g
            // reads Z, V, X, L, F and B from f; h reads q0, t0, x0 and y0 from g through i.
            // Reordering them would pass still-null fields into the factories.
            e(resourcesModule, configurationModule, coreModule, intentModule, telemetryModule, loggingModule,
                    networkModule, tapToAddModule, metadata, config, mode, publishableKey, supportedPaymentMethods,
                    application, savedState);
            f(resourcesModule, configurationModule, coreModule, intentModule, telemetryModule, loggingModule,
                    networkModule, tapToAddModule, metadata, config, mode, publishableKey, supportedPaymentMethods,
                    application, savedState);
            g(resourcesModule, configurationModule, coreModule, intentModule, telemetryModule, loggingModule,
                    networkModule, tapToAddModule, metadata, config, mode, publishableKey, supportedPaymentMethods,
                    application, savedState);
            h(resourcesModule, configurationModule, coreModule, intentModule, telemetryModule, loggingModule,
                    networkModule, tapToAddModule, metadata, config, mode, publishableKey, supportedPaymentMethods,
                    application, savedState);
        }

        /**
         * Returns the graph itself. The anonymous Provider classes in f and g call it so that the
         * factory they build receives this graph.
         */
        public static h c(h graph) {
            return graph.b_4;
        }

        @Override
        public p a() {
            // Each call builds a new p around the scope from c_4, the same scope the confirmation
            // handler and UI provider use.
            return new p(this, (CoroutineScope) c_4.get());
        }

        @Override
        public o.a b() {
            // Each call returns a new activity subcomponent factory bound to this graph; the null
            // fills the ConstructorMarker slot.
            return new f(b_4, null);
        }

        /**
         * Builds a new ReaderController on every call; only the ReaderManager from K0 and the
         * scope from c_4 are shared between calls. g.c calls this once for each activity it
         * injects.
         */
        public ReaderController d() {
            return new ReaderController(CoreValueFactory.provide(a_4), (CoroutineScope) c_4.get(),
                    (ReaderManager) K0.get());
        }

        public final void e(ResourcesModule resourcesModule, ConfigurationModule configurationModule,
                CoreModule coreModule, v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            // Shared coroutine scope, read by a(), d(), the confirmation handler E0 and the UI
            // provider that is later set into P.
            c_4 = CachedProvider.of(CoroutineScopeFactory.create());
            // d_3 wraps the saved-state input as given. e_3, M, N, R, D0 and L0 are all built on
            // top of it.
            e_3 = CachedProvider.of(SavedStateStoreFactory.create(d_3 = FixedProvider.of(savedState)));
            f_3 = FixedProvider.of(metadata);
            g = HandlerRegistryFactory.create(DefaultHandlerFactory.create(), FallbackHandlerFactory.create(),
                    OverrideHandlerFactory.create());
            h_3 = ConfigurationValueFactory.create(configurationModule, WorkContextFactory.create());
            // i_3 stores the factory as a Provider field for the later steps, while the local cast
            // lets j_3 take it as CoreValueFactory.
            CoreValueFactory coreValueFactory = (CoreValueFactory) (i_3 = CoreValueFactory.create(coreModule));
            j_3 = RequestOptionsFactory.create(h_3, coreValueFactory);
            // The nested assignments wire the application chain in one expression: k_3 wraps the
            // Application, l derives the application context, m reads the logging flag from l, and
            // n builds the logger from m.
            n = LoggerFactory.create(loggingModule, m = LoggingFlagFactory.create(loggingModule,
                    l = ApplicationContextFactory.create(k_3 = FixedProvider.of(application))));
            dagger.internal.Provider supportedPaymentMethodsFactory = (dagger.internal.Provider) (o_3 = FixedProvider.of(
                    supportedPaymentMethods));
            // p combines the application context, the logger and the supported-methods set o_3. It
            // is reused by q, z, H, v0 and Q0.
            AnalyticsRequestBuilderFactory analyticsRequestBuilderFactory = (AnalyticsRequestBuilderFactory) (p = AnalyticsRequestBuilderFactory.create(
                    l, n, supportedPaymentMethodsFactory));
            q = RepositoryFactory.create(j_3, analyticsRequestBuilderFactory);
            LoggingContextFactory loggingContextFactory = (LoggingContextFactory) (r_2 = LoggingContextFactory.create(
                    loggingModule, m));
            // s is read by the session v, the interceptor V, W, Z, b0, d0 and k0, so it must be
            // set before steps f and g run.
            this.s = com.stripe.android.core.networking.f.a(n, loggingContextFactory);
            // u reads the publishable key through t_2. The same t_2 later feeds G, S, T and U in
            // step f.
            com.stripe.android.common.taptoadd.h keyFactory = (com.stripe.android.common.taptoadd.h) (u = com.stripe.android.common.taptoadd.h.a(
                    t_2 = FixedProvider.of(publishableKey)));
            v = SessionFactory.create(q, this.s, keyFactory);
            w_3 = DeviceSupportFactory.create(l, m);
            // x joins the handler registry g with q, h_3, the application context, the logging
            // flag, i_3, the session v and the device-support provider w_3; C in step f takes x.
            x = i.a(g, j.a(), q, h_3, l, m, i_3, v, w_3);
            NetworkClientFactory networkClientFactory = (NetworkClientFactory) (y_3 = NetworkClientFactory.create(
                    networkModule));
            // z is consumed by C, Z, b0, d0, k0 and the Link repository O0.
            z = ApiClientFactory.create(l, n, networkClientFactory, i_3, o_3, p, j_3, h_3);
            // A is read only by C in the next step.
            A = CachedProvider.of(SessionStoreFactory.create());
        }

        public final void f(ResourcesModule resourcesModule, ConfigurationModule configurationModule,
                CoreModule coreModule, v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            B = TimeProviderFactory.create(l);
            // C gathers the handler registry, x, z and the session v. The provider I0 in step h
            // takes it.
            C = CollectionHelperFactory.create(tapToAddModule, g, x, z, m, j.a(), A, B, q, v);
            D = FixedProvider.of(mode);
            E = AnalyticsContextFactory.create(l, i_3, h_3);
            F = CachedProvider.of(AnalyticsTimerFactory.create());
            KeyProviderFactory keyProviderFactory = (KeyProviderFactory) (G = KeyProviderFactory.create(t_2));
            // H draws the mode from D, the key through G and the timer F, which v0 and Q0 also
            // share. F0, G0 and I0 in step h read H.
            H = com.stripe.android.paymentsheet.analytics.a.a(l, D, j_3, E, p, F, keyProviderFactory, i_3, B, f_3);
            I = FixedProvider.of(config);
            J = MetadataStateFactory.create(f_3);
            // K returns a new Link subcomponent factory d on each get(). L wraps the component
            // factory built from K in CachedProvider and is reused by N and t0.
            L = CachedProvider.of(LinkComponentFactory.create(K = new dagger.internal.Provider() {
                @Override
                public LinkSubcomponent.Factory get() {
                    return new d(h.c(h.this), null);
                }
            }));
            dagger.internal.Provider stateHandleStore = M = CachedProvider.of(StateHandleStoreFactory.create(d_3));
            N = LinkCoordinatorFactory.create(J, L, d_3, stateHandleStore);
            O = CoreContextFactory.create(coreModule);
            // P starts without a delegate. Q, F0, G0 and I0 need it before its delegate can exist,
            // because the delegate is built from J0, which depends on I0. Nothing may read P until
            // h() calls setDelegate.
            DeferredProvider deferredUi = (DeferredProvider) (P = new DeferredProvider());
            Q = com.stripe.android.common.taptoadd.ui.h.a(O, deferredUi);
            // R combines metadata and saved state; F0 reads it.
            R = SelectionStateFactory.create(f_3, d_3);
            // S, T and U each derive a value from the publishable key t_2 through the intent
            // module, and all three feed the interceptor V.
            S = PublishableKeyValueFactory.create(intentModule, t_2);
            T = StripeAccountIdFactory.create(intentModule, t_2);
            ApiOptionsFactory apiOptionsFactory = (ApiOptionsFactory) (U = ApiOptionsFactory.create(intentModule,
                    t_2));
            V = ConfirmationInterceptorFactory.create(S, T, apiOptionsFactory, q, this.s);
            // W is kept as a field because b0-style wrapping happens here: y.b turns it into X,
            // which m0 later takes.
            X = y.b(W = ConfirmationDefinitionFactory.create(this.s));
            // Y is used only by Z.
            dagger.internal.Provider callbackRegistry = Y = CachedProvider.of(CallbackRegistryFactory.create());
            Z = ConfirmationOptionsFactory.create(z, this.s, callbackRegistry);
        }

        public final void g(ResourcesModule resourcesModule, ConfigurationModule configurationModule,
                CoreModule coreModule, v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            // a0_2, c0, e0 and l0 each wrap one factory. Together with V and X they are the six
            // inputs of m0.
            a0_2 = com.stripe.android.paymentelement.confirmation.intent.t.b(Z);
            c0 = com.stripe.android.paymentelement.confirmation.intent.d.b(b0 = SetupConfirmationFactory.create(l, z,
                    this.s, B));
            e0 = a0.b(d0 = TokenConfirmationFactory.create(q, z, this.s));
            // f0 wraps the Application as a context holder; h0 and x0 both read it.
            f0 = ContextHolderFactory.create(k_3);
            ResourcesModuleFactory resourcesFactory = (ResourcesModuleFactory) (g0 = ResourcesModuleFactory.create(
                    resourcesModule));
            h0 = ClientInfoFactory.create(f0, resourcesFactory);
            TelemetryFactory telemetryFactory = (TelemetryFactory) (i0 = TelemetryFactory.create(telemetryModule, h_3,
                    i_3));
            // j0 combines client info h0, telemetry i0, the logger n and the logging context r_2.
            // Only k0 consumes it.
            AuthenticatorConfigFactory authenticatorConfigFactory = (AuthenticatorConfigFactory) (j0 = AuthenticatorConfigFactory.create(
                    h0, telemetryFactory, n, r_2));
            dagger.internal.Provider authenticationDefinition = l0 = com.stripe.android.paymentelement.confirmation.intent.b.b(
                    k0 = AuthenticationConfirmationFactory.create(l, z, authenticatorConfigFactory, this.s));
            m0 = com.stripe.android.paymentelement.confirmation.intent.r.a(V, X, a0_2, c0, e0,
                    authenticationDefinition);
            // o0 is built from n0, which uses a work context and the supported-methods set o_3.
            o0 = com.stripe.android.payments.paymentlauncher.c.b(n0 = com.stripe.android.payments.paymentlauncher.d.a(
                    WorkContextFactory.create(), o_3));
            dagger.internal.Provider launcherRegistry = p0 = CachedProvider.of(LauncherRegistryFactory.create());
            // q0 combines m0, o0, the cached launcher registry p0 and the logging flag m. It is
            // the first of the four entries that i() collects.
            q0 = w.a(intentModule, m0, o0, launcherRegistry, m);
            r0 = CachedProvider.of(LinkStoreFactory.create(l));
            // s0 returns a new sheet subcomponent factory a.b on each get(). t0 pairs it with the
            // Link store r0 and L.
            dagger.internal.Provider sheetComponentFactory = s0 = new dagger.internal.Provider() {
                @Override
                public SheetSubcomponent.Factory get() {
                    return new a.b(h.c(h.this), null);
                }
            };
            t0 = LinkConfirmationFactory.create(r0, L, sheetComponentFactory);
            u0 = PreferencesFactory.create(k_3);
            // v0 shares the timer F with H and Q0.
            v0 = AnalyticsReporterFactory.create(j_3, p, F);
            w0 = ExecutorFactory.create(ExecutorSourceFactory.create());
            // x0 and y0 share the executor w0 and the logger n. They are the last two entries that
            // i() collects.
            x0 = WalletConfirmationFactory.create(q, u0, WalletLauncherFactory.create(), i_3, v0, n, o_3, f0, w0);
            y0 = ExternalConfirmationFactory.create(q, ExternalLauncherFactory.create(), n, o_3, w0);
        }

        public final void h(ResourcesModule resourcesModule, ConfigurationModule configurationModule,
                CoreModule coreModule, v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            // z0 is built from the q0, t0, x0 and y0 fields set in g, which is why h must run
            // last. A0 wraps that set for D0.
            A0 = ConfirmationDefinitionSetFactory.create(z0 = i(resourcesModule, configurationModule, coreModule,
                    intentModule, telemetryModule, loggingModule, networkModule, tapToAddModule, metadata, config,
                    mode, publishableKey, supportedPaymentMethods, application, savedState));
            LocaleHolderFactory localeHolderFactory = (LocaleHolderFactory) (C0 = LocaleHolderFactory.create(
                    B0 = LocaleFactory.create(l, i_3)));
            // D0 takes the definitions A0 with saved state, q, i_3, h_3 and the locale holder C0.
            // E0 wraps the handler built from D0 and c_4 in CachedProvider; F0 reads it here, and
            // the activity launcher in g.b reads it too.
            dagger.internal.Provider confirmationHandler = E0 = CachedProvider.of(ConfirmationHandlerFactory.create(
                    D0 = com.stripe.android.paymentelement.confirmation.e.a(A0, d_3, q, i_3, h_3,
                            localeHolderFactory), c_4));
            // The next five providers form a chain: F0 takes E0 and H; G0 takes F0; H0 takes G0
            // and F0; I0 takes H0 and C; J0 takes I0, F0 and G0. F0, G0 and I0 also take P while
            // it is still empty.
            com.stripe.android.common.taptoadd.ui.f confirmFactory = (com.stripe.android.common.taptoadd.ui.f) (F0 = com.stripe.android.common.taptoadd.ui.f.a(O,
                    f_3, R, confirmationHandler, H, P));
            com.stripe.android.common.taptoadd.ui.b collectFactory = (com.stripe.android.common.taptoadd.ui.b) (G0 = com.stripe.android.common.taptoadd.ui.b.a(I,
                    N, H, Q, confirmFactory, P, e_3, O));
            com.stripe.android.common.taptoadd.ui.o resultFactory = (com.stripe.android.common.taptoadd.ui.o) (H0 = com.stripe.android.common.taptoadd.ui.o.a(I,
                    J, collectFactory, F0));
            com.stripe.android.common.taptoadd.ui.d interactorFactory = (com.stripe.android.common.taptoadd.ui.d) (I0 = com.stripe.android.common.taptoadd.ui.d.a(f_3,
                    C, H, e_3, resultFactory, J, P, O, i_3, WorkContextFactory.create()));
            com.stripe.android.common.taptoadd.ui.k screenFactory = (com.stripe.android.common.taptoadd.ui.k) (J0 = com.stripe.android.common.taptoadd.ui.k.a(e_3,
                    interactorFactory, F0, G0));
            // Closes the cycle. P now forwards to a cached UI provider built from c_4, J0 and e_3,
            // which g.c reads for each activity.
            DeferredProvider.setDelegate(P, CachedProvider.of(TapToAddUiFactory.create(c_4, screenFactory, e_3)));
            // K0 is read by d() each time a ReaderController is built.
            K0 = CachedProvider.of(ReaderManagerFactory.create(l));
            // L0 is read only by the Link router in e.
            L0 = CachedProvider.of(StateHandleLinkFactory.create(d_3));
            M0 = CachedProvider.of(AccountConfigFactory.create(h_3, i_3));
            dagger.internal.Provider configurationSetting = N0 = CachedProvider.of(ConfigurationSettingFactory.create(
                    configurationModule));
            // P0 depends on M0 and N0 just above, as well as on z, q, the logger n and the network
            // client y_3. The Link subcomponent reads P0 for both its session and its router.
            P0 = CachedProvider.of(O0 = LinkRepositoryFactory.create(k_3, y_3, n, r_2, z, M0, i_3,
                    configurationSetting, q));
            // R0 is shared by the sheet subcomponent c and by the Link router and interactor in e.
            R0 = CachedProvider.of(Q0 = LinkAnalyticsFactory.create(j_3, p, q, i_3, h_3, F));
        }

        /**
         * Collects the four confirmation-definition providers in the order q0, t0, x0, y0. Every
         * parameter is ignored and only fields set by g are read, so this must not run before g.
         */
        public ProviderSet i(ResourcesModule resourcesModule, ConfigurationModule configurationModule,
                CoreModule coreModule, v intentModule, TelemetryModule telemetryModule, LoggingModule loggingModule,
                NetworkModule networkModule, l tapToAddModule, PaymentMethodMetadata metadata, ClientConfig config,
                EventReporter.Mode mode, String publishableKey, Set supportedPaymentMethods, Application application,
                androidx.lifecycle.t savedState) {
            ProviderSet.Builder builder = ProviderSet.builder(4, 0);
            builder.add(q0);
            builder.add(t0);
            builder.add(x0);
            builder.add(y0);
            return builder.build();
        }
    }

    /**
     * Sheet subcomponent. Each b.create call makes a new instance, and each instance builds its
     * own cached state holder from the graph's R0, so state holders are not shared between sheets.
     */
    public static final class c implements SheetSubcomponent {
        public dagger.internal.Provider c;
        public dagger.internal.Provider d;
        public final c b = this;
        public final h a;

        public c(h graph) {
            a = graph;
            b();
        }

        @Override
        public SheetStateHolder getStateHolder() {
            return (SheetStateHolder) d.get();
        }

        public final void b() {
            d = CachedProvider.of(c = SheetStateHolderFactory.create(a.R0));
        }
    }

    /**
     * Link subcomponent for one LinkConfiguration. All its providers are built once in f during
     * construction, from that configuration and the graph fields k_3, P0, u0, q, L0, R0, i_3 and
     * h_3.
     */
    public static final class e extends LinkSubcomponent {
        public dagger.internal.Provider d;
        public dagger.internal.Provider e;
        public dagger.internal.Provider f;
        public dagger.internal.Provider g;
        public dagger.internal.Provider h;
        public dagger.internal.Provider i;
        public dagger.internal.Provider j;
        public dagger.internal.Provider k;
        public dagger.internal.Provider l;
        public dagger.internal.Provider m;
        public LinkInteractorFactory n;
        public dagger.internal.Provider o;
        public final e c = this;
        public final h b;
        public final LinkConfiguration a;

        public e(h graph, LinkConfiguration configuration) {
            b = graph;
            a = configuration;
            f(configuration);
        }

        @Override
        public LinkConfiguration getLinkConfiguration() {
            return a;
        }

        @Override
        public LinkInteractor getInteractor() {
            // o is not wrapped in CachedProvider, unlike f, i, k and m, so whether repeated calls
            // return the same interactor depends on LinkInteractorProvider.
            return (LinkInteractor) o.get();
        }

        @Override
        public LinkRouter getRouter() {
            return (LinkRouter) k.get();
        }

        @Override
        public LinkTransitionHolder getTransitionHolder() {
            return (LinkTransitionHolder) m.get();
        }

        @Override
        public LinkAuthenticator getAuthenticator() {
            return (LinkAuthenticator) f.get();
        }

        public final void f(LinkConfiguration configuration) {
            // d exposes the configuration as a provider. The authenticator, session, router,
            // transition and interactor below all take it.
            f = CachedProvider.of(e = LinkAuthenticatorFactory.create(d = FixedProvider.of(configuration)));
            ContextHolderFactory contextHolder = (ContextHolderFactory) (g = ContextHolderFactory.create(b.k_3));
            // The steps below must keep this order: the session i takes the authenticator f, the
            // router k takes i, and the transition m and interactor o both take k.
            dagger.internal.Provider sessionAuthenticator = f;
            h sessionGraph = b;
            i = CachedProvider.of(h = LinkSessionFactory.create(sessionAuthenticator, sessionGraph.P0,
                    sessionGraph.u0, sessionGraph.q, d, contextHolder));
            h routerGraph = b;
            dagger.internal.Provider router = k = CachedProvider.of(j = LinkRouterFactory.create(routerGraph.L0, d,
                    routerGraph.P0, routerGraph.R0, routerGraph.q, NavigatorFactory.create(), i));
            dagger.internal.Provider transitionAuthenticator = f;
            h transitionGraph = b;
            // The transition reuses the same authenticator f and router k as the session and
            // interactor, so all of them work through one shared instance each.
            m = CachedProvider.of(l = LinkTransitionFactory.create(transitionAuthenticator, transitionGraph.u0, router,
                    d, transitionGraph.q, transitionGraph.i_3));
            dagger.internal.Provider configurationProvider = d;
            dagger.internal.Provider routerProvider = k;
            h interactorGraph = b;
            o = LinkInteractorProvider.create(n = LinkInteractorFactory.create(configurationProvider, routerProvider,
                    interactorGraph.R0, interactorGraph.h_3));
        }
    }

    /**
     * Activity subcomponent. It keeps the activity-like object and lifecycle owner as fixed
     * providers and builds one cached launcher from them and the graph's confirmation handler E0.
     */
    public static final class g implements o {
        public dagger.internal.Provider c;
        public dagger.internal.Provider d;
        public dagger.internal.Provider e;
        public final g b = this;
        public final h a;

        public g(h graph, ComponentActivityLike activityLike, LifecycleOwner owner) {
            a = graph;
            b(activityLike, owner);
        }

        @Override
        public void a(TapToAddActivity activity) {
            c(activity);
        }

        public final void b(ComponentActivityLike activityLike, LifecycleOwner owner) {
            c = FixedProvider.of(activityLike);
            dagger.internal.Provider ownerFactory = (dagger.internal.Provider) (d = FixedProvider.of(owner));
            e = CachedProvider.of(TapToAddLauncherFactory.create(a.E0, c, ownerFactory));
        }

        /**
         * Injects three values in order: the UI from the graph's P, which is safe to read because
         * the graph constructor has already set its delegate; this subcomponent's cached launcher;
         * and a new ReaderController from a.d() for each activity passed in.
         */
        public final TapToAddActivity c(TapToAddActivity activity) {
            TapToAddActivityInjector.injectUi(activity, (u) a.P.get());
            TapToAddActivityInjector.injectLauncher(activity, (TapToAddLauncher) e.get());
            TapToAddActivityInjector.injectReaderController(activity, a.d());
            return activity;
        }
    }

    /**
     * Returned by s0 on each get(). Each create() call builds a new sheet subcomponent c over the
     * same graph.
     */
    public static final class b implements SheetSubcomponent.Factory {
        public final h a;

        public b(h graph) {
            a = graph;
        }

        @Override
        public SheetSubcomponent create() {
            return new c(a);
        }

        public b(h graph, ConstructorMarker marker) {
            this(graph);
        }
    }

    /**
     * Returned by K on each get(). Each create call builds a new e, so different configurations
     * get separate authenticators, sessions and routers.
     */
    public static final class d implements LinkSubcomponent.Factory {
        public final h a;

        public d(h graph) {
            a = graph;
        }

        @Override
        public LinkSubcomponent create(LinkConfiguration configuration) {
            Checks.checkNotNull(configuration);
            return new e(a, configuration);
        }

        public d(h graph, ConstructorMarker marker) {
            this(graph);
        }
    }

    /**
     * Returned by h.b(). Each a(...) call builds a new activity subcomponent g, with its own
     * launcher, for the given activity-like object and owner.
     */
    public static final class f implements o.a {
        public final h a;

        public f(h graph) {
            a = graph;
        }

        @Override
        public o a(ComponentActivityLike activityLike, LifecycleOwner owner) {
            Checks.checkNotNull(activityLike);
            Checks.checkNotNull(owner);
            return new g(a, activityLike, owner);
        }

        public f(h graph, ConstructorMarker marker) {
            this(graph);
        }
    }
}
