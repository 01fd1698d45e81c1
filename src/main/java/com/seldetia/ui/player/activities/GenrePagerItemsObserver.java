/*
 * Final step of the movie-genre chain. Each emission builds a MediaAdapter5, stores it on the
 * player with setProgressTracker, writes the genre id to stateCache, and replaces the player-owned
 * observer on getMovieLiveData. When the LiveData delivers a non-null list, the observer sets a
 * horizontal layout, adds spacing, attaches the stored adapter and gives it the list with
 * setItems. Unlike the episode chain, a null list leaves the RecyclerView untouched. The
 * GenresData received is never read.
 */
package com.seldetia.ui.player.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GridSpacingDecoration;
import unnamed.MediaAdapter5;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.core.Observer;

public class GenrePagerItemsObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenrePagerDetailObserver detailObserver;

    public GenrePagerItemsObserver(GenrePagerDetailObserver genrePagerDetailObserver, int genreId) {
        this.genreId = genreId;
        this.detailObserver = genrePagerDetailObserver;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(GenresData genresData) {
        loadGenreItems(genresData);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public void loadGenreItems(GenresData genresData) {
        // Unlike the MediaAdapter in the episode chain, this adapter takes no device manager
        // argument.
        MediaAdapter5 movieAdapter = new MediaAdapter5(
                this.detailObserver.listener.observer.player,
                this.detailObserver.listener.observer.player.authManager,
                this.detailObserver.listener.observer.player.tokenManager,
                this.detailObserver.listener.observer.player.settingsManager,
                this.detailObserver.listener.observer.player.menuHandler,
                this.detailObserver.listener.observer.player.sharedPreferences,
                this.detailObserver.listener.observer.player.mediaRepository,
                EasyPlexMainPlayer.getRewardHelper(this.detailObserver.listener.observer.player)
        );

        EasyPlexMainPlayer.setProgressTracker(
                this.detailObserver.listener.observer.player, movieAdapter
        );
                
        // The genre id is stored as text, for example 7 is stored as "7".
        this.detailObserver.listener.observer.player.stateCache.setValue(String.valueOf(genreId));
        // Each call replaces the observer owned by the player's lifecycle.
        this.detailObserver.listener.observer.player.getMovieLiveData()
                .removeObservers(this.detailObserver.listener.observer.player);
        this.detailObserver.listener.observer.player.getMovieLiveData()
                .observe(this.detailObserver.listener.observer.player,
                        pagedList -> {

                            // Null lists are skipped entirely, so the previous adapter and items
                            // stay on screen.
                            if (pagedList != null) {
                            this.detailObserver.listener.observer.player.binding.moviesRecyclerView.
                                    setLayoutManager(new LinearLayoutManager
                                            (this.detailObserver.listener.observer.
                                                    player, LinearLayoutManager.HORIZONTAL, false));

                            this.detailObserver.listener.observer.player.binding.moviesRecyclerView.addItemDecoration
                                    (new GridSpacingDecoration
                                            (1, MediaUtils.
                                                    dpToPx(this.detailObserver.listener.observer.player, 0), true));

                                            // The adapter is attached before setItems, so the list
                                            // goes to an adapter that is already bound to the
                                            // view.
                                            this.detailObserver.listener.observer.player.binding.moviesRecyclerView.setAdapter(EasyPlexMainPlayer.getProgressTracker
                                                    (this.detailObserver.listener.observer.player));

                                            EasyPlexMainPlayer.getProgressTracker(this.detailObserver.listener.observer.player)
                                                    .setItems(pagedList);
                                }
                });
    }
}
