/*
 * Supplies the API interface from Settings2; a null result fails the Preconditions null check.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

public abstract class ApiServiceModule implements dagger.internal.Provider {
    public static ApiInterface provideApiService() {
        return (ApiInterface) dagger.internal.Preconditions.checkNotNull(Settings2.provideApiInterface());
    }
}
