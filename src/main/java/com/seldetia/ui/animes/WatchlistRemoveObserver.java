/*
 * Acknowledges a finished watchlist removal by showing a "Removed From Watchlist" toast for each
 * emitted StatusFav, without reading its contents.
 */
package com.seldetia.ui.animes;

import android.widget.Toast;

import com.seldetia.data.model.media.StatusFav;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

// The Rx observer fired when a watchlist removal completes; shows a toast.
public class WatchlistRemoveObserver implements Observer<StatusFav> {
    public final AnimeDetailsActivity activity;

    public WatchlistRemoveObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusFav s) {
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed removal shows nothing, because the error is dropped.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
