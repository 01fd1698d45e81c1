/*
 * Consumes a MovieResponse and starts playback of the first episode it contains. onNext casts the
 * value and hands it to handleEpisodes, which branches on two settings read from the activity: the
 * server-dialog flag and the external-player flag. Videos flagged as supported hosts go to the
 * activity's host resolver, with a FirstLinkListener or IndexedLinkListener attached before
 * resolve is called so the resolved sources come back to it. Other videos open as embeds, in an
 * external app picked from a bottom chooser dialog, or through the activity's fallback playback.
 */
package com.seldetia.ui.animes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.MovieResponse;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.MediaUtils;
import unnamed.PlayerDialog;
import unnamed.PlaybackDialogs;
import unnamed.CastDialogs;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;
import unnamed.ThemeRes;
import unnamed.LayoutIds;
import unnamed.ViewIds5;

/**
 * Receives the episode response and starts playback of the first episode,
 * letting the user pick a server when server selection is enabled.
 */
public class EpisodeObserver implements Observer {
    /**
     * history and media are only passed on unchanged to the listeners and to playEpisodeFallback;
     * this class reads neither of them itself.
     */
    public final History history;
    public final Media media;
    /**
     * Supplies the settings and the context for dialogs and intents, and owns the host resolver
     * reached through static helpers on AnimeDetailsActivity.
     */
    public final AnimeDetailsActivity activity;


    public EpisodeObserver(AnimeDetailsActivity activity, History history, Media media) {
        this.history = history;
        this.media = media;
        this.activity = activity;
    }


    /**
     * The Disposable is not stored, so this observer keeps no handle with which to cancel the
     * subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Works only on the first episode. With server selection on, an empty episode list throws
     * IndexOutOfBoundsException; with it off, an empty episode or video list plays nothing.
     */
    public void handleEpisodes(MovieResponse response) {

        // A value of 1 shows a server picker for the first episode; any other value takes the
        // automatic path below, which inspects only video 0.
        if (activity.appSettings.getSettings().getServerDialogSelection() == 1) {

            // One label per video of the first episode, in list order, so the tapped item position
            // equals the video position; String.valueOf turns a null server into the text "null".
            String[] sources = new String[response.getEpisodes().get(0).getVideos().size()];

            for (int i = 0; i < response.getEpisodes().get(0).getVideos().size(); ++i) {
                sources[i] = String.valueOf(response.getEpisodes().get(0).getVideos().get(i).getServer());
            }
            AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(activity, ThemeRes.dialogTheme);
            builder.setTitle(ResourceIds5.selectServerTitle);
            builder.setCancelable(true);
            // index is the tapped position and addresses the same video in every lookup below; for
            // videos [A, B, C], tapping the second label gives index 1 and every link comes from
            // B.
            builder.setItems(sources, (dialog, index) -> {


                // A supported-host flag of 1 means the link is first resolved into playable
                // sources; fresh CastDialogs are stored on the activity and the listener is
                // attached before resolve starts, so results reach an IndexedLinkListener carrying
                // this index.
                if (response.getEpisodes().get(0).getVideos().get(index).getSupportedHosts() == 1) {
                    AnimeDetailsActivity.setCastDialogs(activity, new CastDialogs(activity));
                    AnimeDetailsActivity.getHostResolver(activity).setListener(new IndexedLinkListener(this, history, response, media, index));
                    AnimeDetailsActivity.getHostResolver(activity).resolve(response.getEpisodes().get(0).getVideos().get(index).getLink());

                } else if (activity.appSettings.getSettings().getVlc() == 1) {
                    final PlayerDialog playerDialog = new PlayerDialog(activity);
                    playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    playerDialog.setContentView(LayoutIds.vlcDialog);
                    // Back presses and outside taps do not close the chooser. The close button
                    // and the player buttons dismiss it.
                    playerDialog.setCancelable(false);
                    // The transparent background leaves the layout to draw its own frame; wmlp
                    // starts from the window's current attributes, is set to fill the screen
                    // anchored to the bottom, and is applied only after show().
                    playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(playerDialog.getWindow().getAttributes());
                    wmlp.gravity = Gravity.BOTTOM;
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // mxPlayerButton holds the view with id vlcButton and its click launches
                    // org.videolan.vlc; vlcPlayerButton holds the view with id mxButton and
                    // launches com.mxtech.videoplayer.ad.
                    final LinearLayout mxPlayerButton =
                            playerDialog.findViewById(ViewIds5.vlcButton);
                    final LinearLayout vlcPlayerButton =
                            playerDialog.findViewById(ViewIds5.mxButton);
                    final LinearLayout internalPlayer =
                            playerDialog.findViewById(ViewIds5.internalButton);
                    MediaUtils.bindDialogView(playerDialog, internalPlayer);

                    mxPlayerButton.setOnClickListener(
                            view -> {

                                final Intent mxIntent = new Intent(Intent.ACTION_VIEW);
                                mxIntent.setDataAndType(
                                        Uri.parse(response.getEpisodes().get(0).getVideos().get(index).getLink()),
                                        "video/*");
                                mxIntent.setPackage("org.videolan.vlc");
                                mxIntent.putExtra("title", response.getEpisodes().get(0).getName());
                                mxIntent.putExtra("poster", response.getEpisodes().get(0).getStillPath());
                                Bundle bundle = new Bundle();
                                bundle.putString("User-Agent", activity.appSettings.getSettings().getAppName());
                                mxIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                                mxIntent.putExtra("headers", bundle);
                                mxIntent.putExtra("secure_uri", true);

                                // dismiss() runs only after a successful launch. If no app with that
                                // package exists, its store page opens and the chooser stays up.
                                try {
                                    activity.startActivity(mxIntent);
                                    playerDialog.dismiss();
                                } catch (ActivityNotFoundException e) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                                    activity.startActivity(intent);
                                }
                            });

                    vlcPlayerButton.setOnClickListener(
                            view -> {
                                // Same intent shape as the other external button, sent to the
                                // other package, with the same dismiss-on-success and store
                                // fallback.
                                final Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                                vlcIntent.setDataAndType(
                                        Uri.parse(response.getEpisodes().get(0).getVideos().get(index).getLink()),
                                        "video/*");
                                vlcIntent.setPackage("com.mxtech.videoplayer.ad");
                                vlcIntent.putExtra("title", response.getEpisodes().get(0).getName());
                                vlcIntent.putExtra("poster", response.getEpisodes().get(0).getStillPath());
                                Bundle bundle = new Bundle();
                                bundle.putString("User-Agent", activity.appSettings.getSettings().getAppName());
                                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                                vlcIntent.putExtra("headers", bundle);
                                vlcIntent.putExtra("secure_uri", true);

                                try {
                                    activity.startActivity(vlcIntent);
                                    playerDialog.dismiss();
                                } catch (ActivityNotFoundException e) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                                    activity.startActivity(intent);
                                }
                            });

                    // The internal option calls playEpisodeFallback with the whole response and no
                    // index, so the server picked in the list is not passed on.
                    internalPlayer.setOnClickListener(
                            view -> {

                                AnimeDetailsActivity.playEpisodeFallback(this.activity, history, response, media);

                                playerDialog.dismiss();
                            });


                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(wmlp);
                    final View closeButton =
                            playerDialog.findViewById(ViewIds5.closeButton);
                    closeButton.setOnClickListener(view -> playerDialog.dismiss());
                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(wmlp);


                } else {

                    // Neither resolver nor external chooser applies, so the activity's fallback
                    // playback handles the response.
                    AnimeDetailsActivity.playEpisodeFallback(this.activity, history, response, media);


                }

            });
            // The list is cancelable, so a back press or outside tap closes it without playing
            // anything.
            builder.show();

        } else {

            // This guard exists only on the automatic path; an empty episode list or a first
            // episode without videos returns with no message.
            if (response.getEpisodes().isEmpty() || response.getEpisodes().get(0).getVideos().isEmpty()) {
                return;
            }
            // The embed flag is tested before the supported-host flag, so a video with both set to
            // 1 opens as an embed link.
            if (response.getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {

                MediaUtils.openEmbedLink(activity, response.getEpisodes().get(0).getVideos().get(0).getLink());

            } else if (response.getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {

                AnimeDetailsActivity.setCastDialogs(activity, new CastDialogs(activity));
                // FirstLinkListener carries no index, so its lookups and its error retry use video
                // 0.
                AnimeDetailsActivity.getHostResolver(activity).setListener(new FirstLinkListener(this, history, response, media));
                AnimeDetailsActivity.getHostResolver(activity).resolve(response.getEpisodes().get(0).getVideos().get(0).getLink());

            } else {

                // Neither flag is set on video 0, so the fallback playback takes the whole
                // response.
                AnimeDetailsActivity.playEpisodeFallback(this.activity, history, response, media);

            }
        }
    }

    @Override
    public void onNext(Object value) {
        // A value that is not a MovieResponse throws ClassCastException here, before any playback
        // logic runs.
        handleEpisodes((MovieResponse) value);
    }

    /**
     * Errors are reported to the user with a short message; nothing plays.
     */
    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "Unable to load the episode. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing to do on completion because every action happens in onNext.
     */
    @Override
    public void onComplete() {

    }
}
