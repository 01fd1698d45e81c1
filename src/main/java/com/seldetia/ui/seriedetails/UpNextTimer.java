/*
 * Counts down for the up-next button. Each tick writes the whole seconds left into the up-next
 * label, and the finish clicks the play button, which runs the same path as a user tap.
 */
package com.seldetia.ui.seriedetails;

import android.os.CountDownTimer;

public class UpNextTimer extends CountDownTimer {
    public final EpisodeDetailsActivity activity;

    public UpNextTimer(EpisodeDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: 4999 ms left shows "Up Next in : 4 s".
        activity.binding.upNextLabel.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        activity.binding.playButton.performClick();
    }
}
