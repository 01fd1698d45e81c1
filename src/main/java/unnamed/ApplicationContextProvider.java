/*
 * Dagger provider that turns the injected Application into a Context by passing it to
 * EmbeddedSheetModule.providers.provideApplicationContext, and fails through
 * Preconditions.checkNotNull if that returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements dagger.internal.Provider {
    public final dagger.internal.Provider applicationProvider;

    public ApplicationContextProvider(dagger.internal.Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationContextProvider create(dagger.internal.Provider applicationProvider) {
        return new ApplicationContextProvider(applicationProvider);
    }

    public static Context provideContext(Application application) {
        return (Context) dagger.internal.Preconditions.checkNotNull(EmbeddedSheetModule.providers.provideApplicationContext(application));
    }

    @Override
    public Context get() {
        // Asks the upstream provider for the Application on every get, so whether the same
        // instance comes back is up to that provider's scope.
        return provideContext((Application) this.applicationProvider.get());
    }
}
