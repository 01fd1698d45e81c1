/*
 * Acts as an injection provider that builds a com.stripe.android.paymentsheet.state.e. Each get
 * call resolves the dependency, mode and args providers afresh, so every call builds a new
 * instance from current values. The state provider is passed as the provider itself, unresolved.
 * The static createState builds the same object directly from resolved values, without the
 * providers.
 */
package unnamed;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class PaymentSheetStateFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider argsProvider;
    public final dagger.internal.Provider dependencyProvider;
    public final dagger.internal.Provider modeProvider;
    public final dagger.internal.Provider stateProvider;

    public PaymentSheetStateFactory(dagger.internal.Provider dependencyProvider, dagger.internal.Provider modeProvider, dagger.internal.Provider stateProvider, dagger.internal.Provider argsProvider) {
        this.dependencyProvider = dependencyProvider;
        this.modeProvider = modeProvider;
        this.stateProvider = stateProvider;
        this.argsProvider = argsProvider;
    }

    public static PaymentSheetStateFactory create(dagger.internal.Provider dependencyProvider, dagger.internal.Provider modeProvider, dagger.internal.Provider stateProvider, dagger.internal.Provider argsProvider) {
        return new PaymentSheetStateFactory(dependencyProvider, modeProvider, stateProvider, argsProvider);
    }

    public static com.stripe.android.paymentsheet.state.e createState(StateDependency dependency, EventReporter.Mode mode, javax.inject.Provider stateProvider, StateArguments.Value args) {
        return new com.stripe.android.paymentsheet.state.e(dependency, mode, stateProvider, args);
    }

    @Override
    public com.stripe.android.paymentsheet.state.e get() {
        // Each cast assumes its provider yields the matching type. A mismatch fails here with
        // ClassCastException.
        return createState((StateDependency) this.dependencyProvider.get(), (EventReporter.Mode) this.modeProvider.get(), this.stateProvider, (StateArguments.Value) this.argsProvider.get());
    }
}
