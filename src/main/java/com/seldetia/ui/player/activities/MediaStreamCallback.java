/*
 * Plays one of the stream sources resolved for a Media entry, taking the server name, HLS flag,
 * DRM values and saved link from the playable server at position index. With showPicker the user
 * picks a mirror from a dialog; otherwise the first source is used. Each path stores a MediaModel
 * as pending media, records it with LinkHelper.saveSource and plays it. onError only shows a
 * toast.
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

public class MediaStreamCallback implements CastDialogs.CastSourceListener {
    public final Media media;
    /**
     * Position in media.getPlayableServers(); every model build and saveSource call reads that
     * entry, so it must lie within the list's bounds.
     */
    public final int index;
    public final EasyPlexMainPlayer player;

    public MediaStreamCallback(EasyPlexMainPlayer player, Media media, int index) {
        this.media = media;
        this.index = index;
        this.player = player;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean showPicker) {
        if (showPicker) {
            // A null list shows the invalid toast; an empty one still opens a dialog with nothing
            // to choose.
            if (sources != null) {
                CharSequence[] labels = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) labels[i] = sources.get(i).getLabel();
                PlaybackDialogs.showChoiceDialog(player, player.getString(ResourceIds5.it_choose_mirror), labels, (d, which) -> {
                    // which indexes the same list the labels were built from, so the pick matches
                    // the label the user tapped.
                    VideoSource chosen = sources.get(which);
                    // Apart from the server data being read at index rather than at 0, the
                    // arguments match LinkStreamCallback's model: ids, title and artwork come from
                    // the media, and user and genre details from the player.
                    EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                            String.valueOf(media.getId()),
                            String.valueOf(media.getId()),
                            media.getPlayableServers().get(index).getServer(),
                            "0",
                            media.getTitle(),
                            sources.get(which).getUrl(),
                            media.getBackdropPath(),
                            null, null, null, null, null, null,
                            null, null, null, null,
                            LinkHelper.buildSource(chosen, media.getPlayableServers().get(index).getHls()),
                            null,
                            media.getImdbExternalId(),
                            media.getPosterPath(),
                            player.getHistoryHelper().getUserId(),
                            player.getHistoryHelper().getUserName(),
                            EasyPlexMainPlayer.getGenreName(player),
                            null,
                            media.getVoteAverage(),
                            media.getPlayableServers().get(index).getDrmuuid(),
                            media.getPlayableServers().get(index).getDrmlicenceuri(),
                            media.getPlayableServers().get(index).getDrm()));
                    // The model is read back right after it is stored, so the saved and played
                    // entries are both this pick.
                    LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player),chosen,media.getPlayableServers().get(index).getLink());
                    player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
                });
            } else {
                Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Requires at least one source: get(0) runs with no null or size check.
            VideoSource chosen = sources.get(0);
            EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    media.getPlayableServers().get(index).getServer(),
                    "0",
                    media.getTitle(),
                    sources.get(0).getUrl(),
                    media.getBackdropPath(),
                    null, null, null, null, null, null,
                    null, null, null, null,
                    LinkHelper.buildSource(chosen, media.getPlayableServers().get(index).getHls()),
                    null,
                    media.getImdbExternalId(),
                    media.getPosterPath(),
                    player.getHistoryHelper().getUserId(),
                    player.getHistoryHelper().getUserName(),
                    EasyPlexMainPlayer.getGenreName(player),
                    null,
                    media.getVoteAverage(),
                    media.getPlayableServers().get(index).getDrmuuid(),
                    media.getPlayableServers().get(index).getDrmlicenceuri(),
                    media.getPlayableServers().get(index).getDrm()));
            // Same store, save, then play order as in the picker branch.
            LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player),chosen,media.getPlayableServers().get(index).getLink());

            player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
        }
    }

    @Override
    public void onError() {
        // Nothing is stored or played when source resolution fails.
        Toast.makeText(player, ResourceIds5.source_error, Toast.LENGTH_SHORT).show();
    }
}
