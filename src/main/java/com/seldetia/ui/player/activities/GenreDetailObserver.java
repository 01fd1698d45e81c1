/*
 * Second step of the episode-genre chain started by GenreSpinnerSelectionListener. When the first
 * getAnimesByGenre request emits, this observer issues the same request again with the stored
 * genre id and 2 as the last argument. It subscribes on the IO scheduler, observes on the main
 * thread, and passes the results to GenreItemsObserver. The GenresData it receives is not read,
 * and subscription, error and completion events are ignored.
 */
package com.seldetia.ui.player.activities;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;

public class GenreDetailObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenreSpinnerSelectionListener listener;

    public GenreDetailObserver(GenreSpinnerSelectionListener genreSpinnerSelectionListener, int genreId) {
        this.genreId = genreId;
        this.listener = genreSpinnerSelectionListener;
    }

    @Override
    public void onNext(GenresData genresData) {
        loadGenreDetail(genresData);
    }

    public void loadGenreDetail(GenresData genresData) {
        // The player is reached through the listener's GenresListObserver, and the API key is read
        // from the current settings on every call.
        this.listener.observer.player.mediaRepository.getAnimesByGenre(genreId, this.listener.observer.player
                        .settingsManager.getSettings().getApiKey(), 2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GenreItemsObserver(this, genreId));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
