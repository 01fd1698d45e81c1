/*
 * Plays one of the stream sources resolved for a Media entry, using the server name, HLS flag and
 * link fixed at construction. With showPicker, a mirror dialog lists every source and the pick
 * becomes the pending MediaModel; without it, the first source is used directly. In both cases the
 * model is stored, saved through LinkHelper.saveSource with the link, and played. Its DRM values
 * always come from the media's first playable server.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.LinkHelper;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.VideoSource;

public class LinkStreamCallback implements CastDialogs.CastSourceListener {
    public final Media media;
    /**
     * Used as the MediaModel server field as given, rather than read from the media's playable
     * servers.
     */
    public final String server;
    public final int hlsFlag;
    public final String link;
    public final EasyPlexMainPlayer player;

    public LinkStreamCallback(EasyPlexMainPlayer player, Media media, String server, int hlsFlag, String link) {
        this.media = media;
        this.server = server;
        this.hlsFlag = hlsFlag;
        this.link = link;
        this.player = player;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean showPicker) {
        if (showPicker) {
            // Only a null list is rejected with the invalid toast; an empty list still opens a
            // dialog with no entries.
            if (sources != null) {
                CharSequence[] labels = new CharSequence[sources.size()];
                // Labels follow list order, so which maps back to sources.get(which).
                for (int i = 0; i < sources.size(); i++) labels[i] = sources.get(i).getLabel();
                PlaybackDialogs.showChoiceDialog(player, player.getString(ResourceIds5.it_choose_mirror), labels, (d, which) -> {
                    VideoSource chosen = sources.get(which);
                    // Ids and title come from the media, and user id, user name and genre name
                    // from the player; the run of nulls leaves those MediaModel arguments unset.
                    // getPlayableServers().get(0) requires at least one playable server.
                    EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                            String.valueOf(media.getId()),
                            String.valueOf(media.getId()),
                            server,
                            "0",
                            media.getTitle(),
                            sources.get(which).getUrl(),
                            media.getBackdropPath(),
                            null, null, null, null, null, null,
                            null, null, null, null,
                            LinkHelper.buildSource(chosen, hlsFlag),
                            null,
                            media.getImdbExternalId(),
                            media.getPosterPath(),
                            player.getHistoryHelper().getUserId(),
                            player.getHistoryHelper().getUserName(),
                            EasyPlexMainPlayer.getGenreName(player),
                            null,
                            media.getVoteAverage(),
                            media.getPlayableServers().get(0).getDrmuuid(),
                            media.getPlayableServers().get(0).getDrmlicenceuri(),
                            media.getPlayableServers().get(0).getDrm()));
                    // saveSource and playMediaModel read the model back right after it is stored,
                    // so both see this pick.
                    LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player),chosen,link);
                    player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
                });
            } else {
                Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch needs a non-empty list: sources.get(0) is read with no null or size
            // check.
            VideoSource chosen = sources.get(0);
            EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    server,
                    "0",
                    media.getTitle(),
                    sources.get(0).getUrl(),
                    media.getBackdropPath(),
                    null, null, null, null, null, null, null,
                    null, null, null, LinkHelper.buildSource(chosen, hlsFlag),
                    null,
                    media.getImdbExternalId(),
                    media.getPosterPath(),
                    player.getHistoryHelper().getUserId(),
                    player.getHistoryHelper().getUserName(),
                    EasyPlexMainPlayer.getGenreName(player),
                    null,
                    media.getVoteAverage(),
                    media.getPlayableServers().get(0).getDrmuuid(),
                    media.getPlayableServers().get(0).getDrmlicenceuri(),
                    media.getPlayableServers().get(0).getDrm()));
            // Same store, save, then play order as in the picker branch.
            LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player),chosen,link);
            player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
        }
    }

    @Override
    public void onError() {
        // Failure to resolve sources only shows the source error toast; no pending media is set.
        Toast.makeText(player, ResourceIds5.source_error, Toast.LENGTH_SHORT).show();
    }
}
