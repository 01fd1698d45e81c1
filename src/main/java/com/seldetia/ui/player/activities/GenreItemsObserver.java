/*
 * Final step of the episode-genre chain. On each emission it builds a new MediaAdapter from the
 * player's services, stores it on the player, records the genre id in stateCache, and attaches one
 * observer to the player's episode LiveData. The GenresData received is not read; the list shown
 * comes from getEpisodeLiveData. Observation is bound to the player's lifecycle, so updates stop
 * when the player activity is destroyed.
 */
package com.seldetia.ui.player.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GridSpacingDecoration;
import unnamed.MediaAdapter;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.core.Observer;

public class GenreItemsObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenreDetailObserver detailObserver;

    public GenreItemsObserver(GenreDetailObserver genreDetailObserver, int genreId) {
        this.genreId = genreId;
        this.detailObserver = genreDetailObserver;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(GenresData genresData) {
        loadGenreItems(genresData);
    }

    public void loadGenreItems(GenresData genresData) {
        // A fresh adapter is built for each emission. The adapter stored by setDownloadHelper is
        // the one the LiveData observer later fetches with getDownloadHelper.
        MediaAdapter downloadAdapter = new MediaAdapter(
                this.detailObserver.listener.observer.player,
                this.detailObserver.listener.observer.player.authManager,
                this.detailObserver.listener.observer.player.tokenManager,
                this.detailObserver.listener.observer.player.settingsManager,
                this.detailObserver.listener.observer.player.menuHandler,
                this.detailObserver.listener.observer.player.sharedPreferences,
                this.detailObserver.listener.observer.player.mediaRepository,
                this.detailObserver.listener.observer.player.deviceManager,
                EasyPlexMainPlayer.getRewardHelper(this.detailObserver.listener.observer.player)
        );

        EasyPlexMainPlayer.setDownloadHelper(
                this.detailObserver.listener.observer.player, downloadAdapter
        );
        
        // The genre id is stored as text, for example 12 becomes "12".
        this.detailObserver.listener.observer.player.stateCache.setValue(String.valueOf(genreId));
        // Each call first drops the earlier observers owned by the player, then registers one with
        // the player as lifecycle owner.
        this.detailObserver.listener.observer.player.getEpisodeLiveData().removeObservers(
                this.detailObserver.listener.observer.player);
        this.detailObserver.listener.observer.player.getEpisodeLiveData().observe(
                this.detailObserver.listener.observer.player, itemList -> {
                    // When the list is null, the layout manager and decoration are skipped, but
                    // the adapter is still attached below.
                    if (itemList != null) {
                        this.detailObserver.listener.observer.player.binding.episodesRecyclerView.setLayoutManager(
                                new LinearLayoutManager(this.detailObserver.listener.observer.player, LinearLayoutManager.HORIZONTAL, false)
                        );
                        // The spacing is 0 dp, converted to pixels by MediaUtils.dpToPx.
                        this.detailObserver.listener.observer.player.binding.episodesRecyclerView.addItemDecoration(
                                new GridSpacingDecoration(1,
                                        MediaUtils.dpToPx(this.detailObserver.listener.observer.player, 0), true)
                        );
                        // Only a non-null list is handed to the stored adapter through
                        // observeLifecycle.
                        EasyPlexMainPlayer.getDownloadHelper(this.detailObserver.listener.observer.player).observeLifecycle(itemList);
                    }
                    // This also runs for null lists, so the RecyclerView always ends up bound to
                    // the adapter most recently stored with setDownloadHelper.
                    this.detailObserver.listener.observer.player.binding.episodesRecyclerView.setAdapter(EasyPlexMainPlayer.getDownloadHelper(this.detailObserver.listener.observer.player));
                });
    }
}
