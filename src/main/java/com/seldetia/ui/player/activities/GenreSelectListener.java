/*
 * Handles a genre picked in a spinner by storing its position as the season index, showing the
 * genre name in genreTitle, and starting a genre request with 1 as the last argument.
 * GenreMoviesLoader receives that result on the main thread. Clearing the selection does nothing.
 */
package com.seldetia.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresSpinnerObserver observer;

    public GenreSelectListener(GenresSpinnerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EasyPlexMainPlayer.setSeasonIndex(observer.player, position);
        // Every adapter item is expected to be a Genre; any other type fails this cast.
        Genre item = (Genre) parent.getItemAtPosition(position);
        int genreId = item.getId();
        String genreName = item.getName();
        observer.player.binding.genreTitle.setText(genreName);

        observer.player.apiInterface.getGenreByIDPlayer(genreId, observer.player.configHolder.getSettings().getApiKey(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreMoviesLoader(this, genreId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
