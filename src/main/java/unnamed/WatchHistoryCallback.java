package unnamed;

import com.seldetia.data.model.watchhistory.WatchHistory;

public class WatchHistoryCallback
    implements WatchHistoryRepository.WatchHistoryCallback {
  public final Integer episodeId;
  public final EpisodeViewHolder holder;

  public WatchHistoryCallback(EpisodeViewHolder holder, Integer episodeId) {
    this.episodeId = episodeId;
    this.holder = holder;
  }

  @Override
  public void onSuccess(WatchHistory watchHistory) {
    // Binding goes through runOnUi because it touches the holder's views.
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          EpisodeViewHolder.bindWatchHistory(this.holder, watchHistory, this.episodeId);
        });
  }

  @Override
  public void onError(String error) {
    // An error is bound the same way as a missing record: null with the same episode id.
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          EpisodeViewHolder.bindWatchHistory(this.holder, null, this.episodeId);
        });
  }
}
