/*
 * Dagger provider that builds a new PassiveChallengeConfirmation on each get() from five
 * providers. Each provider's value is cast to the matching constructor parameter. The static
 * helpers create either the factory or the object directly.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class PassiveChallengeConfirmationFactory implements dagger.internal.Provider {
    /**
     * Field names do not match what get() casts them to: clientProvider supplies the
     * AnalyticsReporter, configProvider the ChallengeLauncher, callbackProvider the Function0,
     * pluginsProvider the Set and dispatcherProvider the ConfirmationEligibility.
     */
    public final dagger.internal.Provider clientProvider;

    public final dagger.internal.Provider configProvider;

    public final dagger.internal.Provider callbackProvider;

    public final dagger.internal.Provider pluginsProvider;

    public final dagger.internal.Provider dispatcherProvider;

    public PassiveChallengeConfirmationFactory(dagger.internal.Provider clientProvider, dagger.internal.Provider configProvider,
            dagger.internal.Provider callbackProvider, dagger.internal.Provider pluginsProvider,
            dagger.internal.Provider dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.callbackProvider = callbackProvider;
        this.pluginsProvider = pluginsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public PassiveChallengeConfirmation get() {
        // The providers are read in constructor order on every call. A value of the wrong type
        // fails here with ClassCastException. The Set cast is unchecked, so its element type is
        // not verified.
        return createPassiveChallengeConfirmation((AnalyticsReporter) clientProvider.get(), (ChallengeLauncher) configProvider.get(), (Function0) callbackProvider.get(), (Set) pluginsProvider.get(), (ConfirmationEligibility) dispatcherProvider.get());
    }

    public static PassiveChallengeConfirmationFactory create(dagger.internal.Provider clientProvider,
            dagger.internal.Provider configProvider, dagger.internal.Provider callbackProvider,
            dagger.internal.Provider pluginsProvider, dagger.internal.Provider dispatcherProvider) {
        return new PassiveChallengeConfirmationFactory(clientProvider, configProvider, callbackProvider, pluginsProvider, dispatcherProvider);
    }

    /**
     * Arguments are passed on in the same order the constructor declares them.
     */
    public static PassiveChallengeConfirmation createPassiveChallengeConfirmation(AnalyticsReporter client, ChallengeLauncher configLoader,
                                                  Function0 callback, Set plugins, ConfirmationEligibility dispatcher) {
        return new PassiveChallengeConfirmation(client, configLoader, callback, plugins, dispatcher);
    }
}
