/*
 * Starts playback of a series' first episode once its external-id lookup answers, always reading
 * season, episode and video at index 0 of the media it was created with. It gathers that episode's
 * details and records a genre name on the adapter, then takes one of three routes. An embed link
 * is passed to MediaUtils.openEmbed. A supported host gets a new CastDialogs resolver whose
 * ServerListCallback builds the MediaModel once sources arrive. Any other link becomes a
 * MediaModel that is stored in the adapter's pendingMedia and played at once by the player
 * activity.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.substitles.ExternalID;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class ExternalIdObserver implements Observer {

    public final Media media;
    public final MediaAdapter.MediaViewHolder holder;

    public ExternalIdObserver(MediaAdapter.MediaViewHolder holder, Media media) {
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Object response) {
        // A response of any other type throws ClassCastException before any playback step runs.
        ExternalID externalID = (ExternalID) response;

        handleExternalId(externalID);
    }

    private void handleExternalId(ExternalID externalID) {
        // Every lookup reads index 0 of seasons, episodes and videos, so each of those lists must
        // be non-empty or IndexOutOfBoundsException stops the handler.
        String seasonId = String.valueOf(media.getSeasons().get(0).getId());
        Integer episodeId = media.getSeasons().get(0).getEpisodes().get(0).getId();
        String episodeName = media.getSeasons().get(0).getEpisodes().get(0).getName();
        // tmdb and episodeTmdb hold the same text, as do seasonNumber and seasonNumberValue; each
        // fills its own argument position downstream.
        String tmdb = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
        String seasonNumber = media.getSeasons().get(0).getSeasonNumber();
        String seasonNumberValue = media.getSeasons().get(0).getSeasonNumber();
        String episodeTmdb = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
        String backdrops = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        String provider = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
        // Pads a one-character season with a zero. Season 3, episode 5 named Pilot gives S03E5 :
        // Pilot, while season 12 gives S12E5 : Pilot; the episode number is never padded.
        String episodeHistory = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media.getSeasons().get(0).getEpisodes().get(0).getName();
        String playerLink = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
        // The context must be the player activity, whose history helper supplies the content id.
        String contentID = ((EasyPlexMainPlayer) holder.getAdapter().context).historyHelper().getContentId();
        Integer hasrecap = media.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
        Integer skiprecapStartIn = media.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
        int hls = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
        // A vote average that is not a number throws NumberFormatException, and a null one throws
        // NullPointerException.
        float rating = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        int drm = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();
        String drmuuid = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmuuid();
        String drmlicenceuri = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmlicenceuri();

        // The last genre wins. With no genres the adapter keeps its previous genreName, which both
        // the direct route and ServerListCallback read.
        for (Genre genre : media.getGenres()) {
            holder.getAdapter().genreName = genre.getName();
        }
        // Embed is checked first, so a video flagged as both embed and supported host opens as an
        // embed.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
            MediaUtils.openEmbed(holder.getAdapter().context, playerLink);
        } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {
            // Each supported-host tap replaces the adapter's serverSelector with a fresh resolver.
            holder.getAdapter().serverSelector = new CastDialogs(holder.getAdapter().context);
            // The API key from settings is set only when it is non-null and non-empty.
            if (holder.getAdapter().appConfig.getSettings().getHxfileApiKey() != null && !holder.getAdapter().appConfig.getSettings().getHxfileApiKey().isEmpty()){
                holder.getAdapter().serverSelector.setApiKey(holder.getAdapter().appConfig.getSettings().getHxfileApiKey());
            }
            holder.getAdapter().serverSelector.setBaseUrl("https://streaming-api.example/api/");
            holder.getAdapter().serverSelector.setListener(new ServerListCallback(this,
                    media,
                    provider,
                    "anime",
                    episodeHistory,
                    backdrops,
                    episodeId,
                    seasonNumber,
                    episodeTmdb,
                    seasonId,
                    episodeName,
                    seasonNumberValue,
                    tmdb,
                    hls,
                    contentID,
                    hasrecap,
                    skiprecapStartIn,
                    rating,
                    drmuuid,
                    drmlicenceuri,
                    drm));
            // Runs last, once the key, base URL and listener are set on the new resolver;
            // ServerListCallback finishes the playback.
            holder.getAdapter().serverSelector.resolve(playerLink);
        } else {
            // Stored on the adapter before playMediaModel, so the latest model stays reachable
            // there.
            holder.getAdapter().pendingMedia = MediaModel.media(
                    media.getId(),
                    null,
                    provider,
                    "anime",
                    episodeHistory,
                    playerLink,
                    backdrops,
                    null,
                    episodeId,
                    seasonNumber,
                    episodeTmdb,
                    seasonId,
                    episodeName,
                    seasonNumberValue,
                    null,
                    tmdb,
                    media.getPremium(),
                    hls,
                    null,
                    null,
                    contentID,
                    hasrecap,
                    skiprecapStartIn,
                    holder.getAdapter().genreName,
                    media.getName(),
                    rating,
                    drmuuid,
                    drmlicenceuri,
                    drm
            );

            ((EasyPlexMainPlayer) holder.getAdapter().context)
                    .playMediaModel(holder.getAdapter().pendingMedia);
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
