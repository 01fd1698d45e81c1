package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * Builds the paged lists of the view models (the paging library's Pager with its LiveData, which
 * is not served here): a config says how pages load, and a source's pages come out as an
 * {@link ItemList} through {@link LiveDataUtils#enqueueSource}. The owner is the view model that
 * keeps the list; each call builds a new LiveData.
 */
public final class PagingHelper {
    private PagingHelper() {
    }

    public static RequestQueue config(int pageSize, boolean enablePlaceholders) {
        return new RequestQueue(pageSize, enablePlaceholders);
    }

    public static RequestQueue configWithPrefetch(int pageSize, boolean enablePlaceholders, int prefetchDistance,
                                                  int initialLoadSize) {
        return new RequestQueue(pageSize, enablePlaceholders, prefetchDistance, initialLoadSize);
    }

    public static RequestQueue configWithInitialLoad(int pageSize, boolean enablePlaceholders, int initialLoadSize) {
        return new RequestQueue(pageSize, enablePlaceholders, pageSize, initialLoadSize);
    }

    public static RequestQueue create(int pageSize, boolean enablePlaceholders) {
        return config(pageSize, enablePlaceholders);
    }

    /** The source's items, posted on the main thread once its first page is in. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LiveData<ItemList> toLiveData(RequestQueue config, PageSource source, Object owner) {
        return LiveDataUtils.enqueueSource(config, source);
    }

    /** The same for a list that no view model keeps. */
    public static LiveData<ItemList> toLiveData(RequestQueue config, PageSource source) {
        return toLiveData(config, source, null);
    }

    /** The same from a factory, which builds the source now. */
    public static LiveData<ItemList> toLiveData(RequestQueue config, PageSource.Factory factory, Object owner) {
        return toLiveData(config, factory != null ? factory.create() : null, owner);
    }

    public static LiveData<ItemList> paginate(RequestQueue config, PageSource source, Object owner) {
        return toLiveData(config, source, owner);
    }

    public static LiveData<ItemList> bind(RequestQueue config, PageSource source, Object owner) {
        return toLiveData(config, source, owner);
    }
}
