/*
 * Handles genre picks for the stream section in a single step. It reads the chosen Genre, shows
 * its name in streamGenreTitle, and calls getStreamsByGenre with the current API key. The call
 * subscribes on IO, observes on the main thread, and passes the results to GenreTabObserver.
 * Unlike the episode and movie listeners, it does not record the position with setSeasonIndex.
 */
package com.seldetia.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.seldetia.data.model.genres.Genre;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreTabSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;

    public GenreTabSelectionListener(EasyPlexMainPlayer manualPlayerActivity) {
        this.player = manualPlayerActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
        // The adapter items must be Genre objects, otherwise this cast throws ClassCastException.
        Genre selectedGenre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = selectedGenre.getId();
        String genreName = selectedGenre.getName();
        this.player.binding.streamGenreTitle.setText(genreName);
        this.player.mediaRepository.getStreamsByGenre(genreId, this.player
                        .settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreTabObserver(this, genreId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
