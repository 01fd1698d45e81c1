/*
 * Plays one of the sources resolved for a MediaStream: the pick from a mirror dialog when
 * showPicker is set, otherwise the first source. buildMediaModelStatic merges the chosen source
 * with the stream, and the result is loaded into the player and started at once. Unlike the other
 * source callbacks here, it stores no pending media.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.VideoSource;

public class StreamChoiceCallback implements CastDialogs.CastSourceListener {
    public final MediaStream stream;
    public final EasyPlexMainPlayer player;

    public StreamChoiceCallback(EasyPlexMainPlayer player, MediaStream stream) {
        this.stream = stream;
        this.player = player;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean showPicker) {
        // Checking for null and empty up front lets both branches below index the list without
        // further checks.
        if (sources == null || sources.isEmpty()) {
            Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        if (showPicker) {
            CharSequence[] labels = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) labels[i] = sources.get(i).getLabel();

            PlaybackDialogs.showChoiceDialog(player, player.getString(ResourceIds5.it_choose_mirror), labels,
                    (d, which) -> {
                        VideoSource selectedSource = sources.get(which);
                        MediaModel m = EasyPlexMainPlayer.buildMediaModelStatic(player,stream,selectedSource);
                        player.loadMediaIntoPlayer(m);
                        // startPlayback runs only after loadMediaIntoPlayer has taken the model.
                        player.startPlayback(true);
                    });
        } else {
            VideoSource first = sources.get(0);
            MediaModel m = EasyPlexMainPlayer.buildMediaModelStatic(player,stream,first);
            player.loadMediaIntoPlayer(m);
            player.startPlayback(true);
        }
    }

    @Override
    public void onError() {
        // A failure to resolve sources only shows the source error toast.
        Toast.makeText(player, ResourceIds5.source_error, Toast.LENGTH_SHORT).show();
    }
}
