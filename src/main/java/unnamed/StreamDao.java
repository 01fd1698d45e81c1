package unnamed;

import com.seldetia.data.local.entity.Stream;

import io.reactivex.rxjava3.core.Flowable;

/** Room DAO of the stream table: the user's favourite live channels (StreamRoomDao implements it). */
public interface StreamDao {
    void insert(Stream stream);

    void delete(Stream stream);

    Flowable getAll();

    boolean exists(int id);
}
