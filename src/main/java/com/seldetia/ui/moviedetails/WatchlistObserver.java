/*
 * Reports the outcome of adding the given media to the watchlist. Each emitted StatusFav produces
 * an "Added ... To Watchlist" toast built from the media's title, and an error produces a matching
 * "Could not add" toast. The status value itself is not read.
 */
package com.seldetia.ui.moviedetails;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.StatusFav;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observer for adding to watchlist status.
 */
public class WatchlistObserver implements Observer {

    private final MovieDetailsActivity activity;
    private final Media media;

    public WatchlistObserver(MovieDetailsActivity activity,
                             Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public void showWatchlistAdded(StatusFav statusFav) {
        MediaUtils.showToast(activity.getApplicationContext(),
                "Added " + media.getTitle() + " To Watchlist");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        // Each emission is cast to StatusFav before the toast, so a different type would throw
        // ClassCastException here.
        showWatchlistAdded((StatusFav) value);
    }

    /**
     * Errors are reported to the user with a toast.
     */
    @Override
    public void onError(Throwable e) {
        MediaUtils.showToast(activity.getApplicationContext(),
                "Could not add " + media.getTitle() + " To Watchlist");
    }

    @Override
    public void onComplete() {

    }
}
