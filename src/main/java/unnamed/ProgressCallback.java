/*
 * Draws an episode's watch progress into the views it was given, always through runOnUi. When
 * isResumable rejects the history, or the lookup fails, it hands the same views to bindProgress.
 * Otherwise it sets a clamped percentage on the bar, shows the remaining time as text and makes
 * all four views visible.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldetia.data.model.watchhistory.WatchHistory;

public class ProgressCallback
    implements WatchHistoryRepository.WatchHistoryCallback {
  public final ProgressBar progressBar;
  public final TextView timeText;
  public final LinearLayout progressContainer;
  public final LinearLayout timeContainer;
  public final EpisodeViewHolder holder;

  public ProgressCallback(
      EpisodeViewHolder holder,
      ProgressBar progressBar,
      TextView timeText,
      LinearLayout progressContainer,
      LinearLayout timeContainer) {
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.progressContainer = progressContainer;
    this.timeContainer = timeContainer;
    this.holder = holder;
  }

  @Override
  public void onSuccess(WatchHistory watchHistory) {
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          // The same bindProgress call is made on error, so a rejected record and a failed lookup
          // look the same.
          if (!EpisodeViewHolder.isResumable(this.holder, watchHistory)) {
            EpisodeViewHolder.bindProgress(
                this.holder, this.progressBar, this.timeText, this.progressContainer, this.timeContainer);
            return;
          }

          // Integer percentage clamped to 0..100, e.g. position 450 of duration 1800 gives 45000 /
          // 1800 = 25. A zero duration would throw ArithmeticException, so the check above must
          // rule it out.
          int progressPercent =
              Math.max(
                  0, Math.min(100, watchHistory.getCurrent_position() * 100 / watchHistory.getDuration()));

          // Remaining seconds, never below 0; e.g. 1800 - 450 = 1350.
          int remainingSeconds =
              Math.max(0, watchHistory.getDuration() - watchHistory.getCurrent_position());
          progressBar.setProgress(progressPercent);
          progressBar.setVisibility(View.VISIBLE);
          progressContainer.setVisibility(View.VISIBLE);
          // Multiplying by 1000L makes the product a long, so 1350 s becomes 1,350,000 ms without
          // int overflow.
          timeText.setText(MediaUtils.formatDuration(remainingSeconds * 1000L, true));
          timeText.setVisibility(View.VISIBLE);
          timeContainer.setVisibility(View.VISIBLE);
        });
  }

  @Override
  public void onError(String error) {
    EpisodeViewHolder.runOnUi(
        this.holder,
        () -> {
          EpisodeViewHolder.bindProgress(
              this.holder, this.progressBar, this.timeText, this.progressContainer, this.timeContainer);
        });
  }
}
