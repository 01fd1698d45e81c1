/*
 * Turns a FilterCriteria into one filtered-media call per page and unwraps each response's global
 * data list as the page items.
 */
package unnamed;

import android.text.TextUtils;

import com.seldetia.data.model.FilterCriteria;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.remote.ApiInterface;

import java.util.List;

import retrofit2.Call;

/**
 * The library titles that match a filter, a page at a time. Lists go as comma-separated values;
 * empty ones and unset years are left out of the request.
 */
public class FilterSourceFactory extends AbstractPageSource {
    public final FilterCriteria criteria;

    public FilterSourceFactory(FilterCriteria criteria) {
        // The base class receives its own service instance here, while createApi builds a fresh
        // one each time it is called.
        super((ApiInterface) MobileApiClient.buildApiService(ApiInterface.class));
        this.criteria = criteria;
    }

    @Override
    public ApiInterface createApi() {
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    @Override
    public Call createCall(ApiInterface api, int page) {
        return api.getFilteredMediaCall(
                join(criteria.getContentTypes()),
                join(criteria.getGenres()),
                join(criteria.getQualities()),
                emptyToNull(criteria.getSortBy()),
                emptyToNull(criteria.getReleaseYearAsString()),
                emptyToNull(criteria.getReleaseFromYearAsString()),
                emptyToNull(criteria.getReleaseToYearAsString()),
                page);
    }

    @Override
    public List mapResult(Object response) {
        return ((GenresData) response).getGlobaldata();
    }

    static String join(List<?> values) {
        // A null or empty list becomes null rather than an empty string; a list of "a" and "b"
        // becomes "a,b".
        return values == null || values.isEmpty() ? null : TextUtils.join(",", values);
    }

    static String emptyToNull(String value) {
        // Blank strings such as "  " become null, but a non-blank value is returned untrimmed.
        return value == null || value.trim().isEmpty() ? null : value;
    }
}
