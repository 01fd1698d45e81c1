package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new PassiveChallengeConfirmation on every get(), calling each provider again.
 */
public final class PassiveChallengeConfirmationFactory implements Provider2 {
    public final Provider3 clientProvider;

    public final Provider3 configProvider;

    public final Provider3 callbackProvider;

    public final Provider3 pluginsProvider;

    public final Provider3 dispatcherProvider;

    public PassiveChallengeConfirmationFactory(Provider3 clientProvider, Provider3 configProvider,
            Provider3 callbackProvider, Provider3 pluginsProvider,
            Provider3 dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.callbackProvider = callbackProvider;
        this.pluginsProvider = pluginsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public PassiveChallengeConfirmation get() {
        // The provider names do not match what they must supply. clientProvider supplies
        // AnalyticsReporter, configProvider ChallengeLauncher, callbackProvider Function0,
        // pluginsProvider Set, and dispatcherProvider ConfirmationEligibility. Any other type
        // throws ClassCastException here.
        return createPassiveChallengeConfirmation((AnalyticsReporter) clientProvider.get(), (ChallengeLauncher) configProvider.get(), (Function0) callbackProvider.get(), (Set) pluginsProvider.get(), (ConfirmationEligibility) dispatcherProvider.get());
    }

    public static PassiveChallengeConfirmationFactory create(Provider3 clientProvider,
            Provider3 configProvider, Provider3 callbackProvider,
            Provider3 pluginsProvider, Provider3 dispatcherProvider) {
        return new PassiveChallengeConfirmationFactory(clientProvider, configProvider, callbackProvider, pluginsProvider, dispatcherProvider);
    }

    public static PassiveChallengeConfirmation createPassiveChallengeConfirmation(AnalyticsReporter client, ChallengeLauncher configLoader,
                                                  Function0 callback, Set plugins, ConfirmationEligibility dispatcher) {
        return new PassiveChallengeConfirmation(client, configLoader, callback, plugins, dispatcher);
    }
}
