/*
 * Decides where playback starts once the watch-history lookup answers. Both outcomes move onto the
 * UI thread first. If AnimeDetailsActivity.isResumable accepts the record, playback resumes the
 * saved History entry at the stored position and duration; otherwise it starts from the beginning.
 */
package com.seldetia.ui.animes;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.model.watchhistory.WatchHistory;

import unnamed.WatchHistoryRepository;

// Resumes playback from the saved position when the watch history allows it, otherwise plays from the start.
public class WatchHistoryCallback implements WatchHistoryRepository.WatchHistoryCallback {
    public final History entry;
    public final AnimeDetailsActivity activity;

    public WatchHistoryCallback(AnimeDetailsActivity activity,  History entry) {
        this.entry = entry;
        this.activity = activity;
    }

    @Override
    public void onSuccess(WatchHistory history) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the playback calls always happen on the UI thread.
        activity.runOnUiThread(() -> {
            if (AnimeDetailsActivity.isResumable(activity, history)) {
                AnimeDetailsActivity.resumePlayback(activity, entry, history.getCurrent_position(), history.getDuration());
            } else {
                AnimeDetailsActivity.playFromStart(activity);
            }
        });
    }

    @Override
    public void onError(String error) {
        // A failed lookup still starts playback, from the beginning.
        activity.runOnUiThread(() -> AnimeDetailsActivity.playFromStart(activity));

    }

}
