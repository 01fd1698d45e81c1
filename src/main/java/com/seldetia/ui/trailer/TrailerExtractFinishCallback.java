/*
 * Receives the resolved sources for a trailer, starts the player activity, then finishes the
 * calling activity so that backing out of the player does not return to it. Several qualities are
 * offered in a dialog and the tapped one plays; a single quality plays its first source at once.
 * Failure starts nothing, so the activity stays open with no playback.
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

public class TrailerExtractFinishCallback implements CastDialogs.CastSourceListener {

    public final String title;
    public final String backdrop;

    public final TrailerPreviewActivity activity;


    /**
     * Takes no fallback url, since onError starts nothing.
     */
    public TrailerExtractFinishCallback( TrailerPreviewActivity activity, String title, String backdrop) {
        this.title = title;
        this.backdrop = backdrop;
        this.activity = activity;
    }

    @Override
    public void onSourcesLoaded( ArrayList<VideoSource> sources, boolean multipleQualities) {
        if (multipleQualities) {
            if (sources != null) {
                final CharSequence[] playOptions = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++)
                    playOptions[i] = sources.get(i).getLabel();
                final AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(activity, ThemeRes.dialogTheme);
                builder.setTitle(activity.getString(ResourceIds5.sourceDialogTitle));
                builder.setCancelable(true);
                // The tapped index qualityId selects the same index in sources, because the labels
                // were copied in order.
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
                    // Finishing after startActivity removes the preview from the back stack
                    // beneath the player.
                    activity.finish();
                });
                builder.show();
            } else {
                // A multiple-quality result with a null list only shows a toast; nothing plays and
                // the activity stays open.
                Toast.makeText(activity,
                        "NULL"
                        , Toast.LENGTH_SHORT).show();
            }
        } else {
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
            activity.finish();
        }
    }

    /**
     * Empty: a failed resolution leaves the preview showing, with no player started.
     */
    @Override
    public void onError() {

    }
}
