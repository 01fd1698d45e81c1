/*
 * Logs each interstitial ad event under the "EasyPlexPlayer" tag and starts the held episode when
 * the ad is dismissed; loading, failure, showing and clicks only log.
 */
package com.seldetia.ui.player.activities;

import com.seldetia.data.model.episode.Episode;

import unnamed.InterstitialAdsManager;
import unnamed.Logger7;

public class EpisodeInterstitialListener implements InterstitialAdsManager.InterstitialCallback {
    public final Episode episode;
    public final boolean playNow;
    public final EasyPlexMainPlayer player;

    public EpisodeInterstitialListener(EasyPlexMainPlayer player, Episode episode, boolean playNow) {
        this.episode = episode;
        this.playNow = playNow;
        this.player = player;
    }

    @Override
    public void onAdLoaded() {
        Logger7.tag("EasyPlexPlayer").info("Interstitial ad loaded for scrolling");
    }

    @Override
    public void onAdFailed(String error) {
        Logger7.tag("EasyPlexPlayer").info("Interstitial ad failed: %s", error);
    }

    @Override
    public void onAdShown() {
        Logger7.tag("EasyPlexPlayer").info("Interstitial ad shown");
    }

    @Override
    public void onAdDismissed() {
        Logger7.tag("EasyPlexPlayer").info("Interstitial ad dismissed");
        // Playback of the episode is deferred to this point, with the playNow flag captured at
        // construction, so it begins only after the ad closes.
        EasyPlexMainPlayer.playEpisodeNowStatic(player,episode,playNow);
    }

    @Override
    public void onAdClicked() {
        Logger7.tag("EasyPlexPlayer").info("Interstitial ad clicked");
    }
}
