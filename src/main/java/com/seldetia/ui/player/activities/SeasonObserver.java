/*
 * Receives a Media with its seasons, shows the first season's list, and wires the season button to
 * a dialog that switches the list to the chosen season. Errors show the throwable as a toast and
 * are logged.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.local.entity.Media;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Logger7;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SeasonDialogs;

public class SeasonObserver implements Observer<Media> {
    public final EasyPlexMainPlayer player;

    public SeasonObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(player, e + "", Toast.LENGTH_SHORT).show();
        Logger7.logError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        bindSeasons(media);
    }

    public void bindSeasons(Media media) {
        // Media without seasons leaves both the list and the button untouched.
        if (media.getSeasons() == null || media.getSeasons().isEmpty())return;

        EasyPlexMainPlayer.setupSeasonListStatic(player,media,media.getSeasons().get(0));

        // The current season id is read on each click, not once when the listener is set.
        player.binding.seasonButton.setOnClickListener(v -> SeasonDialogs.show(
                player,
                media.getSeasons(),
                EasyPlexMainPlayer.getSeasonId(player),
                season -> EasyPlexMainPlayer.setupSeasonListStatic(player,media,season)

        ));
    }

    @Override
    public void onComplete() {

    }
}
