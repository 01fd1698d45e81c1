/*
 * Fills the episode genreSpinner once the genre list arrives. A non-empty list is loaded, the
 * selection is restored from getSeasonIndex, and a GenreSpinnerSelectionListener is attached. An
 * empty list shows a short toast instead. Error, subscription and completion events are ignored.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.genres.GenresByID;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

public class GenresListObserver implements Observer<GenresByID> {
    public final EasyPlexMainPlayer player;

    public GenresListObserver(EasyPlexMainPlayer manualPlayerActivity) {
        this.player = manualPlayerActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(GenresByID genresResult) {
        onGenresLoaded(genresResult);
    }

    public void onGenresLoaded(GenresByID genresResult) {

        List<Genre> genres = genresResult.getGenresPlayer();

        if (!genres.isEmpty()) {
            this.player.binding.genreSpinner.setItem(genres);
            // Restores the position last saved by a selection listener; for example, 2 reselects
            // the third genre.
            this.player.binding.genreSpinner.setSelection(EasyPlexMainPlayer.getSeasonIndex(this.player));
            // The listener is attached only after the restored selection has been set.
            this.player.binding.genreSpinner.setOnItemSelectedListener(new GenreSpinnerSelectionListener(this));
        } else {
            Toast.makeText(this.player, ResourceIds5.noEpisodeGenresMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
