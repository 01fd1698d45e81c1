package unnamed;

import android.widget.Toast;

import com.seldetia.data.model.episode.Episode;

public class AdCallback
    implements RewardedAdsManager.RewardedAdCallback {
  public final boolean playAfterAd;
  public final Episode episode;
  public final int index;
  public final EpisodeViewHolder holder;

  public AdCallback(
      EpisodeViewHolder holder, boolean playAfterAd, Episode episode, int index) {
    this.playAfterAd = playAfterAd;
    this.episode = episode;
    this.index = index;
    this.holder = holder;
  }

  /**
   * Loaded, shown and dismissed events need no action here.
   */
  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdShown() {
  }

  @Override
  public void onAdDismissed() {
  }

  /**
   * Only a skipped ad carries on. playAfterAd chooses between playing the video at index and
   * downloading the whole episode.
   */
  @Override
  public void onAdSkipped() {
    if (this.playAfterAd) {
      EpisodeViewHolder.playVideo(this.holder, this.episode, this.index);
    } else {
      EpisodeAdapter4.downloadEpisode(this.holder.adapter, this.episode);
    }
  }

  @Override
  public void onError(String error) {
    Toast.makeText(
            EpisodeAdapter4.getContext(this.holder.adapter),
            "Ad failed: " + error,
            Toast.LENGTH_SHORT)
        .show();
  }
}
