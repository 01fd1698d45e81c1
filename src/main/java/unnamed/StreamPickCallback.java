/*
 * Handles the resolver's answer when playEpisode went through the server dialog: it turns the
 * chosen or first resolved URL into a model and plays it in the adapter's player activity. Every
 * track value is fixed at construction from the video the user picked, and adapter.genreName is
 * read when the callback runs. If the server dialog is enabled, the user picks from the source
 * labels. Otherwise the first source plays, and a null or empty list shows a message.
 */
package unnamed;

import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public class StreamPickCallback implements CastDialogs.CastSourceListener {
    public final Media media;
    /**
     * server carries the picked video's server name and quality carries the fixed "1", in that
     * argument order of the model.
     */
    public final String server;
    public final String quality;
    /**
     * title is the season and episode label, and stillPath the episode's still image path.
     */
    public final String title;
    public final String stillPath;
    public final Integer episodeId;
    public final String seasonNumber;
    /**
     * episodeIdText and episodeIdLabel hold the episode id as text, seasonIdText the season id,
     * episodeName the name, and seasonNumberLabel the season number.
     */
    public final String episodeIdText;
    public final String seasonIdText;
    public final String episodeName;
    public final String seasonNumberLabel;
    public final String episodeIdLabel;
    public final int hls;
    public final String posterPath;
    public final Integer hasRecap;
    public final Integer skipRecapStartIn;
    public final float voteAverage;
    public final String drmUuid;
    public final String drmLicenceUri;
    public final int drm;

    public StreamPickCallback(EpisodeAdapter adapter, Media media, String server, String quality,
                       String title, String stillPath, Integer episodeId,
                       String seasonNumber, String episodeIdText, String seasonIdText,
                       String episodeName, String seasonNumberLabel, String episodeIdLabel,
                       int hls, String posterPath, Integer hasRecap, Integer skipRecapStartIn,
                       float voteAverage, String drmUuid, String drmLicenceUri, int drm) {
        this.adapter = adapter;
        this.media = media;
        this.server = server;
        this.quality = quality;
        this.title = title;
        this.stillPath = stillPath;
        this.episodeId = episodeId;
        this.seasonNumber = seasonNumber;
        this.episodeIdText = episodeIdText;
        this.seasonIdText = seasonIdText;
        this.episodeName = episodeName;
        this.seasonNumberLabel = seasonNumberLabel;
        this.episodeIdLabel = episodeIdLabel;
        this.hls = hls;
        this.posterPath = posterPath;
        this.hasRecap = hasRecap;
        this.skipRecapStartIn = skipRecapStartIn;
        this.voteAverage = voteAverage;
        this.drmUuid = drmUuid;
        this.drmLicenceUri = drmLicenceUri;
        this.drm = drm;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean enableServerDialog) {
        // When the server dialog is on, the user chooses a source; when it is off, the first
        // source is taken.
        if (enableServerDialog) {
            if (sources != null) {
                // One label per source in list order, so which indexes sources directly.
                CharSequence[] labels = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    labels[i] = sources.get(i).getLabel();
                }
                PlaybackDialogs.showChoiceDialog(adapter.context,
                        adapter.context.getString(ResourceIds5.serverPickerTitle),
                        labels, (dialog, which) -> {
                            // A pick builds the model with the chosen source's URL and stores it
                            // in adapter.currentModel before playing.
                            adapter.currentModel = MediaModel.media(media.getId(), null, server, quality, title, sources.get(which).getUrl(),
                                    stillPath, null, episodeId, seasonNumber, episodeIdText, seasonIdText, episodeName, seasonNumberLabel, null,
                                    episodeIdLabel, media.getPremium(), hls, null, media.getImdbExternalId(), posterPath,
                                    hasRecap, skipRecapStartIn, adapter.genreName, media.getName(), voteAverage,
                                    drmUuid, drmLicenceUri, drm);
                            ((EasyPlexMainPlayer) adapter.context).playMediaModel(adapter.currentModel);
                        });
            } else {
                // Shown for a null list; an empty list yields a choice dialog with no entries.
                Toast.makeText(adapter.context, ResourceIds5.noSourcesMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (sources == null || sources.isEmpty()) {
            Toast.makeText(adapter.context, ResourceIds5.noSourcesMessage, Toast.LENGTH_SHORT).show();
        } else {
            // Without the dialog the first source plays. A null or empty list shows a message
            // instead.
            adapter.currentModel = MediaModel.media(media.getId(), null, server, quality, title, sources.get(0).getUrl(),
                    stillPath, null, episodeId, seasonNumber, episodeIdText, seasonIdText, episodeName, seasonNumberLabel, null,
                    episodeIdLabel, media.getPremium(), hls, null, media.getImdbExternalId(), posterPath,
                    hasRecap, skipRecapStartIn, adapter.genreName, media.getName(),
                    voteAverage, drmUuid, drmLicenceUri, drm);
            ((EasyPlexMainPlayer) adapter.context).playMediaModel(adapter.currentModel);
        }
    }

    @Override
    public void onError() {
        // A failed resolve ends with this message, and the released player stays stopped.
        Toast.makeText(adapter.context, ResourceIds5.sourceErrorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Assigned first in the constructor even though it is declared last. It gives access to
     * context, genreName and currentModel.
     */
    public final EpisodeAdapter adapter;

}
