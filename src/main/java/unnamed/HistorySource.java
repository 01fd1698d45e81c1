package unnamed;

import com.seldetia.data.local.entity.AddedSearch;

import io.reactivex.rxjava3.core.Flowable;

/** Room DAO of the seach_history table (SearchHistoryDao implements it). */
public interface HistorySource {
    Flowable observeHistory();
}
