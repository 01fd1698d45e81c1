/*
 * Handles the outcome of the rating request for the given media. A delivered Rating closes the
 * dialog, shows the ResourceIds5.ratingFailureMessage toast and reloads the details for
 * media.getId(). An error leaves the dialog open and toasts the exception message.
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
public class RatingFailureObserver implements Observer<Rating> {

    public final Dialog dialog;
    public final Media media;
    public final AnimeDetailsActivity activity;

    public RatingFailureObserver(AnimeDetailsActivity activity, Dialog dialog, Media media) {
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
        Toast.makeText(activity, ResourceIds5.ratingFailureMessage, Toast.LENGTH_SHORT).show();
        // The media's id picks which details are fetched again, so the screen shows the state
        // after the rating call.
        AnimeDetailsActivity.reloadDetails(activity, media.getId());
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onNext, the dialog stays open and nothing is reloaded, so the user can retry from
        // the same dialog.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
