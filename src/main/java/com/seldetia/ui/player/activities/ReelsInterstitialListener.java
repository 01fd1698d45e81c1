/*
 * Logs each interstitial ad event under the "ReelsAd" tag and plays the held media entry once the
 * ad is dismissed; loading, failure, showing and clicks only log.
 */
package com.seldetia.ui.player.activities;

import com.seldetia.data.local.entity.Media;

import unnamed.InterstitialAdsManager;
import unnamed.Logger7;

public class ReelsInterstitialListener implements InterstitialAdsManager.InterstitialCallback {
    public final Media media;
    public final EasyPlexMainPlayer player;

    public ReelsInterstitialListener(EasyPlexMainPlayer player, Media media) {
        this.media = media;
        this.player = player;
    }

    @Override
    public void onAdLoaded() {
        Logger7.tag("ReelsAd").info("Interstitial ad loaded for scrolling");
    }

    @Override
    public void onAdFailed(String error) {
        Logger7.tag("ReelsAd").info("Interstitial ad failed: %s", error);
    }

    @Override
    public void onAdShown() {
        Logger7.tag("ReelsAd").info("Interstitial ad shown");
    }

    @Override
    public void onAdDismissed() {
        Logger7.tag("ReelsAd").info("Interstitial ad dismissed");
        // Playback is deferred until the ad closes, so the media starts only after the ad has left
        // the screen.
        EasyPlexMainPlayer.playMediaStatic(player,media);
    }

    @Override
    public void onAdClicked() {
        Logger7.tag("ReelsAd").info("Interstitial ad clicked");
    }
}
