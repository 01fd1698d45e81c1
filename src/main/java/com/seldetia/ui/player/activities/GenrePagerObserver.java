/*
 * Receives the genre list for the movie section and sets up movieGenreSpinner. A non-empty list is
 * loaded into the spinner, the first item is selected, and a GenrePagerSelectionListener is
 * installed. An empty list shows a short toast built from a string resource instead. The other
 * observer events are ignored.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.genres.GenresByID;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

public class GenrePagerObserver implements Observer<GenresByID> {
    public final EasyPlexMainPlayer player;

    public GenrePagerObserver(EasyPlexMainPlayer manualPlayerActivity) {
        this.player = manualPlayerActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(GenresByID genresResult) {
        onGenresLoaded(genresResult);
    }

    public void onGenresLoaded(GenresByID genresResult) {
        List<Genre> genres = genresResult.getGenresPlayer();

        if (!genres.isEmpty()) {
            this.player.binding.movieGenreSpinner.setItem(genres);
            // Starts at the first genre; the stored episode index belongs to a different list.
            this.player.binding.movieGenreSpinner.setSelection(0);
            // The listener is installed after setSelection, and each item it reports as selected
            // starts the per-genre request chain.
            this.player.binding.movieGenreSpinner.setOnItemSelectedListener(new GenrePagerSelectionListener(this));
        } else {
            // getString turns the resource id into text before the toast is built.
            Toast.makeText(this.player, this.player.getString(ResourceIds5.noMovieGenresMessage),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
