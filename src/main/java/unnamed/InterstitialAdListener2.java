/*
 * Connects an interstitial ad's callbacks to whichever list item asked for the ad. Each of the
 * three non-private constructors fills exactly one source through the private constructor and
 * leaves the others null: a MediaAdapter holder with a media, a MediaListAdapter2 holder with a
 * media, or an EpisodeAdapter5 holder with episode, position and context. onAdDismissed tests
 * holder, then listHolder, and otherwise falls through to episodeHolder, so that order decides
 * which playback path runs.
 */
package unnamed;

import android.content.Context;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;

/**
 * Logs each interstitial event under the "EasyPlexPlayer" tag. Only dismissal starts playback, so
 * a failed ad never plays. Made for MediaAdapter's holder, MediaListAdapter2's holder (a media) or
 * EpisodeAdapter5's holder (the unlock dialog's episode).
 */
public class InterstitialAdListener2 implements InterstitialAdsManager.InterstitialCallback {

    public final Media media;
    public final MediaAdapter.MediaViewHolder holder;
    public final MediaListAdapter2.MediaViewHolder listHolder;
    private final Episode episode;
    /**
     * Zero unless the episode constructor set it.
     */
    private final int position;
    private final Context context;
    private final EpisodeAdapter5.EpisodeViewHolder episodeHolder;

    public InterstitialAdListener2(MediaAdapter.MediaViewHolder holder, Media media) {
        this(holder, null, media, null, null, 0, null);
    }

    public InterstitialAdListener2(MediaListAdapter2.MediaViewHolder holder, Media media) {
        this(null, holder, media, null, null, 0, null);
    }

    InterstitialAdListener2(EpisodeAdapter5.EpisodeViewHolder holder, Episode episode, int position, Context context) {
        this(null, null, null, holder, episode, position, context);
    }

    private InterstitialAdListener2(MediaAdapter.MediaViewHolder holder, MediaListAdapter2.MediaViewHolder listHolder, Media media,
                                    EpisodeAdapter5.EpisodeViewHolder episodeHolder, Episode episode, int position, Context context) {
        this.holder = holder;
        this.listHolder = listHolder;
        this.media = media;
        this.episodeHolder = episodeHolder;
        this.episode = episode;
        this.position = position;
        this.context = context;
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
        if (holder != null) {
            holder.playEpisode(media);
        } else if (listHolder != null) {
            // Playback goes through a static MediaListAdapter2 method that is given the holder's
            // adapter, not through the holder itself.
            MediaListAdapter2.playFromHolder(listHolder.getListAdapter(), media);
        } else {
            // Only reached when both media holders are null, which among the shown constructors
            // means the episode constructor was used.
            episodeHolder.playEpisode(episode, position, context);
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks from a MediaAdapter holder log under a separate tag; the other two sources share
        // the player tag.
        Logger7.tag(holder != null ? "ReelsAd" : "EasyPlexPlayer").log("Interstitial ad clicked");
    }
}
