// Stand-in for Stripe's DefaultErrorReporterComponent and its Factory as a newer release has them (the served
// 20.47.3 has the component with a Builder instead); the copied code names them under these names. Only the called members.
package unnamed;

import android.content.Context;

import com.stripe.android.payments.core.analytics.ErrorReporter;

import java.util.Set;

public interface AnalyticsComponentBuilder {
    /** The component's error reporter. */
    ErrorReporter a();

    interface AnalyticsComponentFactoryBase {
        /** Builds the component for a context and the product-usage tokens. */
        AnalyticsComponentBuilder a(Context context, Set productUsage);
    }
}
