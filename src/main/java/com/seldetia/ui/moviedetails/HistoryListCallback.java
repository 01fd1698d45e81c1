/*
 * Handles the watch-history list fetched while working out where playback should resume across a
 * list of streams. Each result is handled on the UI thread and is dropped when requestId no longer
 * matches the activity's active request, so a late reply cannot override a newer load. A usable
 * resume item cancels the pending load and shows its progress. Anything else hands the same
 * streams, index and request back to the activity's retry path.
 */
package com.seldetia.ui.moviedetails;

import com.seldetia.data.model.watchhistory.WatchHistoryItem;

import java.util.List;

import unnamed.WatchHistoryRepository;

/**
 * Callback for checking the resume position across a list of streams.
 */
public class HistoryListCallback implements WatchHistoryRepository.ContinueWatchingCallback {

    private final MovieDetailsActivity activity;
    private final int requestId;
    private final List streams;
    private final int index;
    private final boolean resumeFirst;

    public HistoryListCallback(MovieDetailsActivity activity, int requestId,
                               List streams, int index, boolean resumeFirst) {
        this.activity = activity;
        this.requestId = requestId;
        this.streams = streams;
        this.index = index;
        this.resumeFirst = resumeFirst;
    }

    @Override
    public void onSuccess(List history) {
        activity.runOnUiThread(() -> {
            if (!MovieDetailsActivity.isActiveRequestFor(activity, requestId)) return;
            WatchHistoryItem item = MovieDetailsActivity.findResumeItemFor(activity, history, streams);
            if (MovieDetailsActivity.hasResumePositionFor(activity, item)) {
                MovieDetailsActivity.cancelPendingLoadFor(activity);
                MovieDetailsActivity.updateWatchProgressFor(activity, item.getCurrent_position(), item.getDuration());
            } else {
                MovieDetailsActivity.retryLoadFor(activity, streams, requestId, index, resumeFirst);
            }
        });
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(() -> {
            if (!MovieDetailsActivity.isActiveRequestFor(activity, requestId)) return;
            // Unlike onSuccess, a failed fetch always retries with true rather than the stored
            // resumeFirst value.
            MovieDetailsActivity.retryLoadFor(activity, streams, requestId, index, true);
        });
    }
}
