/*
 * Gets a ProvidedService from AppModule for a Context, passing the result through
 * Preconditions.checkNotNullFromProvides before the cast.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceLocator implements Factory {
    public static ProvidedService resolve(AppModule module, Context context) {
        return (ProvidedService) Preconditions.checkNotNullFromProvides(module.provideService(context));
    }
}
