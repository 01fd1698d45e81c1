/*
 * Plays one of the sources the host resolver produced for the video the user picked, by index, in
 * the first episode's server list. When the resolver marks the result as multiple, a dialog lists
 * source labels and the tapped position selects the VideoSource whose URL is played, either
 * through a full-screen chooser of external apps plus the internal player when the external-player
 * setting is 1, or directly via AnimeDetailsActivity.playUrl. A single result plays its first
 * entry at once. A resolver error starts resolution of the same indexed link again, with context
 * and settings taken from the creating EpisodeObserver's activity.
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
 * Handles the links resolved for the server chosen at the given index.
 */
public class IndexedLinkListener implements CastDialogs.CastSourceListener {
    /**
     * The title and poster path label the intents for external apps; history is also passed on to
     * playUrl.
     */
    public final History history;
    /**
     * Supplies the indexed link for the error retry and is passed on to playUrl.
     */
    public final MovieResponse response;
    public final Media media;
    /**
     * Position of the chosen video in the first episode's video list; only onError reads it, while
     * playUrl calls receive a source URL instead.
     */
    public final int index;
    /**
     * Only its activity is read, for context, settings and the host resolver.
     */
    public final EpisodeObserver observer;

    public IndexedLinkListener(EpisodeObserver observer, History history, MovieResponse response, Media media, int index) {
        this.history = history;
        this.response = response;
        this.media = media;
        this.index = index;
        this.observer = observer;
    }

    /**
     * multyple is decided by the resolver and selects between asking the user and playing the
     * first source straight away.
     */
    @Override
    public void onSourcesLoaded(ArrayList videoSources, boolean multyple) {

        if (multyple) {

            // With multyple set but a null list, a short "NULL" toast appears and nothing plays.
            if (videoSources != null) {
                CharSequence[] sources = new CharSequence[videoSources.size()];
                for (int i = 0; i < videoSources.size(); ++i) {
                    // Labels keep list order, so the tapped position n maps directly into
                    // videoSources; with three sources, tapping the third label gives n = 2 and
                    // each button below plays videoSources.get(2).getUrl().
                    sources[i] = ((VideoSource) videoSources.get(i)).getLabel();
                }
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(this.observer.activity, ThemeRes.dialogTheme);
                builder.setTitle(observer.activity.getString(ResourceIds5.selectSourceTitle));
                builder.setCancelable(true);
                // Because the list is cancelable, backing out of it plays nothing.
                builder.setItems(sources, (dialog, n) -> {

                    // A setting of 1 brings up the app chooser; any other value hands the chosen
                    // URL to playUrl without one.
                    if (this.observer.activity.appSettings.getSettings().getVlc() == 1) {
                        final PlayerDialog playerDialog = new PlayerDialog(this.observer.activity);
                        playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        playerDialog.setContentView(LayoutIds.vlcDialog);
                        // Not cancelable: only the close button or a successful launch
                        // dismisses the chooser.
                        playerDialog.setCancelable(false);
                        // The transparent background leaves the layout to draw its own frame; wmlp
                        // copies the window's attributes, fills the screen at the bottom, and is
                        // applied after show().
                        playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                        wmlp.copyFrom(playerDialog.getWindow().getAttributes());
                        wmlp.gravity = Gravity.BOTTOM;
                        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // Button ids match their targets: vlcButton launches org.videolan.vlc,
                        // mxButton launches com.mxtech.videoplayer.ad and castButton launches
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

                        // The cast intent's header Bundle holds Referer from the settings header
                        // and User-Agent from the settings user agent, unlike the player buttons,
                        // which use the app name.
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
                            // This handler never dismisses the chooser, whether the launch
                            // succeeds or the store fallback opens.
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

                                    // dismiss() follows only a successful launch. On
                                    // ActivityNotFoundException the store page opens and the
                                    // chooser stays visible.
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

                        // The internal player gets the chosen URL plus history, response and
                        // media; the chooser is dismissed once playUrl returns.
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

                        // External-player setting off: the chosen URL goes straight to playUrl and
                        // no chooser is built.
                        AnimeDetailsActivity.playUrl(this.observer.activity, ((VideoSource) videoSources.get(n)).getUrl(), history, response, media);
                    }

                });
                // Shown only after all tap handlers are attached to the builder.
                builder.show();
            } else {
                Toast.makeText(this.observer.activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // For a single result the first entry plays at once; a null or empty list makes get(0)
            // throw before playUrl is reached.
            AnimeDetailsActivity.playUrl(this.observer.activity, ((VideoSource) videoSources.get(0)).getUrl(), history, response, media);
            // Logged after the playback request, so it records the URL that was just handed to
            // playUrl.
            Logger7.info("URL IS :%s",
                    ((VideoSource) videoSources.get(0)).getUrl());
        }

    }

    @Override
    public void onError() {

        // The retry resolves the link of the video at index again, e.g. index 2 uses
        // getVideos().get(2).getLink(), and no new listener is set before resolve runs.
        ErrorHandler.runSafely(this.observer.activity, () ->
                AnimeDetailsActivity.getHostResolver(this.observer.activity).resolve(response.getEpisodes().get(0).getVideos().get(index).getLink()));
    }
}
