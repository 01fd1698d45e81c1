package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/** LiveData helpers for the paged lists (the paging library's LivePagedListBuilder role). */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static RequestQueue createRequestQueue(int pageSize, boolean enablePlaceholders) {
        return new RequestQueue(pageSize, enablePlaceholders);
    }

    /**
     * A LiveData holding the paged list (ItemList, paging's PagingData) loaded so far from source:
     * its first page is loaded at once on an io thread and posted on the main thread; a failed load
     * posts an empty list.
     */
    public static LiveData<ItemList> enqueueSource(RequestQueue queue, PageSource source) {
        MutableLiveData<ItemList> items = new MutableLiveData<>();
        if (source == null) {
            items.setValue(ItemList.empty());
            return items;
        }
        source.loadInitial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> items.setValue(ItemList.from(list)), e -> {
                    Logger7.warn(e, "Paged list load failed");
                    items.setValue(ItemList.empty());
                });
        return items;
    }

    /** Transformations.switchMap for callers holding raw LiveData and functions. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LiveData switchMap(LiveData source, Function1 transform) {
        return Transformations.switchMap(source, transform);
    }
}
