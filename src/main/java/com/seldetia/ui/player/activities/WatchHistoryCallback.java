/*
 * Resumes playback from saved watch history. On success, if the stored position is over 5 seconds,
 * it seeks the player's ExoPlayer to that position on the UI thread and shows a toast with the
 * formatted time. Errors are ignored.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.watchhistory.WatchHistory;

import androidx.media3.exoplayer.ExoPlayer;
import unnamed.WatchHistoryRepository;

public class WatchHistoryCallback implements WatchHistoryRepository.WatchHistoryCallback {
    public final EasyPlexMainPlayer player;

    public WatchHistoryCallback(EasyPlexMainPlayer player) {
        this.player = player;
    }


    @Override
    public void onSuccess(WatchHistory watchHistory) {
        // A null record or a position of 5 seconds or less leaves playback where it is. The stored
        // position is in seconds.
        if (watchHistory != null && watchHistory.getCurrent_position() > 5) { // Only resume if position > 5 seconds
            player.runOnUiThread(() -> {
                ExoPlayer mediaPlayer = player.mediaPlayer;
                // A null ExoPlayer skips both the seek and the toast.
                if (mediaPlayer != null) {
                    // For example, 125 seconds becomes seekTo(125000).
                    mediaPlayer.seekTo(watchHistory.getCurrent_position() * 1000L); // Convert to milliseconds
                    // Show where playback resumes
                    Toast.makeText(player, "Resuming from " +
                            (EasyPlexMainPlayer.formatTimeStatic(player, watchHistory.getCurrent_position())), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onError(String error) {
    }
}
