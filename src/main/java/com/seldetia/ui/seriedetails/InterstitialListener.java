/*
 * Receives interstitial ad events for the server dialog's watch-now button. Each event is logged
 * under the tag "EpisodeDetails", and only dismissal goes on to play the stored episode through
 * the activity.
 */
package com.seldetia.ui.seriedetails;

import com.seldetia.data.model.episode.LatestEpisodes;

import unnamed.InterstitialAdsManager;
import unnamed.Logger7;

public class InterstitialListener implements InterstitialAdsManager.InterstitialCallback {
    public final LatestEpisodes episode;
    public final EpisodeDetailsActivity activity;

    public InterstitialListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded() {
        Logger7.forTag("EpisodeDetails").log("Interstitial ad loaded for scrolling");
    }

    @Override
    public void onAdFailed(String error) {
        Logger7.forTag("EpisodeDetails").log("Interstitial ad failed: %s", error);
    }

    @Override
    public void onAdShown() {
        Logger7.forTag("EpisodeDetails").log("Interstitial ad shown");
    }

    @Override
    public void onAdClicked() {
        Logger7.forTag("EpisodeDetails").log("Interstitial ad clicked");
    }

    @Override
    public void onAdDismissed() {
        Logger7.forTag("EpisodeDetails").log("Interstitial ad dismissed");
        // Playback starts only here. A failed ad is only logged, so that path does not start
        // playback from this listener.
        activity.playEpisode(episode);
    }
}
