/*
 * Handles the outcome of the rating request for the given media. An emitted Rating dismisses the
 * dialog, toasts ResourceIds5.ratingSuccessMessage and asks the activity to reload details for
 * media.getId(). A failure only toasts the throwable's message.
 */
package com.seldetia.ui.animes;

import android.app.Dialog;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.auth.Rating;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

// The Rx observer for a successful rating request; dismisses the dialog, toasts, and reloads the details screen.
public class RatingSuccessObserver implements Observer<Rating> {

    public final Dialog dialog;
    public final Media media;
    public final AnimeDetailsActivity activity;

    public RatingSuccessObserver(AnimeDetailsActivity activity, Dialog dialog, Media media) {
        this.dialog = dialog;
        this.media = media;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Rating response) {
        dialog.dismiss();
        Toast.makeText(activity, ResourceIds5.ratingSuccessMessage, Toast.LENGTH_SHORT).show();
        // Reloading after the dialog closes lets the details screen pick up the rating that was
        // just sent.
        AnimeDetailsActivity.reloadDetails(activity, media.getId());
    }

    @Override
    public void onError(Throwable e) {
        // No dismiss or reload on failure, so the dialog remains on screen with its input.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
