/*
 * Builds the object graph behind a Google Pay payment-method launcher view model. createFactory
 * returns a ComponentFactory, whose create checks each argument against null and builds a
 * LauncherComponent. That component stores its raw inputs and then lets initialize wire a chain of
 * providers, several of them passed through ProviderUtils.memoize. subcomponentFactory returns a
 * factory for LauncherSubcomponent, which adds the launcher args and a lifecycle owner. Each
 * viewModel call reads the parent's client, JSON factory and launcher factory providers and builds
 * a fresh analytics requester, so all subcomponents of one LauncherComponent share that
 * component's providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.CardBrandFilter;
import com.stripe.android.CardFundingFilter;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class GooglePayLauncherFactories {
  public static PaymentMethodLauncherComponent.Factory createFactory() {
    return new ComponentFactory();
  }

  /**
   * The entry point that turns caller inputs into a LauncherComponent.
   */
  public static final class ComponentFactory implements PaymentMethodLauncherComponent.Factory {
    @Override
    public PaymentMethodLauncherComponent create(Context ctx, boolean isLive,
        Function0 publishableKeyProvider,
        Function0 stripeAccountIdProvider, Set allowedCountries,
        GooglePayPaymentMethodLauncher.Config config,
        CardBrandFilter cardBrandFilter, CardFundingFilter cardFundingFilter) {
      dagger.internal.Preconditions.checkNotNull(ctx);
      dagger.internal.Preconditions.checkNotNull(isLive);
      dagger.internal.Preconditions.checkNotNull(publishableKeyProvider);
      dagger.internal.Preconditions.checkNotNull(stripeAccountIdProvider);
      dagger.internal.Preconditions.checkNotNull(allowedCountries);
      dagger.internal.Preconditions.checkNotNull(config);
      dagger.internal.Preconditions.checkNotNull(cardBrandFilter);
      dagger.internal.Preconditions.checkNotNull(cardFundingFilter);
      // New DnsModule, CoroutineDispatchers and AppInfoHolder instances are created for each
      // component, ahead of the caller's values.
      return new LauncherComponent(new DnsModule(), new CoroutineDispatchers(), new AppInfoHolder(), ctx, isLive, publishableKeyProvider, stripeAccountIdProvider, allowedCountries, config, cardBrandFilter, cardFundingFilter);
    }
  }

  /**
   * Raw inputs back the objects built directly by the create methods; the provider fields build
   * everything else.
   */
  public static final class LauncherComponent implements PaymentMethodLauncherComponent {
    public dagger.internal.Provider contextProvider;

    public dagger.internal.Provider configProvider;

    public dagger.internal.Provider keyProvider;

    public dagger.internal.Provider sharedPrefsProvider;

    public dagger.internal.Provider clientProvider;

    public dagger.internal.Provider functionProvider;

    public dagger.internal.Provider function1Provider;

    public dagger.internal.Provider filterProvider;

    public dagger.internal.Provider fundingFilterProvider;

    public dagger.internal.Provider jsonFactoryProvider;

    public dagger.internal.Provider booleanProvider;

    public dagger.internal.Provider requestOptionsProvider;

    public dagger.internal.Provider connectionHelper;

    public dagger.internal.Provider requestHelper;

    public dagger.internal.Provider setProvider;

    public dagger.internal.Provider launcherProvider;

    public dagger.internal.Provider launcherHelper;

    public dagger.internal.Provider analyticsProvider;

    public dagger.internal.Provider analyticsFactoryProvider;

    public dagger.internal.Provider launcherFactoryProvider;

    /**
     * Handed to each subcomponent factory so that all of them share this component's providers.
     */
    public final LauncherComponent self = this;

    public final DnsModule workContext;

    public final Context appContext;

    public final Boolean isTestMode;

    public final Function0 publishableKeyProvider;

    public final Function0 stripeAccountIdProvider;

    public final CoroutineDispatchers connectionFactory;

    public final AppInfoHolder requestFactoryHelper;

    public final Set allowedCountries;

    /**
     * Evaluated on every call; createPaymentAnalyticsRequester uses it twice, once directly and
     * once through createStripeApiRequester.
     */
    public RequestOptionsHolder createApiRequestOptions() {
      return RequestOptionsFactory.provide(requestFactoryHelper, isTestMode);
    }

    public PaymentAnalyticsRequestFactory createAnalyticsRequestFactory() {
      return new PaymentAnalyticsRequestFactory(appContext, publishableKeyProvider, allowedCountries);
    }

    /**
     * Combines the request options with a dispatcher taken from connectionFactory.
     */
    public com.stripe.android.core.networking.h createStripeApiRequester() {
      return new com.stripe.android.core.networking.h(createApiRequestOptions(), DispatcherFactory.provide(connectionFactory));
    }

    /**
     * Not cached: each call builds a new requester along with its own analytics request factory
     * and API requester.
     */
    public com.stripe.android.networking.a createPaymentAnalyticsRequester() {
      return new com.stripe.android.networking.a(appContext, publishableKeyProvider, LoggerFactory.provide(workContext), DispatcherFactory.provide(connectionFactory), allowedCountries, createAnalyticsRequestFactory(), createStripeApiRequester(), createApiRequestOptions());
    }

    /**
     * The assignments follow their dependencies: each provider is created before any provider that
     * takes it as input, for example contextProvider before keyProvider before
     * sharedPrefsProvider.
     */
    public final void initialize(final DnsModule workContextParam, final CoroutineDispatchers connectionFactoryParam,
        final AppInfoHolder requestFactoryHelperParam, final Context contextParam,
        final Boolean isTestModeParam, final Function0 publishableKeyProviderParam,
        final Function0 stripeAccountIdProviderParam, final Set allowedCountriesParam,
        final GooglePayPaymentMethodLauncher.Config configParam,
        final CardBrandFilter cardBrandFilterParam,
        final CardFundingFilter cardFundingFilterParam) {
      // Each plain input is turned into a provider so that it can feed the factory calls below.
      this.contextProvider = ApplicationHandleFactory.create(contextParam);
      this.configProvider = ApplicationHandleFactory.create(configParam);
      this.keyProvider = LauncherContextFactory.create(contextProvider);
      this.sharedPrefsProvider = ProviderUtils.memoize(keyProvider);
      // The client depends on the config and on the memoized shared-prefs provider, so it can only
      // be built after both.
      this.clientProvider = ProviderUtils.memoize(GooglePayClientFactory.create(configProvider, sharedPrefsProvider));
      this.functionProvider = ApplicationHandleFactory.create(publishableKeyProviderParam);
      this.function1Provider = ApplicationHandleFactory.create(stripeAccountIdProviderParam);
      this.filterProvider = ApplicationHandleFactory.create(cardBrandFilterParam);
      this.fundingFilterProvider = ApplicationHandleFactory.create(cardFundingFilterParam);
      // The cast succeeds only if fundingFilterProvider's object is also a dagger.internal.Provider; otherwise
      // this throws ClassCastException during construction.
      this.jsonFactoryProvider = ProviderUtils.memoize(JsonFactoryProvider.create(functionProvider, function1Provider, configProvider, filterProvider, (dagger.internal.Provider) fundingFilterProvider));
      this.booleanProvider = ApplicationHandleFactory.create(isTestModeParam);
      // Takes the same two inputs as createApiRequestOptions, requestFactoryHelper and the
      // test-mode flag, but in provider form.
      this.requestOptionsProvider = RequestOptionsFactory.create(requestFactoryHelperParam, booleanProvider);
      this.connectionHelper = DispatcherFactory.create(connectionFactoryParam);
      this.requestHelper = ConfirmationStatusFactory.create(requestOptionsProvider, (DispatcherFactory) connectionHelper);
      this.setProvider = ApplicationHandleFactory.create(allowedCountriesParam);
      // The launcher provider is built from the context, the publishable key supplier and the
      // allowed-country set.
      this.launcherProvider = PaymentAnalyticsRequestFactoryProvider.create(contextProvider, functionProvider, (dagger.internal.Provider) setProvider);
      this.launcherHelper = ProviderUtils.memoize(launcherProvider);
      // Combines the request helper with the memoized launcher provider; the result is memoized on
      // the next line.
      this.analyticsProvider = ApiRequestFactory.create(requestHelper, launcherHelper);
      this.analyticsFactoryProvider = ProviderUtils.memoize(analyticsProvider);
      // The final factory combines the context, config, request options, analytics and both card
      // filters.
      this.launcherFactoryProvider = ProviderUtils.memoize(com.stripe.android.googlepaylauncher.d.a(contextProvider, configProvider, requestOptionsProvider, analyticsFactoryProvider, filterProvider, fundingFilterProvider));
    }

    public LauncherComponent(final DnsModule workContextParam,
        final CoroutineDispatchers connectionFactoryParam,
        final AppInfoHolder requestFactoryHelperParam, final Context contextParam,
        final Boolean isTestModeParam, final Function0 publishableKeyProviderParam,
        final Function0 stripeAccountIdProviderParam, final Set allowedCountriesParam,
        final GooglePayPaymentMethodLauncher.Config configParam,
        final CardBrandFilter cardBrandFilterParam,
        final CardFundingFilter cardFundingFilterParam) {
      this.workContext = workContextParam;
      this.appContext = contextParam;
      this.publishableKeyProvider = publishableKeyProviderParam;
      this.stripeAccountIdProvider = stripeAccountIdProviderParam;
      this.connectionFactory = connectionFactoryParam;
      this.allowedCountries = allowedCountriesParam;
      this.requestFactoryHelper = requestFactoryHelperParam;
      this.isTestMode = isTestModeParam;
      // The fields are set before the provider graph is wired; the create methods above read those
      // fields later.
      initialize(workContextParam, connectionFactoryParam, requestFactoryHelperParam, contextParam, isTestModeParam, publishableKeyProviderParam, stripeAccountIdProviderParam, allowedCountriesParam, configParam, cardBrandFilterParam, cardFundingFilterParam);
    }

    @Override
    public LauncherViewModelComponent.Factory subcomponentFactory() {
      // Each call returns a new factory bound to this same component.
      return new LauncherSubcomponentFactory(self);
    }
  }

  public static final class LauncherSubcomponentFactory implements LauncherViewModelComponent.Factory {
    public final LauncherComponent component;

    @Override
    public LauncherViewModelComponent create(GooglePayPaymentMethodLauncherContractV2.Args arg,
        androidx.lifecycle.t lifecycleOwner) {
      dagger.internal.Preconditions.checkNotNull(arg);
      dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
      // Each call makes a new subcomponent for the given args and lifecycle owner.
      return new LauncherSubcomponent(component, arg, lifecycleOwner);
    }

    public LauncherSubcomponentFactory(final LauncherComponent componentParam) {
      this.component = componentParam;
    }
  }

  public static final class LauncherSubcomponent implements LauncherViewModelComponent {
    public final LauncherComponent component;

    public final LauncherSubcomponent self = this;

    public final GooglePayPaymentMethodLauncherContractV2.Args args;

    public final androidx.lifecycle.t lifecycleOwner;

    public ApiRequest.Options createApiOptions() {
      // Built on every call from the parent's two key suppliers.
      return new ApiRequest.Options(component.publishableKeyProvider, component.stripeAccountIdProvider);
    }

    @Override
    public com.stripe.android.googlepaylauncher.g viewModel() {
      // Builds a new view model on each call: three objects come from the parent's providers and
      // are cast, while the options and the analytics requester are built fresh.
      return new com.stripe.android.googlepaylauncher.g(component.appContext, ((PaymentsClient) (component.clientProvider.get())), createApiOptions(), args, component.createPaymentAnalyticsRequester(), ((GooglePayJsonFactory) (component.jsonFactoryProvider.get())), ((com.stripe.android.googlepaylauncher.i) (component.launcherFactoryProvider.get())), lifecycleOwner);
    }

    public LauncherSubcomponent(final LauncherComponent componentParam,
        final GooglePayPaymentMethodLauncherContractV2.Args argsParam,
        final androidx.lifecycle.t lifecycleOwnerParam) {
      this.component = componentParam;
      this.args = argsParam;
      this.lifecycleOwner = lifecycleOwnerParam;
    }
  }
}
