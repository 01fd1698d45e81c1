package unnamed;

import com.seldetia.data.local.entity.Media;

/**
 * Logs each interstitial event under the "EasyPlexPlayer" tag. Only dismissal starts playback, so
 * a failed ad never plays the media.
 */
public class InterstitialAdListener2 implements InterstitialAdsManager.InterstitialCallback {

    public final MediaListAdapter2.MediaViewHolder holder;
    public final Media media;

    public InterstitialAdListener2(MediaListAdapter2.MediaViewHolder holder, Media media) {
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onAdFailed(String error) {
        (Logger7.tag("EasyPlexPlayer")).log("Interstitial ad failed: %s", new Object[]{error});
    }

    @Override
    public void onAdClicked() {
        (Logger7.tag("EasyPlexPlayer")).log("Interstitial ad clicked", new Object[0]);
    }

    @Override
    public void onAdDismissed() {
        (Logger7.tag("EasyPlexPlayer")).log("Interstitial ad dismissed", new Object[0]);
        // Playback starts after the ad closes, through the adapter reached via the holder.
        MediaListAdapter2.playFromHolder(holder.getListAdapter(), media);
    }

    @Override
    public void onAdLoaded() {
        (Logger7.tag("EasyPlexPlayer")).log("Interstitial ad loaded for scrolling", new Object[0]);
    }

    @Override
    public void onAdShown() {
        (Logger7.tag("EasyPlexPlayer")).log("Interstitial ad shown", new Object[0]);
    }
}
