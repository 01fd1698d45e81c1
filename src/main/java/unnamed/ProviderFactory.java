package unnamed;

/**
 * Builds a Dependency around the reporter from the wrapped provider.
 */
public final class ProviderFactory implements Provider2 {

    public final Provider3 provider;

    public ProviderFactory(Provider3 provider) {
        this.provider = provider;
    }

    @Override
    public Dependency get() {
        return newInstance((AnalyticsReporter) provider.get());
    }

    public static ProviderFactory create(Provider3 provider) {
        return new ProviderFactory(provider);
    }

    public static Dependency newInstance(AnalyticsReporter analyticsReporter) {
        return new Dependency(analyticsReporter);
    }
}
