package unnamed;

import androidx.lifecycle.LiveData;

/** Local media rows observed by id. */
public interface MediaDao {
    LiveData observeById(int id);
}
