/*
 * Static factory that builds an AnimeRepository2 from the API service, cache and base repository
 * it is given.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

public abstract class RepositoryFactory2 implements dagger.internal.Provider {

    public static AnimeRepository2 create(ApiInterface apiService, Cache cache, AnimeRepository animeRepository) {
        return new AnimeRepository2(apiService, cache, animeRepository);
    }
}
