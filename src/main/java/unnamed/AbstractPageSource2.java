/*
 * Renames AbstractPageSource's three steps: createApi, createCall and mapResult forward to
 * getApiInterface, fetchPage and extractItems. Declaring extractItems abstract again replaces the
 * base version, so a null from the subclass reaches callers as null instead of an empty list.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import java.util.List;

import retrofit2.Call;

/** An {@link AbstractPageSource} whose subclasses name its three steps getApiInterface, fetchPage and extractItems. */
public abstract class AbstractPageSource2 extends AbstractPageSource {

    protected AbstractPageSource2(ApiInterface apiService) {
        super(apiService);
    }

    public abstract ApiInterface getApiInterface();

    public abstract Call fetchPage(ApiInterface service, int page);

    @Override
    public abstract List extractItems(Object response);

    @Override
    public ApiInterface createApi() {
        return getApiInterface();
    }

    @Override
    public Call createCall(ApiInterface api, int page) {
        return fetchPage(api, page);
    }

    @Override
    public List mapResult(Object response) {
        return extractItems(response);
    }
}
