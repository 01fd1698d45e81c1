/*
 * Receives the sources a host resolver found for one episode and turns the chosen source URL into
 * a model that the adapter's player activity plays. All track values are captured when
 * playEpisode's no-dialog branch builds it, so only the URL comes from the resolver, while
 * adapter.genreName is read at callback time. With the server dialog enabled, a choice dialog
 * lists the source labels. Without it, the first source plays, and a null or empty list shows a
 * message.
 */
package unnamed;

import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public class HostPickCallback implements CastDialogs.CastSourceListener {
    public final Media media;
    /**
     * server holds the video's server name and quality holds the fixed "1", filling the model's
     * third and fourth arguments.
     */
    public final String server;
    public final String quality;
    /**
     * title is the "S..E.. : name" label from playEpisode, and stillPath is the episode's still
     * image path.
     */
    public final String title;
    public final String stillPath;
    public final Integer episodeId;
    public final String seasonNumber;
    /**
     * episodeIdText and episodeIdLabel both hold the episode id as text, seasonIdText the season
     * id, episodeName the episode name, and seasonNumberLabel the season number again.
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

    public HostPickCallback(EpisodeAdapter adapter, Media media, String server, String quality,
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
        // The flag chooses between a labelled choice dialog and playing the first source.
        if (enableServerDialog) {
            if (sources != null) {
                // Labels are built in list order, so the dialog's which index maps straight back
                // to sources.
                CharSequence[] labels = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    labels[i] = sources.get(i).getLabel();
                }
                PlaybackDialogs.showChoiceDialog(adapter.context,
                        adapter.context.getString(ResourceIds5.serverPickerTitle),
                        labels, (dialog, which) -> {
                            // genreName is read when the user picks, so it reflects the latest
                            // playEpisode call.
                            adapter.currentModel = MediaModel.media(media.getId(), null, server, quality, title, sources.get(which).getUrl(),
                                    stillPath, null, episodeId, seasonNumber, episodeIdText, seasonIdText, episodeName, seasonNumberLabel, null,
                                    episodeIdLabel, media.getPremium(), hls, null, media.getImdbExternalId(), posterPath,
                                    hasRecap, skipRecapStartIn, adapter.genreName, media.getName(), voteAverage,
                                    drmUuid, drmLicenceUri, drm);
                            ((EasyPlexMainPlayer) adapter.context).playMediaModel(adapter.currentModel);
                        });
            } else {
                // This message shows only for a null list; an empty list opens the dialog with no
                // entries.
                Toast.makeText(adapter.context, ResourceIds5.noSourcesMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (sources == null || sources.isEmpty()) {
            Toast.makeText(adapter.context, ResourceIds5.noSourcesMessage, Toast.LENGTH_SHORT).show();
        } else {
            // Without a dialog the first source plays. A null or empty list shows a message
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
        // playEpisode already released the player, so after this message nothing plays.
        Toast.makeText(adapter.context, ResourceIds5.sourceErrorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Declared after the methods but assigned first in the constructor. It supplies the context,
     * genreName and the currentModel slot.
     */
    public final EpisodeAdapter adapter;

}
