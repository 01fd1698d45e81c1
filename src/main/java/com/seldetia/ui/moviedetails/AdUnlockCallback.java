/*
 * Reacts to rewarded-ad events for a gated playback or download action. An ad error restores the
 * unlock button so the user can try again. A skip closes the dialog and runs the gated action,
 * choosing server selection or the download dialog by the selectServer flag. The loaded, shown and
 * dismissed events do nothing.
 */
package com.seldetia.ui.moviedetails;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;

import unnamed.RewardedAdsManager;

/**
 * Callback for rewarded ad events when unlocking playback or download.
 */
public class AdUnlockCallback implements RewardedAdsManager.RewardedAdCallback {

    private final MovieDetailsActivity activity;
    private final Button unlockButton;
    private final Dialog dialog;
    /**
     * True sends the user on to server selection and playback once unlocked; false opens the
     * download dialog instead.
     */
    private final boolean selectServer;
    private final Media media;

    public AdUnlockCallback(MovieDetailsActivity activity, Button unlockButton,
                            Dialog dialog, boolean selectServer, Media media) {
        this.activity = activity;
        this.unlockButton = unlockButton;
        this.dialog = dialog;
        this.selectServer = selectServer;
        this.media = media;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onError(String error) {
        unlockButton.setEnabled(true);
        unlockButton.setAlpha(1f);
        unlockButton.setText("Watch Ad & Unlock");
        Toast.makeText(activity, "Ad failed: " + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdSkipped() {
        dialog.dismiss();
        if (selectServer) {
            MovieDetailsActivity.selectAndPlayServerFor(activity, media);
        } else {
            MovieDetailsActivity.showDownloadDialogFor(activity, media);
        }
    }
}
