/*
 * Receives the result of a rating submission made from a dialog. Each emitted Rating closes the
 * dialog, shows the saved message and reloads the movie by the media's id. Any error, whatever its
 * cause, shows only a fixed "Error" toast and leaves the dialog open.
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
 * Observer for rating submission; shows a generic error on failure.
 */
public class SimpleRatingObserver implements Observer {

    private final MovieDetailsActivity activity;
    private final Dialog dialog;
    private final Media media;

    public SimpleRatingObserver(MovieDetailsActivity activity, Dialog dialog,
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
        Toast.makeText(activity, ResourceIds5.ratingSavedMessage, Toast.LENGTH_SHORT).show();
        // Reloading by id fetches the movie again, after the rating call has succeeded.
        MovieDetailsActivity.loadMovieById(activity, media.getId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        // Each emission is cast to Rating, so the source is expected to emit only Rating values.
        onRatingSuccess((Rating) value);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
