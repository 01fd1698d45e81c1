package unnamed;

import com.seldetia.data.local.entity.Animes;

/**
 * Stores, removes and queries Animes entries, checking favorites by id.
 */
public interface AnimeRepository {

    void insert(Animes animes);

    void delete(Animes animes);

    FlowableHistory getFlow();

    boolean isFavorite(int id);

}
