/*
 * Receives the video sources resolved for one stream and switches the player to one of them. When
 * a choice is requested the source labels go into a dialog and the picked source is used;
 * otherwise the first source is played at once. Either way a MediaModel is rebuilt from the
 * player's current playback info with the source URL swapped in, stored in the adapter's
 * mediaModel, played, and reported through the adapter's mediaChangeListener.
 */
package unnamed;

import android.widget.Toast;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

public class HostResolveCallback implements CastDialogs.CastSourceListener {

    /**
     * The stream whose link was resolved; only its getHls() value goes into the new model.
     */
    private final MediaStream stream;
    /**
     * player, context, mediaModel and mediaChangeListener are read from the adapter when a
     * callback runs, not captured at construction.
     */
    private final StreamSelectionAdapter adapter;

    public HostResolveCallback(StreamSelectionAdapter adapter, MediaStream stream) {
        this.stream = stream;
        this.adapter = adapter;
    }

    @Override
    public void onSourcesLoaded(ArrayList sources, boolean shouldSelect) {

        // Player or context may be gone by the time resolution ends; the sources are then dropped
        // without a message.
        if (adapter.player == null || adapter.context == null) {
            return;
        }

        if (shouldSelect) {
            if (sources != null) {
                // Labels keep source order, so the dialog index maps straight back to
                // sources.get(index).
                CharSequence[] videoSources = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    videoSources[i] = ((VideoSource) sources.get(i)).getLabel();
                }

                PlaybackDialogs.showChoiceDialog(adapter.context, adapter.context.getString(Scope29.sourceDialogTitle), videoSources, (dialog, index) -> {
                    // The player may have been cleared while the dialog was open.
                    if (adapter.player == null) {
                        return;
                    }
                    // This runs when the user picks, so the playback info is read at that moment,
                    // not when the sources arrived.
                    final String mediaId = adapter.player.getPlaybackInfo().getMediaId();
                    final String title = adapter.player.getPlaybackInfo().getTitle();
                    final String mediaType = adapter.player.getPlaybackInfo().getMediaType();
                    final String description = adapter.player.getPlaybackInfo().getDescription();
                    final String releaseDate = String.valueOf(adapter.player.getPlaybackInfo().getReleaseDate());
                    final String picture_url = adapter.player.getPlaybackInfo().getPictureUrl();
                    // Only the source URL and the stream's getHls() value come from outside the
                    // player; the other non-null arguments copy the current playback info, so the
                    // same title and episode play from the new source.
                    adapter.mediaModel = MediaModel.media(
                            mediaId,
                            title,
                            description,
                            mediaType,
                            picture_url,
                            ((VideoSource) sources.get(index)).getUrl(),
                            releaseDate,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            adapter.player.getPlaybackInfo().getMediaGenre(),
                            stream.getHls(),
                            null, adapter.player.getPlaybackInfo().getSeasonId(),
                            adapter.player.getPlaybackInfo().getEpisodeId(),
                            adapter.player.getPlaybackInfo().getEpisodeName(),
                            adapter.player.getPlaybackInfo().getSeasonNumber(),
                            adapter.player.getPlaybackInfo().getEpisodeNumber(),
                            null, adapter.player.getPlaybackInfo().getSerieId(),
                            adapter.player.getPlaybackInfo().getSerieName(),
                            adapter.player.getPlaybackInfo().getEpisodePosition(),
                            adapter.player.getPlaybackInfo().getMediaCover());

                    adapter.player.playMedia(adapter.mediaModel);
                    adapter.mediaChangeListener.onMediaChanged(true);

                });

            } else {
                // A null list with a choice requested only shows a short "NULL" toast; the player
                // keeps its media.
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a choice, the first source in the list plays straight away, built the same
            // way as in the dialog branch.
            final String mediaId = adapter.player.getPlaybackInfo().getMediaId();
            final String title = adapter.player.getPlaybackInfo().getTitle();
            final String mediaType = adapter.player.getPlaybackInfo().getMediaType();
            final String description = adapter.player.getPlaybackInfo().getDescription();
            final String releaseDate = String.valueOf(adapter.player.getPlaybackInfo().getReleaseDate());
            final String picture_url = adapter.player.getPlaybackInfo().getPictureUrl();
            adapter.mediaModel = MediaModel.media(
                    mediaId,
                    title,
                    description,
                    mediaType,
                    picture_url,
                    ((VideoSource) sources.get(0)).getUrl(),
                    releaseDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    adapter.player.getPlaybackInfo().getMediaGenre(),
                    stream.getHls(),
                    null, adapter.player.getPlaybackInfo().getSeasonId(),
                    adapter.player.getPlaybackInfo().getEpisodeId(),
                    adapter.player.getPlaybackInfo().getEpisodeName(),
                    adapter.player.getPlaybackInfo().getSeasonNumber(),
                    adapter.player.getPlaybackInfo().getEpisodeNumber(),
                    null, adapter.player.getPlaybackInfo().getSerieId(),
                    adapter.player.getPlaybackInfo().getSerieName(),
                    adapter.player.getPlaybackInfo().getEpisodePosition(),
                    adapter.player.getPlaybackInfo().getMediaCover());

            adapter.player.playMedia(adapter.mediaModel);
            adapter.mediaChangeListener.onMediaChanged(true);
        }
    }

    /**
     * Failures only show a short "Error" toast; player and mediaModel stay unchanged.
     */
    @Override
    public void onError() {
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
