/*
 * Bridges rewarded-ad events back to the details screen by holding the activity, history entry and
 * media it was built with. Only the skipped event starts playback, through
 * AnimeDetailsActivity.playAfterAd, and an error only shows a toast.
 */
package com.seldetia.ui.animes;

import android.widget.Toast;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;

import unnamed.RewardedAdsManager;

// The ad-finished callback; capturing the activity + history + media lets the callback kick off playback once the ad is done.
public class AnimeAdCallback implements RewardedAdsManager.RewardedAdCallback {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public AnimeAdCallback(AnimeDetailsActivity activity, History history, Media media) {
        this.history = history;
        this.media = media;
        this.activity = activity;
    }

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
     * Playback is reached from this method alone. Loaded, shown and dismissed do nothing, so a
     * dismissed ad starts no playback here.
     */
    @Override
    public void onAdSkipped() {
        AnimeDetailsActivity.playAfterAd(activity, history, media);
    }

    @Override
    public void onError(String error) {
        // String concatenation turns a null error into the text null rather than throwing.
        Toast.makeText(activity, "Ad failed: " + error, Toast.LENGTH_SHORT).show();
    }
}
