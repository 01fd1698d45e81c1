/*
 * Receives the result of resolving a trailer link and opens the player activity with it, leaving
 * the calling activity open. When several qualities come back, the user picks one from a dialog;
 * when only one comes back, the first source plays at once; when resolving fails, the stored
 * fallback url plays instead. Each launch builds a trailer media model from the stored title and
 * backdrop plus the chosen stream URL, and puts it under the same intent extra key.
 */
package com.seldetia.ui.trailer;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.ThemeRes;
import unnamed.VideoSource;

public class TrailerExtractCallback implements CastDialogs.CastSourceListener {

    public final String title;
    public final String backdrop;
    /**
     * Fallback stream played by onError; playYoutubeTrailer passes the media's trailer URL here.
     */
    public final String url;

    public final TrailerPreviewActivity activity;


    public TrailerExtractCallback( TrailerPreviewActivity activity, String title, String backdrop, String url) {
        this.title = title;
        this.backdrop = backdrop;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onSourcesLoaded( ArrayList<VideoSource> sources, boolean multipleQualities) {
        if (multipleQualities) {
            if (sources != null) {
                // Dialog rows follow source order, so the tapped index qualityId picks the
                // matching source below. For example, with labels 720p and 1080p, a tap on the
                // second row plays sources.get(1).
                final CharSequence[] playOptions = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++)
                    playOptions[i] = sources.get(i).getLabel();
                final AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(activity, ThemeRes.dialogTheme);
                builder.setTitle(activity.getString(ResourceIds5.sourceDialogTitle));
                // Cancelling the dialog starts no playback and leaves the preview activity on
                // screen.
                builder.setCancelable(true);
                builder.setItems(playOptions, (dialog, qualityId) -> {
                    Intent player = new Intent(activity, EasyPlexMainPlayer.class);
                    player.putExtra("easyplex_media_key", MediaModel.media("4",
                            null,
                            null,
                            "trailer",
                            title,
                            sources.get(qualityId).getUrl(),
                            backdrop,
                            null, null, null, null, null
                            ,null, null, null, null, null, 0,
                            null, null, null,
                            0, 0, null, null, 0.0F, null, null,0));
                    activity.startActivity(player);
                });
                builder.show();
            } else {
                // When several qualities are reported but the list is null, only a short toast
                // appears and nothing plays.
                Toast.makeText(activity,
                        "NULL"
                        , Toast.LENGTH_SHORT).show();
            }
        } else {
            // With a single quality, the first source plays without asking the user.
            Intent player = new Intent(activity, EasyPlexMainPlayer.class);
            player.putExtra("easyplex_media_key", MediaModel.media("4",
                    null,
                    null,
                    "trailer",
                    title,
                    sources.get(0).getUrl(),
                    backdrop,
                    null, null, null, null, null
                    ,null, null, null, null, null, 0,
                    null, null, null,
                    0, 0, null, null, 0.0F, null, null,0));
            activity.startActivity(player);
        }
    }

    @Override
    public void onError() {
        // When extraction fails, the fallback url plays directly and source selection is skipped.
        Intent player = new Intent(activity, EasyPlexMainPlayer.class);
        player.putExtra("easyplex_media_key", MediaModel.media("4",
                null,
                null,
                "trailer",
                title,
                url,
                backdrop,
                null, null, null, null, null
                ,null, null, null, null, null, 0,
                null, null, null,
                0, 0, null, null, 0.0F, null, null,0));
        activity.startActivity(player);
    }
}
