/*
 * Read-only view of a list's visible range, size, prefetch distance and loading flag.
 */
package unnamed;

public interface ListState {
    int getFirstVisiblePosition();

    int getItemCount();

    int getLastVisiblePosition();

    int getPrefetchDistance();

    boolean isLoading();
}
