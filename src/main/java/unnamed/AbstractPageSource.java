package unnamed;

import com.seldetia.data.remote.ApiInterface;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A list paged through one Retrofit call a page: the subclass names the service, the call for one
 * page and the items of its answer. The service passed to the constructor is kept; subclasses may
 * build their own in createApi.
 */
public abstract class AbstractPageSource extends PageSource {
    public final ApiInterface apiService;

    protected AbstractPageSource(ApiInterface apiService) {
        super(null);
        this.apiService = apiService;
    }

    /** The service the pages go through. */
    public abstract ApiInterface createApi();

    /** The call for page {@code page} (pages count from 1). */
    public abstract Call createCall(ApiInterface api, int page);

    /** The items of one answer. */
    public abstract List mapResult(Object response);

    @Override
    public ApiInterface api() {
        return createApi();
    }

    /** Runs the page's call when subscribed; an unsuccessful answer or an empty body fails. */
    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return Observable.fromCallable(() -> {
            Response response = createCall(api, page).execute();
            if (!response.isSuccessful() || response.body() == null) throw new HttpException(response);
            return response.body();
        });
    }

    @Override
    public List extractItems(Object response) {
        List items = mapResult(response);
        return items != null ? items : Collections.emptyList();
    }
}
