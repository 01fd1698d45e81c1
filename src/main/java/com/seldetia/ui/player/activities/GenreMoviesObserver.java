/*
 * Builds a fresh EpisodeAdapter on the player, stores the genre id in stateCache, and re-attaches
 * an observer to the season LiveData that feeds each non-null value to that adapter as paged data
 * in a horizontal list. The GenresData passed to onNext is never read; only the genre id given at
 * construction is used. Errors, subscription and completion are ignored.
 */
package com.seldetia.ui.player.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.EpisodeAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.core.Observer;

public class GenreMoviesObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenreMoviesLoader loader;

    public GenreMoviesObserver(GenreMoviesLoader loader, int genreId) {
        this.genreId = genreId;
        this.loader = loader;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(GenresData media) {
        showGenreMovies(media);
    }

    public void showGenreMovies(GenresData genres) {
        // Each result replaces the previous adapter with one built from the player's managers,
        // preferences, repository and reward helper.
        EasyPlexMainPlayer.setHistoryHelper(loader.listener.observer.player, new EpisodeAdapter(
                loader.listener.observer.player,
                loader.listener.observer.player.authManager,
                loader.listener.observer.player.tokenManager,
                loader.listener.observer.player.settingsManager,
                loader.listener.observer.player.menuHandler,
                loader.listener.observer.player.sharedPreferences,
                loader.listener.observer.player.mediaRepository,
                EasyPlexMainPlayer.getRewardHelper(loader.listener.observer.player)));

        // The id is written as its decimal text, so 28 becomes "28".
        loader.listener.observer.player.stateCache.setValue(String.valueOf(genreId));

        // Dropping earlier observers first keeps repeated genre picks from stacking callbacks on
        // the same LiveData.
        loader.listener.observer.player.getSeasonLiveData().removeObservers(loader.listener.observer.player);
        loader.listener.observer.player.getSeasonLiveData().observe(loader.listener.observer.player, d -> {

            if (d != null) {
                loader.listener.observer.player.binding.recyclerView.setLayoutManager(new LinearLayoutManager(loader.listener.observer.player, LinearLayoutManager.HORIZONTAL, false));
                loader.listener.observer.player.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, MediaUtils.dpToPx(loader.listener.observer.player, 0), true));

                EasyPlexMainPlayer.getHistoryHelper(loader.listener.observer.player).submitPagedData(d);
            }
            // The adapter is attached on every emission, null included; a null value only skips
            // the layout setup and the data submission.
            loader.listener.observer.player.binding.recyclerView.setAdapter(EasyPlexMainPlayer.getHistoryHelper(loader.listener.observer.player));
        });
    }

    @Override
    public void onComplete() {

    }
}
