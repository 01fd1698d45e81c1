/*
 * Second step of the movie-genre chain started by GenrePagerSelectionListener. When the first
 * getGenreById request (last argument 1) emits, this observer requests the same genre again with 2
 * as the last argument. It subscribes on the IO scheduler, observes on the main thread, and passes
 * the results to GenrePagerItemsObserver. The GenresData received is not read, and the other
 * observer events do nothing.
 */
package com.seldetia.ui.player.activities;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;

public class GenrePagerDetailObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenrePagerSelectionListener listener;

    public GenrePagerDetailObserver(GenrePagerSelectionListener genrePagerSelectionListener, int genreId) {
        this.genreId = genreId;
        this.listener = genrePagerSelectionListener;
    }

    @Override
    public void onNext(GenresData genresData) {
        loadGenreDetail(genresData);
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

    /**
     * Passing this observer along lets the next step reach the player through
     * listener.observer.player.
     */
    public void loadGenreDetail(GenresData genresData) {
        this.listener.observer.player.mediaRepository.getGenreById(genreId, this.listener.observer.player.
                settingsManager.getSettings().getApiKey(), 2).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new GenrePagerItemsObserver(this, genreId));
    }
}
