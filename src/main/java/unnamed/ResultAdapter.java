/*
 * Gets an AdapterResult from AdapterModule.Companion.provide with two providers, and passes it
 * through Dagger's checkNotNullFromProvides so that a null result is rejected.
 */
package unnamed;

public abstract class ResultAdapter implements dagger.internal.Provider {
    public static AdapterResult adapt(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return (AdapterResult) dagger.internal.Preconditions.checkNotNullFromProvides(AdapterModule.Companion.provide(provider, provider2));
    }
}
