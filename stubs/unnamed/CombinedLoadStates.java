// Stand-in for androidx.paging.CombinedLoadStates (paging is not served); only the members the code calls.
package unnamed;

public class CombinedLoadStates {
    public final LoadState refresh;

    public CombinedLoadStates(LoadState refresh) {
        this.refresh = refresh;
    }

    public LoadState getRefresh() {
        return refresh;
    }
}
