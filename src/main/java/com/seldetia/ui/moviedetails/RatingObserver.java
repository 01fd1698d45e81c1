/*
 * Receives the result of a rating submission made from a dialog. Each emitted Rating closes the
 * dialog, shows the sent message and reloads the movie by the media's id. An error shows the
 * throwable's own message in a toast and leaves the dialog open.
 */
package com.seldetia.ui.moviedetails;

import android.app.Dialog;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.auth.Rating;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observer for rating submission; shows the error message on failure.
 */
public class RatingObserver implements Observer {

    private final MovieDetailsActivity activity;
    private final Dialog dialog;
    private final Media media;

    public RatingObserver(MovieDetailsActivity activity, Dialog dialog,
                          Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onRatingSuccess(Rating rating) {
        dialog.dismiss();
        Toast.makeText(activity, ResourceIds5.ratingSentMessage, Toast.LENGTH_SHORT).show();
        MovieDetailsActivity.loadMovieById(activity, media.getId());
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object value) {
        // The emitted value is cast to Rating, so any other type fails here with a
        // ClassCastException.
        onRatingSuccess((Rating) value);
    }

    @Override
    public void onComplete() {

    }
}
