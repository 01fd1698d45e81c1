/*
 * Wraps a provider of AnalyticsReporter. Each get call fetches a reporter from it and returns a
 * new Dependency built around that reporter, the same step newInstance performs, and create just
 * calls the constructor.
 */
package unnamed;

public final class ProviderFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider provider;

    public ProviderFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    @Override
    public Dependency get() {
        return newInstance((AnalyticsReporter) provider.get());
    }

    public static ProviderFactory create(dagger.internal.Provider provider) {
        return new ProviderFactory(provider);
    }

    public static Dependency newInstance(AnalyticsReporter analyticsReporter) {
        return new Dependency(analyticsReporter);
    }
}
