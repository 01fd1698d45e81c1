/*
 * Handles the saved watch history for one stream while the activity walks a stream list looking
 * for a resume point. On the UI thread it first drops replies whose requestId is no longer active.
 * A usable position cancels the pending load and shows progress. Otherwise the walk continues with
 * the next stream, keeping requestId and count unchanged.
 */
package com.seldetia.ui.moviedetails;

import com.seldetia.data.model.watchhistory.WatchHistory;

import java.util.List;

import unnamed.WatchHistoryRepository;

/**
 * Callback for checking the resume position of a single stream.
 * Moves on to the next stream when no resume position is found.
 */
public class ResumeCallback implements WatchHistoryRepository.WatchHistoryCallback {

    private final MovieDetailsActivity activity;
    private final int requestId;
    private final List streams;
    private final int index;
    private final int count;
    private final boolean autoPlay;

    public ResumeCallback(MovieDetailsActivity activity, int requestId,
                          List streams, int index, int count, boolean autoPlay) {
        this.activity = activity;
        this.requestId = requestId;
        this.streams = streams;
        this.index = index;
        this.count = count;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onSuccess(WatchHistory history) {
        activity.runOnUiThread(() -> {
            if (!MovieDetailsActivity.isActiveRequestFor(activity, requestId)) return;
            if (MovieDetailsActivity.hasResumePositionHistoryFor(activity, history)) {
                MovieDetailsActivity.cancelPendingLoadFor(activity);
                MovieDetailsActivity.updateWatchProgressFor(activity, history.getCurrent_position(), history.getDuration());
            } else {
                // For example, a miss at index 2 asks fetchStreamAt for index 3 and passes
                // autoPlay through as it was received.
                MovieDetailsActivity.fetchStreamAt(activity, streams, index + 1, requestId, count, autoPlay);
            }
        });
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(() -> {
            if (!MovieDetailsActivity.isActiveRequestFor(activity, requestId)) return;
            // An error also moves on to the next stream, but it forces autoPlay to true whatever
            // this callback was given.
            MovieDetailsActivity.fetchStreamAt(activity, streams, index + 1, requestId, count, true);
        });
    }
}
