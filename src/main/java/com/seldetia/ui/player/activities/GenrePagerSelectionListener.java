/*
 * Handles picks in the movie genre spinner. It reads the chosen Genre, records the position with
 * setSeasonIndex, and shows the genre name in movieGenreTitle. It then requests that genre with
 * getGenreById (last argument 1), subscribing on the IO scheduler and passing the results to a
 * GenrePagerDetailObserver on the main thread.
 */
package com.seldetia.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenrePagerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final GenrePagerObserver observer;

    public GenrePagerSelectionListener(GenrePagerObserver genrePagerObserver) {
        this.observer = genrePagerObserver;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast expects the spinner items to be Genre objects, as GenrePagerObserver sets them.
        Genre selectedGenre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = selectedGenre.getId();
        String genreName = selectedGenre.getName();
        // This writes the same stored index that GenresListObserver and GenresSpinnerObserver read
        // back for genreSpinner.
        EasyPlexMainPlayer.setSeasonIndex(this.observer.player, position);
        this.observer.player.binding.movieGenreTitle.setText(genreName);

        this.observer.player.mediaRepository.getGenreById(genreId, this.observer.player.settingsManager
                .getSettings().getApiKey(), 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new
                        GenrePagerDetailObserver(this, genreId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
