/*
 * Delivers a watch-history lookup for one episode to a list row. Two constructors set exactly one
 * of holder or episodeHolder and leave the other null. onSuccess and onError dispatch on which one
 * is set. For an EpisodeViewHolder row, the record, or null on error, goes to bindWatchHistory.
 * For an EpisodeAdapter5 row, this class draws the progress bar and remaining time itself, or
 * resets the views.
 */
package unnamed;

import android.view.View;

import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

/**
 * Results may arrive off the main thread, so views are touched only via runOnUiThread. Made for
 * an EpisodeAdapter4 row (holder) or an EpisodeAdapter5 row (episodeHolder); for the latter a
 * result is applied only if the holder is still bound to the episode it was requested for.
 */
public class WatchHistoryCallback
    implements WatchHistoryRepository.WatchHistoryCallback {
  /**
   * The id the lookup was made for; the EpisodeAdapter5 path compares it with the holder's current
   * boundEpisodeId to drop stale results.
   */
  public final Integer episodeId;
  public final EpisodeViewHolder holder;
        /**
         * Non-null only when built with the package-private constructor; its presence routes both
         * callbacks.
         */
        private final EpisodeAdapter5.EpisodeViewHolder episodeHolder;

  public WatchHistoryCallback(EpisodeViewHolder holder, Integer episodeId) {
    this.episodeId = episodeId;
    this.holder = holder;
    this.episodeHolder = null;
  }

        WatchHistoryCallback(EpisodeAdapter5.EpisodeViewHolder episodeViewHolder, Integer episodeId) {
            this.episodeId = episodeId;
            this.episodeHolder = episodeViewHolder;
            this.holder = null;
        }

  @Override
  public void onSuccess(WatchHistory watchHistory) {
    // The EpisodeAdapter5 path posts to the UI thread itself, so it returns before runOnUi is
    // used.
    if (episodeHolder != null) {
      onEpisodeSuccess(watchHistory);
      return;
    }
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          EpisodeViewHolder.bindWatchHistory(this.holder, watchHistory, this.episodeId);
        });
  }

  @Override
  public void onError(String error) {
    if (episodeHolder != null) {
      onEpisodeError(error);
      return;
    }
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          // A null record stands for a failed lookup, and bindWatchHistory receives it together
          // with the id.
          EpisodeViewHolder.bindWatchHistory(this.holder, null, this.episodeId);
        });
  }

        /**
         * The holder's context is cast to EasyPlexMainPlayer to reach runOnUiThread, so rows shown
         * in any other context throw ClassCastException.
         */
        public void onEpisodeSuccess(WatchHistory data) {
            ((EasyPlexMainPlayer) episodeHolder.AdapterContext())
                    .runOnUiThread(() -> {
                        // Only update if still bound to the same episode
                        if (!Objects.equals(episodeHolder.boundEpisodeId, episodeId)) return;
                        // Records that fail isPastThreshold clear the views instead of showing a
                        // bar.
                        if (!episodeHolder.isPastThreshold(data)) {
                            episodeHolder.resetProgressViews();
                            return;
                        }
                        // Integer percentage clamped to 0..100, e.g. 900 of 3600 gives 90000 /
                        // 3600 = 25. The duration must be nonzero.
                        int pct = Math.max(0, Math.min(100, data.getCurrent_position()
                                * 100 / data.getDuration()));
                        episodeHolder.binding.loadingProgress.setProgress(pct);
                        episodeHolder.binding.loadingProgress.setVisibility(View.VISIBLE);
                        // The difference is cast to long before multiplying by 1000, so 2700 s
                        // becomes 2,700,000 ms without int overflow.
                        episodeHolder.binding.actionText
                                .setText(MediaUtils.formatTime((long) (data.getDuration() - data.getCurrent_position()) * 1000, true));
                        episodeHolder.binding.actionText.setVisibility(View.VISIBLE);
                    });
        }

        public void onEpisodeError(String message) {
            ((EasyPlexMainPlayer) episodeHolder.AdapterContext())
                    .runOnUiThread(() -> {
                        // Errors are also dropped once the holder shows another episode, so a late
                        // failure cannot clear a newer row.
                        if (!Objects.equals(episodeHolder.boundEpisodeId, episodeId)) return;
                        episodeHolder.resetProgressViews();
                    });
        }
}
