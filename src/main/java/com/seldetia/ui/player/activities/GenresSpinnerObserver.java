/*
 * Follows the same flow as GenresListObserver on the same genreSpinner, but installs a
 * GenreSelectListener and shows a different toast message when the list is empty.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.genres.GenresByID;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

public class GenresSpinnerObserver implements Observer<GenresByID> {
    public final EasyPlexMainPlayer player;

    public GenresSpinnerObserver(EasyPlexMainPlayer manualPlayerActivity) {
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
            this.player.binding.genreSpinner.setItem(genres);
            // The position comes from getSeasonIndex, the value the genre listeners save with
            // setSeasonIndex.
            this.player.binding.genreSpinner.setSelection(EasyPlexMainPlayer.getSeasonIndex(this.player));
            this.player.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectListener(this));
            // Returning here means the toast below only runs when the list is empty.
            return;
        }
        Toast.makeText(this.player, ResourceIds5.noGenresMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
