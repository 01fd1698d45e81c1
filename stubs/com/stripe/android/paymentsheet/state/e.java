// Stand-in for Stripe's obfuscated paymentsheet.state.e (payment sheet state holder; no release has this name).
package com.stripe.android.paymentsheet.state;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public class e {
    public e(unnamed.StateDependency dependency, EventReporter.Mode mode, javax.inject.Provider stateProvider, unnamed.StateArguments.Value args) {}
}
