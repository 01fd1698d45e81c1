/*
 * Handles resolved stream sources for an episode and always plays them in the in-app player, with
 * no check for a Cast session. No sources, or a failure, show the holder's error toast. A single
 * result plays the first source; otherwise a dialog lists the source labels and plays the one
 * picked. Before launching the player, it stores the built media model in the adapter's
 * selectedMedia.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * Receives the resolved sources of the featured anime's first episode (first server) and plays the
 * chosen one in the app's player.
 */
public class AnimeEpisodeStreamCallback implements CastDialogs.CastSourceListener {
    public final FeaturedAdapter.FeaturedViewHolder holder;
    public final Media media;
    /**
     * The server name and hls flag are used as given and are not read from the episode's video
     * list.
     */
    public final String server;
    public final String type;
    public final String title;
    public final String poster;
    public final Integer episodeId;
    public final String seasonNumber;
    public final String runtime;
    public final String seasonId;
    public final String episodeTitle;
    public final String episodeNumber;
    public final String episodeTmdbId;
    public final int hls;
    public final String backdrop;
    public final Integer hasRecap;
    public final Integer endRecap;
    public final float rating;

    public AnimeEpisodeStreamCallback(FeaturedAdapter.FeaturedViewHolder holder, Media media, String server, String type,
            String title, String poster, Integer episodeId, String seasonNumber, String runtime, String seasonId,
            String episodeTitle, String episodeNumber, String episodeTmdbId, int hls, String backdrop, Integer hasRecap,
            Integer endRecap, float rating) {
        this.holder = holder;
        this.media = media;
        this.server = server;
        this.type = type;
        this.title = title;
        this.poster = poster;
        this.episodeId = episodeId;
        this.seasonNumber = seasonNumber;
        this.runtime = runtime;
        this.seasonId = seasonId;
        this.episodeTitle = episodeTitle;
        this.episodeNumber = episodeNumber;
        this.episodeTmdbId = episodeTmdbId;
        this.hls = hls;
        this.backdrop = backdrop;
        this.hasRecap = hasRecap;
        this.endRecap = endRecap;
        this.rating = rating;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean multiple) {
        // Null or empty lists stop here with a toast, so the get(0) below always has an element.
        if (sources == null || sources.isEmpty()) {
            holder.showErrorToast();
            return;
        }
        // When multiple is false, any extra sources are ignored and the first one is played.
        if (!multiple) {
            play(sources.get(0).getUrl());
            return;
        }
        // Names keep list order, so the dialog position which indexes the same source; picking
        // entry 0 plays sources.get(0).
        CharSequence[] names = new CharSequence[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            names[i] = sources.get(i).getLabel();
        }
        AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(holder.adapter.context, ThemeRes.dialogTheme);
        builder.setTitle(holder.adapter.context.getString(ResId.selectEpisodeServer));
        builder.setCancelable(true);
        builder.setItems(names, (dialog, which) -> play(sources.get(which).getUrl()));
        builder.show();
    }

    @Override
    public void onError() {
        holder.showErrorToast();
    }

    private void play(String url) {
        // Only the DRM data is read from the first video of the first episode, and that video must
        // exist or get(0) throws.
        EpisodeStream stream = holder.getFirstEpisode(media).getVideos().get(0);
        // Assigned to the shared adapter field first, because the intent below passes that same
        // field as its media extra.
        holder.adapter.selectedMedia = MediaModel.media(media.getId(), null, server, type, title, url, poster, null,
                episodeId, seasonNumber, runtime, seasonId, episodeTitle, episodeNumber, null, episodeTmdbId,
                media.getTmdbId(), hls, null, null, backdrop, hasRecap, endRecap, holder.adapter.genreName,
                media.getName(), rating, stream.getDrmuuid(), stream.getDrmlicenceuri(), stream.getDrm());
        // The anime itself goes in as a second extra under movie, next to the media model.
        Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", holder.adapter.selectedMedia);
        intent.putExtra("movie", media);
        holder.adapter.context.startActivity(intent);
    }
}
