package unnamed;

import com.seldetia.data.remote.ApiInterface;

public abstract class ApiServiceModule implements Provider2 {
    /**
     * Static provider with no inputs; the result goes through checkNotNull.
     */
    public static ApiInterface provideApiService() {
        return (ApiInterface) Preconditions3.checkNotNull(Settings2.provideApiInterface());
    }
}
