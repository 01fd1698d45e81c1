/*
 * Finishes playback once a CastDialogs resolver returns sources for an episode link. It keeps the
 * episode details captured by ExternalIdObserver and builds a MediaModel from the chosen source's
 * URL. That model is stored in the adapter's pendingMedia and handed to the player activity. With
 * several servers the user picks a source from a choice dialog; otherwise the first source plays
 * directly, and a resolver error shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public class ServerListCallback implements CastDialogs.CastSourceListener {

    /**
     * The item whose id, premium flag and name go into the MediaModel.
     */
    public final Media media;
    /**
     * The route to the adapter: its context, genreName and pendingMedia are reached through
     * observer.holder.
     */
    public final ExternalIdObserver observer;
    /**
     * These fields are taken from the first season's first episode when ExternalIdObserver handled
     * the response, and they are copied unchanged into both MediaModel builds.
     */
    public final String server;
    public final String type;
    public final String episodeTitle;
    public final String stillPath;
    public final Integer episodeId;
    public final String seasonNumber;
    /**
     * Holds the same episode id text as tmdbIdText; each is passed in its own argument position.
     */
    public final String tmdbIdCopy;
    public final String seasonId;
    public final String episodeName;
    /**
     * The same value as seasonNumber, passed in its own argument position.
     */
    public final String seasonNumberValue;
    public final String tmdbIdText;
    public final int hls;
    /**
     * The content id taken from the player activity's history helper.
     */
    public final String historyId;
    public final Integer hasRecap;
    public final Integer skipRecapStartIn;
    public final float voteAverage;
    public final String drmUuid;
    public final String drmLicenceUri;
    public final int drm;

    public ServerListCallback(ExternalIdObserver observer,
                              Media media,
                              String server,
                              String type,
                              String episodeTitle,
                              String stillPath,
                              Integer episodeId,
                              String seasonNumber,
                              String tmdbIdCopy,
                              String seasonId,
                              String episodeName,
                              String seasonNumberValue,
                              String tmdbIdText,
                              int hls,
                              String historyId,
                              Integer hasRecap,
                              Integer skipRecapStartIn,
                              float voteAverage,
                              String drmUuid,
                              String drmLicenceUri,
                              int drm) {
        this.media = media;
        this.server = server;
        this.type = type;
        this.episodeTitle = episodeTitle;
        this.stillPath = stillPath;
        this.episodeId = episodeId;
        this.seasonNumber = seasonNumber;
        this.tmdbIdCopy = tmdbIdCopy;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.seasonNumberValue = seasonNumberValue;
        this.tmdbIdText = tmdbIdText;
        this.hls = hls;
        this.historyId = historyId;
        this.hasRecap = hasRecap;
        this.skipRecapStartIn = skipRecapStartIn;
        this.voteAverage = voteAverage;
        this.drmUuid = drmUuid;
        this.drmLicenceUri = drmLicenceUri;
        this.drm = drm;
        this.observer = observer;
    }

    @Override
    public void onSourcesLoaded(ArrayList sources, boolean multipleServers) {
        if (multipleServers) {
            if (sources != null) {
                // Labels are copied in list order, so the selected index which maps back to the
                // same entry in sources.
                CharSequence[] sequences = new CharSequence[sources.size()];
                for (int w = 0; w < sources.size(); w++) {
                    sequences[w] = ((VideoSource) sources.get(w)).getLabel();
                }

                PlaybackDialogs.showChoiceDialog(
                        observer.holder.getAdapter().context,
                        observer.holder.getAdapter().context.getString(StringIds.selectSource),
                        sequences,
                        (dialog, which) -> {
                            // Built only when the user picks an entry, using the URL of the source
                            // at index which. genreName is read from the adapter at that moment,
                            // not when this callback was created.
                            observer.holder.getAdapter().pendingMedia = MediaModel.media(
                                    media.getId(),
                                    null,
                                    server,
                                    type,
                                    episodeTitle,
                                    ((VideoSource) sources.get(which)).getUrl(),
                                    stillPath,
                                    null,
                                    episodeId,
                                    seasonNumber,
                                    tmdbIdCopy,
                                    seasonId,
                                    episodeName,
                                    seasonNumberValue,
                                    null,
                                    tmdbIdText,
                                    media.getPremium(),
                                    hls,
                                    null,
                                    null,
                                    historyId,
                                    hasRecap,
                                    skipRecapStartIn,
                                    observer.holder.getAdapter().genreName,
                                    media.getName(),
                                    voteAverage,
                                    drmUuid,
                                    drmLicenceUri,
                                    drm
                            );

                            ((EasyPlexMainPlayer) observer.holder.getAdapter().context)
                                    .playMediaModel(observer.holder.getAdapter().pendingMedia);
                        });
                // Returns right after showing the dialog; playback starts later from its click
                // handler.
                return;
            }

            // A null list with several servers ends with a no-sources toast and plays nothing.
            Toast.makeText(observer.holder.getAdapter().context, StringIds.noSourcesFound, Toast.LENGTH_SHORT).show();
            return;
        }

        // Matches the chooser's build except that the URL always comes from sources index 0, so
        // sources must be non-null and non-empty here.
        observer.holder.getAdapter().pendingMedia = MediaModel.media(
                media.getId(),
                null,
                server,
                type,
                episodeTitle,
                ((VideoSource) sources.get(0)).getUrl(),
                stillPath,
                null,
                episodeId,
                seasonNumber,
                tmdbIdCopy,
                seasonId,
                episodeName,
                seasonNumberValue,
                null,
                tmdbIdText,
                media.getPremium(),
                hls,
                null,
                null,
                historyId,
                hasRecap,
                skipRecapStartIn,
                observer.holder.getAdapter().genreName,
                media.getName(),
                voteAverage,
                drmUuid,
                drmLicenceUri,
                drm
        );

        ((EasyPlexMainPlayer) observer.holder.getAdapter().context)
                .playMediaModel(observer.holder.getAdapter().pendingMedia);
    }

    @Override
    public void onError() {
        // Only shows a toast; pendingMedia and playback are left unchanged.
        Toast.makeText(observer.holder.getAdapter().context, StringIds.sourceLoadError, Toast.LENGTH_SHORT).show();
    }
}
