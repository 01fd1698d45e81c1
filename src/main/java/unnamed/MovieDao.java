package unnamed;

import com.seldetia.data.local.entity.Download;
import com.seldetia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Flowable;

/** Local store of saved movies (and the download rows ApiService.addDownload writes). */
public interface MovieDao {
    void insert(Media media);

    void delete(Media media);

    void insertDownload(Download download);

    void deleteAll();

    boolean exists(int id);

    Flowable observeAll();
}
