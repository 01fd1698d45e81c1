/*
 * Handles picks in the episode genre spinner. It saves the position with setSeasonIndex so a
 * reloaded list can restore it, and shows the genre name in episodeGenreTitle. It then starts
 * getAnimesByGenre with last argument 1, subscribing on IO and observing on the main thread, and
 * passes the results to GenreDetailObserver.
 */
package com.seldetia.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final GenresListObserver observer;

    public GenreSpinnerSelectionListener(GenresListObserver genresListObserver) {
        this.observer = genresListObserver;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        EasyPlexMainPlayer.setSeasonIndex(this.observer.player, position);
        Genre selectedGenre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = selectedGenre.getId();
        String genreName = selectedGenre.getName();
        this.observer.player.binding.episodeGenreTitle.setText(genreName);
        // Each pick starts its own request chain, and the genre id travels with it to the later
        // observers.
        this.observer.player.mediaRepository.getAnimesByGenre(genreId, this.observer.player
                        .settingsManager.getSettings().getApiKey(), 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreDetailObserver(this, genreId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
