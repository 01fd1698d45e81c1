package unnamed;

import android.view.View;

import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

/**
 * Results may arrive off the main thread, so views are touched only via runOnUiThread. A result is
 * applied only if the holder is still bound to the episode it was requested for.
 */
class WatchHistoryCallback implements WatchHistoryRepository.WatchHistoryCallback {
        private final Integer episodeId;
        private final EpisodeAdapter5.EpisodeViewHolder episodeHolder;

        WatchHistoryCallback(EpisodeAdapter5.EpisodeViewHolder episodeViewHolder, Integer episodeId) {
            this.episodeId = episodeId;
            this.episodeHolder = episodeViewHolder;
        }

        @Override
        public void onSuccess(WatchHistory data) {
            ((EasyPlexMainPlayer) episodeHolder.AdapterContext())
                    .runOnUiThread(() -> {
                        // Only update if still bound to the same episode
                        if (!Objects.equals(episodeHolder.boundEpisodeId, episodeId)
                                || !episodeHolder.isPastThreshold(data)) {
                            episodeHolder.resetProgressViews();
                            return;
                        }
                        // isPastThreshold guarantees duration > 0. For example, position 300 of
                        // 1200 gives 25, clamped to 0..100.
                        int pct = Math.max(0, Math.min(100, data.getCurrent_position()
                                * 100 / data.getDuration()));
                        episodeHolder.binding.loadingProgress.setProgress(pct);
                        episodeHolder.binding.loadingProgress.setVisibility(View.VISIBLE);
                        episodeHolder.binding.actionText
                                .setText(MediaUtils.formatTime((long) (data.getDuration() - data.getCurrent_position()) * 1000, true));
                        episodeHolder.binding.actionText.setVisibility(View.VISIBLE);
                    });
        }

        @Override
        public void onError(String message) {
            ((EasyPlexMainPlayer) episodeHolder.AdapterContext())
                    .runOnUiThread(() -> {
                        // Errors clear the row only while it still shows the requesting episode.
                        if (!Objects.equals(episodeHolder.boundEpisodeId, episodeId)) return;
                        episodeHolder.resetProgressViews();
                    });
        }
    }
