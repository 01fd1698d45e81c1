/*
 * Plays one of the sources the host resolver produced for video 0 of the first episode. When the
 * resolver marks the result as multiple, a dialog lists source labels and the tapped position
 * picks the VideoSource whose URL is played, either through a full-screen chooser of external apps
 * plus the internal player when the external-player setting is 1, or directly through
 * AnimeDetailsActivity.playUrl. A single result plays its first entry at once. A resolver error
 * starts resolution of video 0's link again, and all context and settings come from the creating
 * EpisodeObserver's activity.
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

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.MediaUtils;
import unnamed.PlayerDialog;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.ThemeRes;
import unnamed.VideoSource;
import unnamed.ViewIds5;

/**
 * Handles the links resolved for the first server of the episode.
 */
public class FirstLinkListener implements CastDialogs.CastSourceListener {
    /**
     * The title and poster path label every intent sent to an external app; history is also handed
     * on to playUrl.
     */
    public final History history;
    /**
     * Supplies the link for the error retry and is handed on to playUrl together with history and
     * media.
     */
    public final MovieResponse response;


    public final Media media;
    /**
     * Only its activity is used, for context, settings and the host resolver.
     */
    public final EpisodeObserver observer;

    public FirstLinkListener(EpisodeObserver observer, History history, MovieResponse response, Media media) {
        this.history = history;
        this.response = response;
        this.media = media;
        this.observer = observer;
    }


    /**
     * multyple comes from the resolver and decides between asking the user and playing the first
     * source immediately.
     */
    @Override
    public void onSourcesLoaded(ArrayList videoSources, boolean multyple) {

        if (multyple) {

            // A multiple result with a null list shows a short "NULL" toast and plays nothing.
            if (videoSources != null) {
                CharSequence[] sources = new CharSequence[videoSources.size()];
                for (int i = 0; i < videoSources.size(); ++i) {
                    // Labels keep list order, so the tapped position n indexes videoSources
                    // directly; with sources labeled 360p and 720p, tapping 720p gives n = 1 and
                    // every button below uses videoSources.get(1).getUrl().
                    sources[i] = ((VideoSource) videoSources.get(i)).getLabel();
                }
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(this.observer.activity, ThemeRes.dialogTheme);
                builder.setTitle(observer.activity.getString(ResourceIds5.selectSourceTitle));
                builder.setCancelable(true);
                // The list is cancelable, so dismissing it without a tap plays nothing.
                builder.setItems(sources, (dialog, n) -> {

                    // A setting of 1 shows the app chooser; any other value plays the chosen URL
                    // in the internal player without asking.
                    if (this.observer.activity.appSettings.getSettings().getVlc() == 1) {
                        final PlayerDialog playerDialog = new PlayerDialog(this.observer.activity);
                        playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        playerDialog.setContentView(LayoutIds.vlcDialog);
                        // Back presses and outside taps are ignored. The close button dismisses
                        // the chooser, and successful launches dismiss it too.
                        playerDialog.setCancelable(false);
                        // The transparent background lets the layout draw its own frame; wmlp
                        // copies the current window attributes, fills the screen anchored to the
                        // bottom, and is applied after show().
                        playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                        wmlp.copyFrom(playerDialog.getWindow().getAttributes());
                        wmlp.gravity = Gravity.BOTTOM;
                        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // The ids match the launches here: vlcButton starts org.videolan.vlc,
                        // mxButton starts com.mxtech.videoplayer.ad and castButton starts
                        // com.instantbits.cast.webvideo.
                        final LinearLayout vlcPlayerButton =
                                playerDialog.findViewById(ViewIds5.vlcButton);
                        final LinearLayout mxPlayerButton =
                                playerDialog.findViewById(ViewIds5.mxButton);
                        final LinearLayout internalPlayer =
                                playerDialog.findViewById(ViewIds5.internalButton);
                        final LinearLayout castPlayer =
                                playerDialog.findViewById(ViewIds5.castButton);
                        MediaUtils.bindDialogView(playerDialog, internalPlayer);

                        // The cast intent sends Referer from the settings header and User-Agent
                        // from the settings user agent, whereas the two player buttons send the
                        // app name as User-Agent.
                        castPlayer.setOnClickListener(view -> {


                            final Intent castIntent = new Intent(Intent.ACTION_VIEW);
                            castIntent.setDataAndType(Uri.parse(
                                    ((VideoSource) videoSources.get(n)).getUrl()), "video/*");
                            castIntent.setPackage("com.instantbits.cast.webvideo");
                            castIntent.putExtra("title", history.getTitle());
                            castIntent.putExtra("poster", history.getPosterPath());
                            Bundle bundle = new Bundle();
                            bundle.putString("Referer", observer.activity.appSettings.getSettings().getHeader());
                            bundle.putString("User-Agent", observer.activity.appSettings.getSettings().getUserAgent());
                            castIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);


                            castIntent.putExtra("headers", bundle);
                            castIntent.putExtra("secure_uri", true);
                            // There is no dismiss in this handler: the chooser stays open after a
                            // successful launch as well as after the store fallback.
                            try {
                                observer.activity.startActivity(castIntent);
                            } catch (ActivityNotFoundException noPlayer) {
                                Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                                httpIntent.setData(Uri.parse("market://details?id=" + "com.instantbits.cast.webvideo"));
                                observer.activity.startActivity(httpIntent);

                            }
                        });

                        vlcPlayerButton.setOnClickListener(
                                view -> {


                                    final Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                                    vlcIntent.setDataAndType(Uri.parse(
                                            ((VideoSource) videoSources.get(n)).getUrl()), "video/*");
                                    vlcIntent.setPackage("org.videolan.vlc");
                                    vlcIntent.putExtra("title", history.getTitle());
                                    vlcIntent.putExtra("poster", history.getPosterPath());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("User-Agent", this.observer.activity.appSettings.getSettings().getAppName());
                                    vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                                    vlcIntent.putExtra("headers", bundle);
                                    vlcIntent.putExtra("secure_uri", true);

                                    // The chooser is dismissed only when the launch succeeds. If no
                                    // activity matches, the store page opens and the chooser
                                    // remains.
                                    try {
                                        observer.activity.startActivity(vlcIntent);
                                        playerDialog.dismiss();
                                    } catch (ActivityNotFoundException e) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                                        observer.activity.startActivity(intent);
                                    }
                                });

                        mxPlayerButton.setOnClickListener(
                                view -> {
                                    final Intent mxIntent = new Intent(Intent.ACTION_VIEW);
                                    mxIntent.setDataAndType(
                                            Uri.parse(((VideoSource) videoSources.get(n)).getUrl()),
                                            "video/*");
                                    mxIntent.setPackage("com.mxtech.videoplayer.ad");
                                    mxIntent.putExtra("title", history.getTitle());
                                    mxIntent.putExtra("poster", history.getPosterPath());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("User-Agent", this.observer.activity.appSettings.getSettings().getAppName());
                                    mxIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                                    mxIntent.putExtra("headers", bundle);
                                    mxIntent.putExtra("secure_uri", true);

                                    try {
                                        observer.activity.startActivity(mxIntent);
                                        playerDialog.dismiss();
                                    } catch (ActivityNotFoundException e) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                                        observer.activity.startActivity(intent);
                                    }
                                });

                        // The internal player receives the chosen URL along with history, response
                        // and media, and the chooser closes after playUrl returns.
                        internalPlayer.setOnClickListener(
                                view -> {

                                    AnimeDetailsActivity.playUrl(this.observer.activity, ((VideoSource) videoSources.get(n)).getUrl(), history, response, media);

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

                        // With the external-player setting off, the chosen URL plays at once and
                        // no chooser appears.
                        AnimeDetailsActivity.playUrl(this.observer.activity, ((VideoSource) videoSources.get(n)).getUrl(), history, response, media);
                    }

                });
                // The source list appears only here, after every tap handler has been set on the
                // builder.
                builder.show();
            } else {
                Toast.makeText(this.observer.activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // For a single result the first entry plays immediately; a null or empty list makes
            // get(0) throw before playUrl runs.
            AnimeDetailsActivity.playUrl(this.observer.activity, ((VideoSource) videoSources.get(0)).getUrl(), history, response, media);
            // The URL is logged after playUrl returns, so the log line follows the playback
            // request.
            Logger7.info("URL IS :%s",
                    ((VideoSource) videoSources.get(0)).getUrl());
        }

    }

    @Override
    public void onError() {


        // The retry resolves video 0's link again through ErrorHandler.runSafely and sets no new
        // listener beforehand, so the resolver reports to whichever listener it currently holds.
        ErrorHandler.runSafely(this.observer.activity, () ->
                AnimeDetailsActivity.getHostResolver(this.observer.activity).resolve(response.getEpisodes().get(0).getVideos().get(0).getLink()));

    }
}
