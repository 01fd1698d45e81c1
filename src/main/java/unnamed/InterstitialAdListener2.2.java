package unnamed;

import com.seldetia.data.local.entity.Media;

/**
 * Starts the episode only when the ad is dismissed; a failed ad is only logged, so no playback
 * starts from this listener.
 */
public class InterstitialAdListener2 implements InterstitialAdsManager.InterstitialCallback {

    public final Media media;

    public final MediaAdapter.MediaViewHolder holder;

    public InterstitialAdListener2(MediaAdapter.MediaViewHolder holder, Media media) {
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        Logger7.tag("EasyPlexPlayer").log("Interstitial ad loaded for scrolling");
    }

    @Override
    public void onAdFailed(String error) {
        Logger7.tag("EasyPlexPlayer").log("Interstitial ad failed: %s", error);
    }

    @Override
    public void onAdShown() {
        Logger7.tag("EasyPlexPlayer").log("Interstitial ad shown");
    }

    @Override
    public void onAdDismissed() {
        Logger7.tag("EasyPlexPlayer").log("Interstitial ad dismissed");
        holder.playEpisode(media);
    }

    @Override
    public void onAdClicked() {
        Logger7.tag("ReelsAd").log("Interstitial ad clicked");
    }
}
