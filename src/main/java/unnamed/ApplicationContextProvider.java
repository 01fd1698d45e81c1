package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Provides the application Context. It fetches the Application from the provider on every get()
 * call and caches nothing.
 */
public final class ApplicationContextProvider implements Provider2 {
    public final Provider3 applicationProvider;

    public ApplicationContextProvider(Provider3 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationContextProvider create(Provider3 applicationProvider) {
        return new ApplicationContextProvider(applicationProvider);
    }

    public static Context provideContext(Application application) {
        return (Context) Preconditions3.checkNotNull(EmbeddedSheetModule.providers.provideApplicationContext(application));
    }

    @Override
    public Context get() {
        return provideContext((Application) this.applicationProvider.get());
    }
}
