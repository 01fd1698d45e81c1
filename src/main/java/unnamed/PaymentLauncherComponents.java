/*
 * Assembles a dependency graph for payment confirmation. The builder checks its arguments and
 * creates PaymentLauncherComponentImpl, which wires providers in initProviders from the context,
 * flags, callbacks and key set it was given. viewModelComponentFactory then hands out a
 * ViewModelBuilder, whose create yields a ViewModelComponentImpl bound to that parent. The child's
 * getViewModel pulls the parent's providers and factory methods to build a
 * PaymentLauncherViewModel along with a saved-state value. Parent state is written only while the
 * parent is being constructed, so one parent can back many child components.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class PaymentLauncherComponents {

    /**
     * Each call returns a new builder, which keeps no state.
     */
    public static PaymentLauncherComponent.Factory builder() {
        return new PaymentLauncherComponentBuilder();
    }

    public static final class PaymentLauncherComponentBuilder implements PaymentLauncherComponent.Factory {
        @Override
        public PaymentLauncherComponent create(Context context, boolean enabled, Function0 isReadyCallback, Function0 uiContextSupplier, Set publishableKeys, boolean optionalFlag) {
            // Null references are rejected before anything is built.
            dagger.internal.Preconditions.checkNotNull(context);
            dagger.internal.Preconditions.checkNotNull(enabled);
            dagger.internal.Preconditions.checkNotNull(isReadyCallback);
            dagger.internal.Preconditions.checkNotNull(uiContextSupplier);
            dagger.internal.Preconditions.checkNotNull(publishableKeys);
            dagger.internal.Preconditions.checkNotNull(optionalFlag);
            // Each component gets new ProductUsageHolder, DnsModule, CoroutineDispatchers and
            // AppInfoHolder instances, so none of these are shared between components.
            return new PaymentLauncherComponentImpl(new ProductUsageHolder(), new DnsModule(), new CoroutineDispatchers(), new AppInfoHolder(), context, enabled, isReadyCallback, uiContextSupplier, publishableKeys, optionalFlag);
        }

        public PaymentLauncherComponentBuilder() {
        }
    }

    public static final class PaymentLauncherComponentImpl implements PaymentLauncherComponent {
        public dagger.internal.Provider lifecycleProvider;
        public dagger.internal.Provider contextProvider;
        public dagger.internal.Provider enabledProvider;
        public dagger.internal.Provider paymentConfigProvider;
        public dagger.internal.Provider analyticsRequestProvider;
        public dagger.internal.Provider publishableKeyProvider;
        public dagger.internal.Provider productUsageProvider;
        public dagger.internal.Provider stripeApiRepositoryProvider;
        public dagger.internal.Provider paymentAnalyticsProvider;
        public dagger.internal.Provider optionalProvider;
        public dagger.internal.Provider launcherProvider;
        public dagger.internal.Provider viewModelProvider;
        public dagger.internal.Provider uiContextProvider;
        public dagger.internal.Provider requestOptionsProvider;
        public dagger.internal.Provider apiVersionProvider;
        public dagger.internal.Provider paymentFlowProvider;
        public dagger.internal.Provider confirmProvider;
        public dagger.internal.Provider retrieveProvider;
        public dagger.internal.Provider paymentSheetProvider;
        /**
         * self is this; it is passed to child builders so they can reach the parent's providers
         * and factory methods.
         */
        public final PaymentLauncherComponentImpl self = this;
        public final Context context;
        public final Function0 isReadyCallback;
        public final DnsModule networkingComponent;
        public final CoroutineDispatchers repositoryProvider;
        public final Set publishableKeys;
        public final AppInfoHolder analyticsSource;
        public final Boolean enabled;
        public final ProductUsageHolder appInfoProvider;

        /**
         * Stores the values that the factory methods below read directly, then builds the
         * providers, which take the same values as arguments.
         */
        public PaymentLauncherComponentImpl(ProductUsageHolder productUsageModule, DnsModule dnsModule, CoroutineDispatchers dispatchers, AppInfoHolder appInfo, Context context, Boolean enabled, Function0 isReadyCallback, Function0 uiContextSupplier, Set publishableKeys, Boolean optionalFlag) {
            this.context = context;
            this.isReadyCallback = isReadyCallback;
            this.networkingComponent = dnsModule;
            this.repositoryProvider = dispatchers;
            this.publishableKeys = publishableKeys;
            this.analyticsSource = appInfo;
            this.enabled = enabled;
            this.appInfoProvider = productUsageModule;
            this.initProviders(productUsageModule, dnsModule, dispatchers, appInfo, context, enabled, isReadyCallback, uiContextSupplier, publishableKeys, optionalFlag);
        }

        @Override
        public ViewModelComponent.Factory viewModelComponentFactory() {
            return new ViewModelBuilder(this.self);
        }

        /**
         * Builds a new client on every call from fresh request options and the worker context
         * derived from repositoryProvider.
         */
        public com.stripe.android.core.networking.h createNetworkClient() {
            return new com.stripe.android.core.networking.h(this.getRequestOptions(), WorkerContextFactory.provide(this.repositoryProvider));
        }

        /**
         * Order matters: each provider is created only after every provider field it is passed,
         * for example contextProvider and publishableKeyProvider come before
         * stripeApiRepositoryProvider.
         */
        public final void initProviders(ProductUsageHolder productUsageModule, DnsModule dnsModule, CoroutineDispatchers dispatchers, AppInfoHolder appInfo, Context context, Boolean enabled, Function0 isReadyCallback, Function0 uiContextSupplier, Set publishableKeys, Boolean optionalFlag) {
            this.contextProvider = ApplicationHandleFactory.create(context);
            this.enabledProvider = ApplicationHandleFactory.create(enabled);
            this.paymentConfigProvider = WorkerContextFactory.create(dispatchers);
            this.analyticsRequestProvider = ProviderHolder.create(dispatchers);
            // publishableKeyProvider holds isReadyCallback, and on the next line
            // productUsageProvider holds the publishableKeys set; the rest of this method passes
            // them on as wired here.
            this.publishableKeyProvider = ApplicationHandleFactory.create(isReadyCallback);
            dagger.internal.Provider keysProvider = (dagger.internal.Provider) (this.productUsageProvider = ApplicationHandleFactory.create(publishableKeys));
            this.stripeApiRepositoryProvider = PaymentAnalyticsRequestFactoryProvider.create(this.contextProvider, this.publishableKeyProvider, keysProvider);
            this.paymentAnalyticsProvider = PaymentSessionStore.create(productUsageModule, this.contextProvider);
            dagger.internal.Provider optionalFlagProvider = (dagger.internal.Provider) (this.optionalProvider = ApplicationHandleFactory.create(optionalFlag));
            // launcherProvider, viewModelProvider, retrieveProvider, paymentSheetProvider and
            // lifecycleProvider pass through ProviderUtils.provider; the other providers are
            // stored as created.
            this.launcherProvider = ProviderUtils.provider(ConfirmationFlow.create(productUsageModule, this.contextProvider, this.enabledProvider, this.paymentConfigProvider, this.analyticsRequestProvider, this.stripeApiRepositoryProvider, this.publishableKeyProvider, this.productUsageProvider, this.paymentAnalyticsProvider, optionalFlagProvider));
            this.viewModelProvider = ProviderUtils.provider(ConfirmRequester.create(productUsageModule, this.contextProvider));
            this.uiContextProvider = ApplicationHandleFactory.create(uiContextSupplier);
            this.requestOptionsProvider = LoggerModuleFactory.create(dnsModule);
            // apiVersionProvider is assigned inside this expression, so it is set before
            // paymentFlowProvider is stored and before confirmProvider and the two later providers
            // read it.
            ConfirmationStatusFactory statusFactory = (ConfirmationStatusFactory) (this.paymentFlowProvider = ConfirmationStatusFactory.create(this.apiVersionProvider = RequestOptionsFactory.create(appInfo, this.enabledProvider), this.paymentConfigProvider));
            // The cast results are reused, so the next provider receives the same objects that
            // were just stored in the fields.
            PaymentConfigFactory configFactory = (PaymentConfigFactory) (this.confirmProvider = PaymentConfigFactory.create(this.contextProvider, this.publishableKeyProvider, this.requestOptionsProvider, this.paymentConfigProvider, this.productUsageProvider, this.stripeApiRepositoryProvider, statusFactory, this.apiVersionProvider));
            this.retrieveProvider = ProviderUtils.provider(PaymentRetriever.create(this.contextProvider, this.publishableKeyProvider, configFactory, this.apiVersionProvider, this.paymentConfigProvider));
            this.paymentSheetProvider = ProviderUtils.provider(PaymentSheetLauncher.create(this.contextProvider, this.publishableKeyProvider, this.confirmProvider, this.apiVersionProvider, this.paymentConfigProvider));
            this.lifecycleProvider = ProviderUtils.provider(LifecycleHelperFactory.create(productUsageModule));
        }

        /**
         * Creates a new options object on each call from the app info holder and the enabled flag.
         */
        public RequestOptionsHolder getRequestOptions() {
            return RequestOptionsFactory.provide(this.analyticsSource, this.enabled);
        }

        /**
         * Asks the ProductUsageHolder given at construction, passing the stored context.
         */
        public boolean isAppReady() {
            return this.appInfoProvider.isAppReady(this.context);
        }

        public PaymentAnalyticsRequestFactory createAnalyticsFactory() {
            return new PaymentAnalyticsRequestFactory(this.context, this.isReadyCallback, this.publishableKeys);
        }

        /**
         * Each call assembles a new request object together with a new analytics factory, network
         * client and request options.
         */
        public com.stripe.android.networking.a createApiRequest() {
            return new com.stripe.android.networking.a(this.context, this.isReadyCallback, LoggerModuleFactory.provide(this.networkingComponent), WorkerContextFactory.provide(this.repositoryProvider), this.publishableKeys, this.createAnalyticsFactory(), this.createNetworkClient(), this.getRequestOptions());
        }
    }

    /**
     * Child component for one view model; it holds the parent, the enabled flag, a saved-state
     * value and one provider built from two parent providers.
     */
    public static final class ViewModelComponentImpl implements ViewModelComponent {
        public dagger.internal.Provider launcherProvider;
        public final ViewModelComponentImpl self = this;
        public final PaymentLauncherComponentImpl parent;
        public final Boolean enabled;
        public final androidx.lifecycle.t savedStateHandle;

        public ViewModelComponentImpl(PaymentLauncherComponentImpl parent, Boolean enabled, androidx.lifecycle.t savedStateHandle) {
            this.parent = parent;
            this.enabled = enabled;
            this.savedStateHandle = savedStateHandle;
            this.initProvider(enabled, savedStateHandle);
        }

        @Override
        public PaymentLauncherViewModel getViewModel() {
            // Every call yields a new view model with new request, client and analytics objects.
            // The parent's launcher, view-model and lifecycle providers are called with get, and
            // the retrieve and payment-sheet providers are passed wrapped in ProviderUtils.lazy.
            return new PaymentLauncherViewModel(this.enabled, this.parent.createApiRequest(), (PaymentLauncherHelper) this.parent.launcherProvider.get(), (PaymentFlowHelper) this.parent.viewModelProvider.get(), this.launcherProvider, ProviderUtils.lazy(this.parent.retrieveProvider), ProviderUtils.lazy(this.parent.paymentSheetProvider), this.parent.createNetworkClient(), this.parent.createAnalyticsFactory(), ProviderHolder.provide(this.parent.repositoryProvider), this.savedStateHandle, this.parent.isAppReady(), (LifecycleHelper) this.parent.lifecycleProvider.get());
        }

        public final void initProvider(Boolean enabled, androidx.lifecycle.t savedStateHandle) {
            PaymentLauncherComponentImpl component = this.parent;
            // Built from the parent's publishableKeyProvider and uiContextProvider, which the
            // parent's initProviders must already have set.
            this.launcherProvider = com.stripe.android.core.networking.f.a(component.publishableKeyProvider, component.uiContextProvider);
        }
    }

    /**
     * Factory handed out by viewModelComponentFactory; every child it creates shares the one
     * parent given here.
     */
    public static final class ViewModelBuilder implements ViewModelComponent.Factory {
        public final PaymentLauncherComponentImpl impl;

        public ViewModelBuilder(PaymentLauncherComponentImpl impl) {
            this.impl = impl;
        }

        @Override
        public ViewModelComponent create(boolean enabled, androidx.lifecycle.t savedStateHandle) {
            // Rejects a null saved-state value before the child is built.
            dagger.internal.Preconditions.checkNotNull(enabled);
            dagger.internal.Preconditions.checkNotNull(savedStateHandle);
            return new ViewModelComponentImpl(this.impl, enabled, savedStateHandle);
        }
    }
}
