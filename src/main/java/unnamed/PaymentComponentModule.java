/*
 * Wires payment analytics and polling objects together by hand. factory() returns a
 * ComponentFactory, whose create rejects null arguments and builds a PaymentComponent from new
 * module objects. The component sets up three provider handles once, in initialize, and builds
 * every other object anew on each call. pollingComponentFactory hands out factories bound to the
 * same PaymentComponent. Each PollingComponent they create builds its view model from the parent's
 * createPaymentHelper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class PaymentComponentModule {

	public static ComponentBuilderContract.ComponentFactoryContract factory() {

		// The marker argument is unused; that constructor just delegates to the no-argument one.
		return new ComponentFactory(null);

	}

	public static final class ComponentFactory implements ComponentBuilderContract.ComponentFactoryContract {

		public ComponentFactory(ConstructorMarker marker) {

			this();

		}

		@Override
		public ComponentBuilderContract create(Application application,
											   PaymentConfig.Builder mComponent,
											   CoroutineDispatcher mDispatcher) {

			// Throws NullPointerException for a null argument before any object is built.
			dagger.internal.Preconditions.checkNotNull(application);
			dagger.internal.Preconditions.checkNotNull(mComponent);
			dagger.internal.Preconditions.checkNotNull(mDispatcher);

			// The argument order matches PaymentComponent's constructor: CoroutineDispatchers
			// first, then JsonModule, DnsModule and AppInfoHolder.
			return new PaymentComponent(new CoroutineDispatchers(), new JsonModule(), new DnsModule(), new AppInfoHolder(), application, mComponent, mDispatcher);

		}

		public ComponentFactory() {}

	}

	public static final class PaymentComponent implements ComponentBuilderContract {

		public final Application application;

		public final JsonModule jsonModule;

		public final DnsModule networkModule;

		public final CoroutineDispatchers appInfoModule;

		public final AppInfoHolder dnsModule;

		/**
		 * The three handles are not final. They stay null until initialize runs at the end of the
		 * constructor.
		 */
		public dagger.internal.Provider applicationHandle;

		public dagger.internal.Provider retryHandle;

		public dagger.internal.Provider contextHandle;

		public final PaymentConfig.Builder paymentConfigProvider;

		public final CoroutineDispatcher ioDispatcher;

		public final PaymentComponent self = this;

		@Override
		public PollingComponentContract.PollingComponentFactoryContract pollingComponentFactory() {

			return new PollingComponentFactory(self, null);

		}

		public PaymentComponent(CoroutineDispatchers appInfoModule, JsonModule jsonModule, DnsModule networkModule, AppInfoHolder dnsModule, Application application, PaymentConfig.Builder mComponent, CoroutineDispatcher mDispatcher) {

			this.application = application;
			this.jsonModule = jsonModule;
			this.networkModule = networkModule;
			this.appInfoModule = appInfoModule;
			this.dnsModule = dnsModule;
			this.paymentConfigProvider = mComponent;
			this.ioDispatcher = mDispatcher;

			// initialize runs only after every final field is assigned, so the handles can rely on
			// those fields.
			this.initialize(appInfoModule, jsonModule, networkModule, dnsModule, application, mComponent, mDispatcher);

		}

		public Context getApplicationContext() {

			return ContextHandleFactory.provideContext(this.application);

		}

		public com.stripe.android.core.networking.h provideApiRequestor() {

			// A new instance is built on every call, so callers do not share it.
			return new com.stripe.android.core.networking.h(this.provideLogger(), DelegateFactory.provide(appInfoModule));

		}

		public PaymentHelper createPaymentHelper() {

			// retryHandle is passed as the provider object itself, not as a value taken from it.
			return new PaymentHelper(this.createAnalyticsRequestExecutor(), retryHandle, this.paymentConfigProvider, this.ioDispatcher);

		}

		public final void initialize(CoroutineDispatchers appInfoModule, JsonModule jsonModule, DnsModule networkModule, AppInfoHolder dnsModule, Application application, PaymentConfig.Builder mComponent, CoroutineDispatcher mDispatcher) {

			// The order matters: contextHandle is built from applicationHandle, and retryHandle
			// from contextHandle. Moving a line earlier would pass a still-null handle.
			applicationHandle = ApplicationHandleFactory.create(application);
			contextHandle = ContextHandleFactory.create(applicationHandle);
			retryHandle = RetrofitFactory.create(jsonModule, contextHandle);

		}

		public RequestOptionsHolder provideLogger() {

			return RequestOptionsFactory.provide(dnsModule, WheelPickerKt.Holder.get());

		}

		public Function0 provideAccountProvider() {

			return AccountProviderFactory.provide(jsonModule, retryHandle);

		}

		public PaymentAnalyticsRequestFactory createPaymentAnalyticsRequestFactory() {

			return new PaymentAnalyticsRequestFactory(this.getApplicationContext(), this.provideAccountProvider(), WorkDispatchers.provide());

		}

		public com.stripe.android.networking.a createAnalyticsRequestExecutor() {

			// Each call builds a fresh graph. getApplicationContext and provideAccountProvider
			// each run twice (once directly and once inside createPaymentAnalyticsRequestFactory),
			// and provideLogger also runs twice.
			return new com.stripe.android.networking.a(this.getApplicationContext(), this.provideAccountProvider(), LoggerFactory.provide(networkModule), DelegateFactory.provide(appInfoModule), WorkDispatchers.provide(), this.createPaymentAnalyticsRequestFactory(), this.provideApiRequestor(), this.provideLogger());

		}

	}

	public static final class PollingComponent implements PollingComponentContract {

		public final PollingComponent self = this;

		public final PaymentComponent parent;

		public final com.stripe.android.paymentsheet.paymentdatacollection.polling.b.e pollingArgs;

		public final androidx.lifecycle.t lifecycleOwner;

		@Override
		public com.stripe.android.paymentsheet.paymentdatacollection.polling.b createViewModel() {

			// Each call builds a new view model. createPaymentHelper in turn builds a new
			// analytics executor, so nothing is shared between calls.
			return new com.stripe.android.paymentsheet.paymentdatacollection.polling.b(this.pollingArgs, this.parent.createPaymentHelper(), new PollingDelayProvider(), this.lifecycleOwner);

		}

		public PollingComponent(PaymentComponent parent, androidx.lifecycle.t lifecycleOwner, com.stripe.android.paymentsheet.paymentdatacollection.polling.b.e pollingArgs) {

			this.parent = parent;
			this.pollingArgs = pollingArgs;
			this.lifecycleOwner = lifecycleOwner;

		}

	}

	public static final class PollingComponentFactory implements PollingComponentContract.PollingComponentFactoryContract {

		public final PaymentComponent parent;

		@Override
		public PollingComponentContract create(androidx.lifecycle.t lifecycleOwner, com.stripe.android.paymentsheet.paymentdatacollection.polling.b.e pollingArgs) {

			// Both arguments are checked before the component is created, so a null never reaches
			// the constructor.
			dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
			dagger.internal.Preconditions.checkNotNull(pollingArgs);

			return new PollingComponent(parent, lifecycleOwner, pollingArgs);

		}

		public PollingComponentFactory(PaymentComponent parent) {

			this.parent = parent;

		}

		public PollingComponentFactory(PaymentComponent parent, ConstructorMarker marker) {

			// The marker is ignored; this constructor only delegates to the single-argument one.
			this(parent);

		}

	}
}
