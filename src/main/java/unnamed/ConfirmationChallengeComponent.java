/*
 * Builds, by hand, the object graph for an intent confirmation challenge. Factory.create checks
 * its two inputs and wraps fresh module objects in a Component. The constructor stores those
 * objects and sets up three providers, and getViewModel assembles its result from the create
 * methods. Each create method builds new objects on every call instead of reusing them, so one
 * getViewModel call makes several separate request executors, analytics request factories and
 * confirmation APIs. Only the three provider fields are set up once per component. The constructor
 * calls initDependencies last, so the providers exist before any create method reads them.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmationChallengeComponent {

    /**
     * Returns a new, stateless Factory on each call; the caller then passes it the Context and
     * args.
     */
    public static ChallengeComponent.Factory factory() {
        return new Factory();
    }

    public static final class Component implements ChallengeComponent {

        public final Component self;

        /**
         * Filled by initDependencies; createChallengeViewModel reads its value and casts it to
         * LifecycleHelper, so the provider must yield that type.
         */
        public dagger.internal.Provider jobScope;

        public dagger.internal.Provider stripeRepository;

        /**
         * Built from networkDeps and stripeRepository; both Function0 suppliers used for request
         * options and analytics are derived from it.
         */
        public dagger.internal.Provider uiScope;

        public final IntentConfirmationChallengeArgs args;

        public final JsonModule networkDeps;
        public final DnsModule keyDeps;
        public final CoroutineDispatchers apiDeps;

        public final AppInfoHolder analyticsDeps;
        public final Context appContext;

        @Override
        public com.stripe.android.challenge.confirmation.e getViewModel() {
            // Every argument here is created anew, so createConfirmationApi runs twice, once
            // directly and once inside createConfirmationRepository, and yields two distinct
            // instances.
            return new com.stripe.android.challenge.confirmation.e(
                    this.args,
                    createConfirmationRepository(),
                    ProviderHolder.provide(this.apiDeps),
                    createChallengeViewModel(),
                    ChallengeStatusProvider.provide(),
                    createAnalyticsRequestExecutor(),
                    createConfirmationApi(),
                    createApiRequestOptions(),
                    ChallengeClockProvider.provide(),
                    createDispatcher());
        }

        public com.stripe.android.core.networking.h createRequestExecutor() {
            // Pairs a new dispatcher holder with the IO context from apiDeps, so each call gives a
            // separate executor.
            return new com.stripe.android.core.networking.h(createDispatcher(), IoContextFactory.provide(this.apiDeps));
        }

        public com.stripe.android.challenge.confirmation.b createConfirmationRepository() {
            return new com.stripe.android.challenge.confirmation.b(
                    new ConfirmationParamsMapper(),
                    new ConfirmationResultMapper(),
                    this.args,
                    createConfirmationApi());
        }

        public ChallengeReporter createChallengeViewModel() {
            return new ChallengeReporter(
                    createRequestExecutor(),
                    createAnalyticsRequestFactory(),
                    (LifecycleHelper) jobScope.get());
        }

        public final void initDependencies(
                AppInfoHolder analyticsDeps,
                CoroutineDispatchers apiDeps,
                DnsModule keyDeps,
                JsonModule networkDeps,
                Context appContext,
                IntentConfirmationChallengeArgs args) {
            // Of its parameters, only appContext and networkDeps are used; the create methods read
            // the other dependencies from fields. stripeRepository is assigned first because
            // uiScope is built from it.
            this.stripeRepository = ApplicationHandleFactory.create(appContext);
            this.uiScope = RetrofitFactory.create(networkDeps, this.stripeRepository);
            this.jobScope = ProviderUtils.provider(JobScopeFactory.create());
        }

        public RequestOptionsHolder createDispatcher() {
            return RequestOptionsFactory.provide(this.analyticsDeps, DispatcherModule.INSTANCE.provide());
        }

        public Function0 createPublishableKeyProvider() {
            return AccountProviderFactory.provide(this.networkDeps, this.uiScope);
        }

        public Function0 createStripeAccountIdProvider() {
            return ProvidedFunctionFactory.provide(this.networkDeps, this.uiScope);
        }

        public Set createProductUsage() {
            return ProductUsageProvider.provide(this.args);
        }

        public ApiRequest.Options createApiRequestOptions() {
            // Pairs two Function0 suppliers, both derived from networkDeps and uiScope.
            return new ApiRequest.Options(createPublishableKeyProvider(), createStripeAccountIdProvider());
        }

        public PaymentAnalyticsRequestFactory createAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(
                    this.appContext, createPublishableKeyProvider(), createProductUsage());
        }

        public ConfirmationApi createConfirmationApi() {
            return new ConfirmationApi(createRequestExecutor(), createAnalyticsRequestFactory());
        }

        public com.stripe.android.networking.a createAnalyticsRequestExecutor() {
            // Gets its own analytics request factory and request executor, separate from the ones
            // inside createConfirmationApi.
            return new com.stripe.android.networking.a(
                    this.appContext,
                    createPublishableKeyProvider(),
                    ChallengeLoggerFactory.provide(this.keyDeps),
                    IoContextFactory.provide(this.apiDeps),
                    createProductUsage(),
                    createAnalyticsRequestFactory(),
                    createRequestExecutor(),
                    createDispatcher());
        }

        public Component(
                AppInfoHolder analyticsRequestFactoryParams,
                CoroutineDispatchers membershipModule,
                DnsModule screenHelperModule,
                JsonModule socialModule,
                Context appContext,
                IntentConfirmationChallengeArgs args) {
            this.self = this;
            this.args = args;
            // Parameter names differ from the fields they fill, and the mapping goes by type:
            // AppInfoHolder to analyticsDeps, CoroutineDispatchers to apiDeps, DnsModule to
            // keyDeps, JsonModule to networkDeps.
            this.analyticsDeps = analyticsRequestFactoryParams;
            this.apiDeps = membershipModule;
            this.appContext = appContext;
            this.networkDeps = socialModule;
            this.keyDeps = screenHelperModule;

            initDependencies(
                    analyticsRequestFactoryParams,
                    membershipModule,
                    screenHelperModule,
                    socialModule,
                    appContext,
                    args);
        }
    }

    public static final class Factory implements ChallengeComponent.Factory {

        @Override
        public ChallengeComponent create(Context appContext, IntentConfirmationChallengeArgs args) {
            // A null appContext or args fails here, before any module object is built.
            dagger.internal.Preconditions.checkNotNull(appContext);
            dagger.internal.Preconditions.checkNotNull(args);
            // Each component gets its own new module instances, so components made by the same
            // factory share nothing.
            return new Component(new AppInfoHolder(),
                    new CoroutineDispatchers(),
                    new DnsModule(),
                    new JsonModule(),
                    appContext,
                    args);
        }

        public Factory() {}
    }
}
