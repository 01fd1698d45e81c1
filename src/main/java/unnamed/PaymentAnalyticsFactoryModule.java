/*
 * Wires Stripe error reporting by hand. createFactory returns a factory whose a(context,
 * productUsage) checks both for null and builds an AnalyticsComponent. Each call to the
 * component's a() builds a new RealErrorReporter. That reporter gets a new
 * DefaultAnalyticsRequestExecutor and a new PaymentAnalyticsRequestFactory, and the factory in
 * turn gets the context, a publishable-key supplier and the product-usage set. Nothing is cached
 * between calls.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class PaymentAnalyticsFactoryModule
{
	public static AnalyticsComponentBuilder.AnalyticsComponentFactoryBase createFactory()
	{
		return new AnalyticsComponentFactory();
	}

	public static final class AnalyticsComponentFactory implements AnalyticsComponentBuilder.AnalyticsComponentFactoryBase
	{
		@Override
		public AnalyticsComponentBuilder a(Context context, Set productUsage)
		{
			// Checking here means a null fails when the component is created, not later when a
			// reporter is built.
			dagger.internal.Preconditions.checkNotNull(context);
			dagger.internal.Preconditions.checkNotNull(productUsage);
			return new AnalyticsComponent(context, productUsage);
		}
	}

	public static final class AnalyticsComponent implements AnalyticsComponentBuilder
	{
		public final AnalyticsComponent selfReference = this;

		public final Set	productUsage;
		public final Context				context;

		public AnalyticsComponent(Context _context, Set _productUsage)
		{
			context = _context;
			productUsage = _productUsage;
		}

		@Override
		public com.stripe.android.payments.core.analytics.ErrorReporter a()
		{
			return createAnalyticsTracker();
		}

		/**
		 * A new client from the module's logger and IO context on every call.
		 */
		public com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor createApiClient()
		{
			return new com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor(com.stripe.android.payments.core.analytics.DefaultErrorReporterModule_Companion_ProvideLoggerFactory.provideLogger(), com.stripe.android.payments.core.analytics.DefaultErrorReporterModule_Companion_ProvideIoContextFactory.provideIoContext());
		}

		public Function0	createAppInfoSupplier()
		{
			return com.stripe.android.payments.core.analytics.DefaultErrorReporterModule_Companion_ProvidePublishableKeyFactory.providePublishableKey(context);
		}

		public PaymentAnalyticsRequestFactory createRequestFactory()
		{
			// The component keeps the same productUsage set and passes it to every request factory
			// it builds.
			return new PaymentAnalyticsRequestFactory(context, createAppInfoSupplier(), productUsage);
		}

		public com.stripe.android.payments.core.analytics.RealErrorReporter createAnalyticsTracker()
		{
			return new com.stripe.android.payments.core.analytics.RealErrorReporter(createApiClient(), createRequestFactory());
		}
	}
}
