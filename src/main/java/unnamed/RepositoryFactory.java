/*
 * A paging-source factory. Each create call builds a new hvj from the same API interface and
 * settings store.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

public class RepositoryFactory implements PageSource.Factory {


    public final ApiInterface apiService;
    public final SettingsStore dataSource;

    public RepositoryFactory(ApiInterface mApiService, SettingsStore mDataSource) {
        this.apiService = mApiService;
        this.dataSource = mDataSource;
    }


    @Override
    public PageSource create() {
        return new hvj(apiService,
                dataSource);
    }
}
