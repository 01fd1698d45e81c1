/*
 * Inserts, deletes and streams Animes records, and reports whether an id is a favorite.
 */
package unnamed;

import com.seldetia.data.local.entity.Animes;

import io.reactivex.rxjava3.core.Flowable;

public interface AnimeRepository {

    void insert(Animes animes);

    void delete(Animes animes);

    Flowable getFlow();

    boolean isFavorite(int id);

}
