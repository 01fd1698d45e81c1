package unnamed;

import android.widget.Toast;

import com.seldetia.data.model.episode.Episode;

/**
 * Rewarded ad callback: runs the pending action on success and shows a toast on failure. Made
 * either for WatchHistoryAdapter (an action) or for EpisodeAdapter4's holder (play or download).
 */
public class AdCallback implements RewardedAdsManager.RewardedAdCallback {
    // Action resumed once the ad reports success.
    public final Runnable continueAction;
    public final WatchHistoryAdapter adapter;
    public final boolean playAfterAd;
    public final Episode episode;
    public final int index;
    public final EpisodeViewHolder holder;

    public AdCallback(WatchHistoryAdapter adapter, Runnable continueAction) {
        this.continueAction = continueAction;
        this.adapter = adapter;
        this.playAfterAd = false; this.episode = null; this.index = 0; this.holder = null;
    }

    public AdCallback(EpisodeViewHolder holder, boolean playAfterAd, Episode episode, int index) {
        this.playAfterAd = playAfterAd;
        this.episode = episode;
        this.index = index;
        this.holder = holder;
        this.continueAction = null; this.adapter = null;
    }

    /**
     * Only a skipped ad carries on. For the episode holder playAfterAd chooses between playing the
     * video at index and downloading the whole episode.
     */
    @Override
    public void onAdSkipped() {
        if (holder == null) {
            continueAction.run();
        } else if (this.playAfterAd) {
            EpisodeViewHolder.playVideo(this.holder, this.episode, this.index);
        } else {
            EpisodeAdapter4.downloadEpisode(this.holder.adapter, this.episode);
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(holder == null ? adapter.context : EpisodeAdapter4.getContext(this.holder.adapter), "Ad failed: " + error, Toast.LENGTH_SHORT).show();
    }

    @Override public void onAdLoaded() {}
    @Override public void onAdShown() {}
    @Override public void onAdDismissed() {}

    /**
     * A handler of one callback context: tryHandle tells whether it takes the context, handle
     * acts on it.
     */
    public interface Handler {
        boolean tryHandle(CallbackContext context);

        void handle(CallbackContext context);
    }

    /** The context a Handler is given. */
    public interface CallbackContext {
    }
}
