/*
 * Handles the streams-by-genre result for the stream section. Each emission builds a
 * MediaListAdapter2, stores it on the player with setCreditsHelper, and writes the genre id to
 * stateCache. It then swaps in one observer on getStreamLiveData, tied to the player's lifecycle.
 * The GenresData received is not read; the list comes from the LiveData.
 */
package com.seldetia.ui.player.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.genres.GenresData;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GridSpacingDecoration;
import unnamed.MediaListAdapter2;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.core.Observer;

public class GenreTabObserver implements Observer<GenresData> {
    public final int genreId;
    public final GenreTabSelectionListener listener;

    public GenreTabObserver(GenreTabSelectionListener genreTabSelectionListener, int genreId) {
        this.genreId = genreId;
        this.listener = genreTabSelectionListener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(GenresData genresData) {
        loadGenreItems(genresData);
    }

    public void loadGenreItems(GenresData genresData) {
        // The adapter is built from the listener's player directly, which is one level of nesting
        // fewer than in the episode and movie chains.
        MediaListAdapter2 creditsAdapter = new MediaListAdapter2(
                this.listener.player,
                this.listener.player.authManager,
                this.listener.player.tokenManager,
                this.listener.player.settingsManager,
                this.listener.player.menuHandler,
                this.listener.player.sharedPreferences,
                EasyPlexMainPlayer.getRewardHelper(this.listener.player)
        );

        EasyPlexMainPlayer.setCreditsHelper(
                this.listener.player, creditsAdapter
        );		
        // For example, genre 3 is stored as "3".
        this.listener.player.stateCache.setValue(String.valueOf(genreId));
        // Each genre pick replaces the previous observer, tied to the player's lifecycle.
        this.listener.player.getStreamLiveData().removeObservers(this.listener.player);
        this.listener.player.getStreamLiveData().observe(
                this.listener.player, itemList -> {
                    // For a non-null list it sets a horizontal layout, adds 0 dp spacing and
                    // passes the list to the stored adapter through observeLifecycle.
                    if (itemList != null) {
                        this.listener.player.binding.streamsRecyclerView.setLayoutManager(
                                new LinearLayoutManager(this.listener.player, LinearLayoutManager.HORIZONTAL, false)
                        );
                        this.listener.player.binding.streamsRecyclerView.addItemDecoration(
                                new GridSpacingDecoration(1, MediaUtils.dpToPx(this.listener.player, 0), true)
                        );
                        EasyPlexMainPlayer.getCreditsHelper(this.listener.player).observeLifecycle(itemList);
                    }
                    // This also runs for null lists, so streamsRecyclerView is always bound to the
                    // adapter last stored with setCreditsHelper.
                    this.listener.player.binding.streamsRecyclerView.setAdapter(EasyPlexMainPlayer.getCreditsHelper(this.listener.player));
                });

    }
}
