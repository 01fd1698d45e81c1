package unnamed;

/**
 * How a paged list is loaded: the page size, whether not-yet-loaded items hold placeholders, how
 * close to the end the next page is asked for and how many items the first load asks for (by
 * default three pages, as the paging library's PagingConfig).
 */
public final class RequestQueue {
    public final int pageSize;
    public final boolean enablePlaceholders;
    public final int prefetchDistance;
    public final int initialLoadSize;

    public RequestQueue(int pageSize, boolean enablePlaceholders) {
        this(pageSize, enablePlaceholders, pageSize, pageSize * 3);
    }

    public RequestQueue(int pageSize, boolean enablePlaceholders, int prefetchDistance, int initialLoadSize) {
        this.pageSize = pageSize;
        this.enablePlaceholders = enablePlaceholders;
        this.prefetchDistance = prefetchDistance;
        this.initialLoadSize = initialLoadSize;
    }
}
