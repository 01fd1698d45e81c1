/*
 * Receives the result of the first genre request and answers it by requesting the same genre again
 * with 2 as the last argument; GenreMoviesObserver displays the result of that second request.
 */
package com.seldetia.ui.player.activities;

import android.util.Log;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreMoviesLoader implements Observer<GenresData> {
    public final int genreId;
    public final GenreSelectListener listener;

    public GenreMoviesLoader(GenreSelectListener listener, int genreId) {
        this.genreId = genreId;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        // A failed first request is only logged with its genre id, and the second request is never
        // made.
        Log.e("GenreMoviesLoader", "Genre request failed for genre " + genreId, e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(GenresData genresData) {
        fetchGenreMovies(genresData);
    }

    public void fetchGenreMovies(GenresData genresData) {
        // The player is reached through listener.observer; the call runs on the io scheduler and
        // delivers on the main thread, where the next observer updates views.
        listener.observer.player.apiInterface.getGenreByIDPlayer(genreId, listener.observer.player.configHolder.getSettings().getApiKey(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreMoviesObserver(this, genreId));
    }

    @Override
    public void onComplete() {
    }
}
