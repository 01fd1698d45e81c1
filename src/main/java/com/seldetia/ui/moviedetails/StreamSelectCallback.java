/*
 * Takes the sources resolved for one server stream and starts one of them in one of three ways. It
 * casts when a cast session is connected, uses VLC when the remote vlc setting equals 1, and uses
 * the default player otherwise. In every branch the chosen VideoSource goes through
 * applyStreamHeaderFor before its URL is used. With several sources the user picks one from a
 * dialog of labels; otherwise the first entry is used directly. A load failure goes to
 * ErrorHandler with a retry that replays playStreamFor.
 */
package com.seldetia.ui.moviedetails;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.ErrorHandler;
import unnamed.MediaUtils;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.ThemeRes;
import unnamed.VideoSource;

/**
 * CastSourceListener: applies the chosen source, then casts it or plays it
 * with VLC or the default player.
 */
public class StreamSelectCallback implements CastDialogs.CastSourceListener {

    private final MovieDetailsActivity activity;
    private final Media media;
    private final MediaStream stream;
    /**
     * This is the position of stream within the media's playable servers; the VLC paths look the
     * server up again by this index.
     */
    private final int streamIndex;

    public StreamSelectCallback(MovieDetailsActivity activity, Media media,
                                MediaStream stream, int streamIndex) {
        this.activity = activity;
        this.media = media;
        this.stream = stream;
        this.streamIndex = streamIndex;
    }

    @Override
    public void onError() {
        // The retry lambda captures the same media, index and stream, so a retry restarts
        // resolution for this exact server.
        ErrorHandler.handleError(activity,
                () -> MovieDetailsActivity.playStreamFor(activity, media, streamIndex, stream));
    }

    @Override
    public void onSourcesLoaded(ArrayList source, boolean multiSources) {
        if (multiSources) {
            // A null or empty list cannot fill the picker, so a toast is shown and nothing plays.
            if (source == null || source.isEmpty()) {
                MediaUtils.showToast(activity.getApplicationContext(),
                        "NULL");
                return;
            }
            // Dialog items map one-to-one to list positions: label i comes from source i, so which
            // indexes the same VideoSource.
            CharSequence[] sources = new CharSequence[source.size()];
            for (int i = 0; i < source.size(); i++) {
                sources[i] = ((VideoSource) source.get(i)).getLabel();
            }
            AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(activity,
                    ThemeRes.dialogTheme);
            builder.setTitle(activity.getString(ResourceIds5.selectSourceTitle));
            builder.setCancelable(true);
            builder.setItems(sources, (dialog, which) -> {
                // Apply the chosen source first, then cast or play it
                MovieDetailsActivity.applyStreamHeaderFor(activity, (VideoSource) source.get(which));
                if (MovieDetailsActivity.getCastSession(activity) != null
                        && MovieDetailsActivity.getCastSession(activity).isConnected()) {
                    MovieDetailsActivity.castMovieFor(activity, media, ((VideoSource) source.get(which)).getUrl(),
                            stream);
                } else {
                    // A vlc setting of 1 selects VLC; any other value falls through to the default
                    // player.
                    if (activity.remoteConfig.getSettings()
                            .getVlc() == 1) {
                        // The VLC call gets the server fetched from media by streamIndex rather
                        // than the stream field.
                        MovieDetailsActivity.openVlcPlayerFor(activity, media,
                                ((VideoSource) source.get(which)).getUrl(),
                                (MediaStream) media.getPlayableServers().get(streamIndex));
                    } else {
                        MediaUtils.startPlayer(media,
                                ((VideoSource) source.get(which)).getUrl(), stream,
                                activity.mediaRepository, activity.remoteConfig,
                                activity);
                    }
                }
            });
            // The dialog is cancelable, so dismissing it without a choice starts nothing.
            builder.show();
        } else {
            // Single-source mode reads index 0, so the list must hold at least one entry.
            if (MovieDetailsActivity.getCastSession(activity) != null
                    && MovieDetailsActivity.getCastSession(activity).isConnected()) {
                MovieDetailsActivity.applyStreamHeaderFor(activity, (VideoSource) source.get(0));
                MovieDetailsActivity.castMovieFor(activity, media, ((VideoSource) source.get(0)).getUrl(),
                        stream);
            } else {
                if (activity.remoteConfig.getSettings()
                        .getVlc() == 1) {
                    MovieDetailsActivity.applyStreamHeaderFor(activity, (VideoSource) source.get(0));
                    MovieDetailsActivity.openVlcPlayerFor(activity, media, ((VideoSource) source.get(0)).getUrl(),
                            (MediaStream) media.getPlayableServers().get(streamIndex));
                } else {
                    MovieDetailsActivity.applyStreamHeaderFor(activity, (VideoSource) source.get(0));
                    MediaUtils.startPlayer(media,
                            ((VideoSource) source.get(0)).getUrl(), stream, activity.mediaRepository,
                            activity.remoteConfig, activity);
                }
            }
        }
    }
}
