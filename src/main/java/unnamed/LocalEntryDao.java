package unnamed;

import io.reactivex.rxjava3.core.Flowable;

/** Local favourites list (LocalEntry rows). */
public interface LocalEntryDao {
    void insert(LocalEntry entry);

    void deleteAll();

    Flowable observeAll();

    void deleteById(String id);
}
