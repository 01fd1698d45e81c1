package unnamed;

/** How a paged list is loaded: the page size and whether not-yet-loaded items hold placeholders. */
public final class RequestQueue {
    public final int pageSize;
    public final boolean enablePlaceholders;

    public RequestQueue(int pageSize, boolean enablePlaceholders) {
        this.pageSize = pageSize;
        this.enablePlaceholders = enablePlaceholders;
    }
}
