/*
 * Acknowledges a finished watchlist add. Each emitted StatusFav shows an "Added To Watchlist"
 * toast and writes the same text through Logger7.
 */
package com.seldetia.ui.animes;

import android.widget.Toast;

import com.seldetia.data.model.media.StatusFav;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Logger7;
import io.reactivex.rxjava3.core.Observer;

// The Rx observer fired when a watchlist add completes; shows a toast and logs the addition.
public class WatchlistAddObserver implements Observer<StatusFav> {
    public final AnimeDetailsActivity activity;

    public WatchlistAddObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * The StatusFav is not read, so any emission counts as a successful add.
     */
    @Override
    public void onNext(StatusFav s) {
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        Logger7.log("Added To Watchlist");
    }

    /**
     * A failed add produces neither toast nor log entry, because the error is dropped.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
