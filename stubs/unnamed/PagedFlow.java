// Stand-in for androidx.paging.PagingConfig (the Paging library is not served); only what the code passes on.
package unnamed;

public class PagedFlow {
    public final int pageSize;
    public final boolean enablePlaceholders;

    public PagedFlow(int pageSize, boolean enablePlaceholders) {
        this.pageSize = pageSize;
        this.enablePlaceholders = enablePlaceholders;
    }
}
