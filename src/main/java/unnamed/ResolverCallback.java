/*
 * Receives the sources that CastDialogs resolved for one stream and plays one of them through the
 * owning StreamAdapter. When several sources come back, a choice dialog lists their labels, and
 * the picked source's URL is combined with the player's current playback info. When only one is
 * expected, the first source is used directly. Either path stores the resulting MediaModel in the
 * adapter's mediaModel field, hands it to the player and marks the controller's stream as loaded.
 * Failures only show a toast.
 */
package unnamed;

import com.seldetia.R;
import android.widget.Toast;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

public class ResolverCallback implements CastDialogs.CastSourceListener {
    /**
     * The stream that was resolved; only its HLS flag is read, and it is copied into the new
     * MediaModel.
     */
    public final MediaStream stream;

    public final StreamAdapter adapter;

    public ResolverCallback(StreamAdapter adapter, MediaStream stream) {
        this.stream = stream;
        this.adapter = adapter;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> video, boolean multiple) {

        // Resolution finishes later, so the adapter may have lost its player or context by then;
        // the callback then returns without any message.
        if (adapter.player == null || adapter.context == null) return;

        if (multiple){

            // A null list shows the failed_quality toast, while a non-null list always opens the
            // dialog, even when it is empty.
            if (video != null){

                // Labels share indices with video, so the dialog's which maps back to the same
                // source. For example, labels [720p, 1080p] and a tap on the second give which = 1
                // and video.get(1).getUrl().
                CharSequence[] vidArray = new CharSequence[video.size()];

                for (int i = 0; i < video.size(); i++) {
                    vidArray[i] = video.get(i).getLabel();
                }
                PlaybackDialogs.showChoiceDialog(adapter.context, adapter.context.getString(R.string.select_video_quality), vidArray, (dialog, which) -> {
                    // The choice arrives after the dialog is dismissed, so the player is checked
                    // again at that point.
                    if (adapter.player == null) return;

                    final String id = adapter.player.getPlaybackInfo().getMediaId();
                    final String poster = adapter.player.getPlaybackInfo().getPoster();
                    final String mediaType = adapter.player.getPlaybackInfo().getMediaType();
                    final String name = adapter.player.getPlaybackInfo().getMediaName();
                    final String year = String.valueOf(adapter.player.getPlaybackInfo().getYear());
                    final String backdrop = adapter.player.getPlaybackInfo().getBackdrop();

                    // Every field except the stream URL and HLS flag comes from the player's
                    // current playback info, so the new model keeps the same title, episode,
                    // subtitles, DRM and header settings.
                    adapter.mediaModel = MediaModel.media(
                            id,
                            poster,
                            name,
                            mediaType,
                            backdrop,
                            video.get(which).getUrl(),
                            year,
                            null,
                            null,
                            null,
                            adapter.player.getPlaybackInfo().getEpisodeId(),
                            adapter.player.getPlaybackInfo().getEpisodeName(),
                            adapter.player.getPlaybackInfo().getSeasonNumber(),
                            null,
                            adapter.player.getPlaybackInfo().getEpisodeNumber(),
                            adapter.player.getPlaybackInfo().getEpisodeId(),
                            adapter.player.getPlaybackInfo().getTvShowId(),
                            stream.getHls(),
                            null,
                            adapter.player.getPlaybackInfo().getQuality(),
                            adapter.player.getPlaybackInfo().getSubtitleUrl(),
                            adapter.player.getPlaybackInfo().getSubtitleType(),
                            adapter.player.getPlaybackInfo().getImdbId(),
                            adapter.player.getPlaybackInfo().getDrmUuid(),
                            adapter.player.getPlaybackInfo().getDrmLicenseUri(),
                            adapter.player.getPlaybackInfo().getDrmEnabled(),
                            adapter.player.getPlaybackInfo().getUserAgent(),
                            adapter.player.getPlaybackInfo().getHeader(),
                            adapter.player.getPlaybackInfo().getHeaderValue()
                    );
                    // The model is stored on the adapter before loading, so StreamAdapter code
                    // later sees the last choice made.
                    adapter.player.loadMediaIntoPlayer(adapter.mediaModel);
                    adapter.controller.setStreamLoaded(true);
                });
            }
            else {
                Toast.makeText(adapter.context, R.string.failed_quality, Toast.LENGTH_SHORT).show();
            }

        }
        else {
            // A null or empty list ends here silently, unlike the multiple branch, which shows a
            // toast for null.
            if (adapter.player == null || video == null || video.isEmpty()) return;

            final String id = adapter.player.getPlaybackInfo().getMediaId();
            final String poster = adapter.player.getPlaybackInfo().getPoster();
            final String mediaType = adapter.player.getPlaybackInfo().getMediaType();
            final String name = adapter.player.getPlaybackInfo().getMediaName();
            final String year = String.valueOf(adapter.player.getPlaybackInfo().getYear());
            final String backdrop = adapter.player.getPlaybackInfo().getBackdrop();

            adapter.mediaModel = MediaModel.media(
                    id,
                    poster,
                    name,
                    mediaType,
                    backdrop,
                    video.get(0).getUrl(),
                    year,
                    null,
                    null,
                    null,
                    adapter.player.getPlaybackInfo().getEpisodeId(),
                    adapter.player.getPlaybackInfo().getEpisodeName(),
                    adapter.player.getPlaybackInfo().getSeasonNumber(),
                    null,
                    adapter.player.getPlaybackInfo().getEpisodeNumber(),
                    adapter.player.getPlaybackInfo().getEpisodeId(),
                    adapter.player.getPlaybackInfo().getTvShowId(),
                    stream.getHls(),
                    null,
                    adapter.player.getPlaybackInfo().getQuality(),
                    adapter.player.getPlaybackInfo().getSubtitleUrl(),
                    adapter.player.getPlaybackInfo().getSubtitleType(),
                    adapter.player.getPlaybackInfo().getImdbId(),
                    adapter.player.getPlaybackInfo().getDrmUuid(),
                    adapter.player.getPlaybackInfo().getDrmLicenseUri(),
                    adapter.player.getPlaybackInfo().getDrmEnabled(),
                    adapter.player.getPlaybackInfo().getUserAgent(),
                    adapter.player.getPlaybackInfo().getHeader(),
                    adapter.player.getPlaybackInfo().getHeaderValue()
            );
            adapter.player.loadMediaIntoPlayer(adapter.mediaModel);
            adapter.controller.setStreamLoaded(true);

        }

    }

    @Override
    public void onError() {
        // Only the context is needed for this message; a missing player does not stop it.
        if (adapter.context != null)
            Toast.makeText(adapter.context, R.string.resolving_failed, Toast.LENGTH_SHORT).show();
    }
}
