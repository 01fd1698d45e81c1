/*
 * Refreshes the adapter's pending ids from a loaded list of watched episodes on the UI thread,
 * then redraws every row; errors are only logged.
 */
package unnamed;

import java.util.List;

public class ListLoadCallback
    implements ApiService.WatchedEpisodesCallback {
  public final EpisodeAdapter4 adapter;

  public ListLoadCallback(EpisodeAdapter4 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onResult(List list) {
    EpisodeAdapter4.runOnUiThread2(
        this.adapter,
        () -> {
          // Clearing first means a null list leaves the ids empty rather than stale.
          EpisodeAdapter4.getPendingIds(this.adapter).clear();

          if (list != null) {
            EpisodeAdapter4.getPendingIds(this.adapter).addAll(list);
          }

          // The whole list redraws, since any row may have changed its state.
          this.adapter.notifyDataSetChanged();
        });
  }

  @Override
  public void onError(String message) {
    Logger7.error(message);
  }
}
