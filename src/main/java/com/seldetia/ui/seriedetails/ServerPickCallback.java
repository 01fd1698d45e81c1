/*
 * Receives the sources that the host resolver finds for an episode link and turns one of them into
 * playback. With several servers the user picks one from a list; otherwise the first source is
 * used. The chosen URL is cast when a cast session is connected, offered in the four-choice player
 * dialog when the vlc setting is 1, and otherwise passed straight to the activity's launchPlayer.
 * A resolver error offers a retry that resolves the same link again.
 */
package com.seldetia.ui.seriedetails;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.ui.player.cast.CastManager;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.PlaybackDialogs;
import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.PlayerDialog;
import unnamed.StringIds;
import unnamed.ThemeRes;
import unnamed.VideoSource;
import unnamed.ViewIds;

public class ServerPickCallback implements CastDialogs.CastSourceListener {
    public final LatestEpisodes episode;
    public final CastDialogs resolver;
    public final EpisodeDetailsActivity activity;

    public ServerPickCallback(EpisodeDetailsActivity activity, LatestEpisodes episode, CastDialogs resolver) {
        this.activity = activity;
        this.episode = episode;
        this.resolver = resolver;
    }

    @Override
    public void onSourcesLoaded(final ArrayList<VideoSource> sources, boolean multipleServers) {
        if (multipleServers) {
            if (sources != null) {
                // Labels are filled in by index, so the picked position whichServer maps straight
                // back into sources.
                CharSequence[] items = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    items[i] = sources.get(i).getLabel();
                }
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(activity, ThemeRes.dialogTheme);
                builder.setTitle(activity.getString(StringIds.selectServer));
                builder.setCancelable(true);
                builder.setItems(items, (dialog, whichServer) -> {
                    // The cast session is checked when a server is tapped, not when the sources
                    // load.
                    SessionManager castManager = CastContext.getSharedInstance(activity).getSessionManager();
                    CastSession session = castManager.getCurrentCastSession();
                    if (session != null && session.isConnected()) {
                        CastManager mgr = CastManager.getInstance();
                        // The cast request carries the chosen source URL, while the stream lookup
                        // and list still come from the episode's original link.
                        mgr.castFromView(activity, mgr.buildLatestRequest(
                                episode, sources.get(whichServer).getUrl(),
                                activity.findStreamByLink(episode.getLink()), activity.streams, activity.episodeService),
                                activity.binding.castButton);
                    } else if (activity.settings.loadSettings().getVlc() == 1) {
                        Dialog playerDialog = new PlayerDialog(activity);
                        playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        playerDialog.setContentView(LayoutIds.dialogVlcOptions);
                        playerDialog.setCancelable(false);
                        playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(playerDialog.getWindow().getAttributes());
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout action_vlc = playerDialog.findViewById(ViewIds.optionOne);
                        LinearLayout action_download = playerDialog.findViewById(ViewIds.optionTwo);
                        LinearLayout action_easyplayer = playerDialog.findViewById(ViewIds.optionThree);
                        MediaUtils.setupDialogView(playerDialog, action_easyplayer);
                        LinearLayout action_browser = playerDialog.findViewById(ViewIds.optionFour);
                        action_vlc.setOnClickListener(v -> {
                            MediaUtils.playInVlc(activity, sources.get(whichServer).getUrl(), episode, activity.settings);
                            playerDialog.dismiss();
                        });
                        action_download.setOnClickListener(v -> {
                            MediaUtils.playInExternal(activity, sources.get(whichServer).getUrl(), episode, activity.settings);
                            playerDialog.dismiss();
                        });
                        action_browser.setOnClickListener(v -> {
                            MediaUtils.playInBrowser(activity, sources.get(whichServer).getUrl(), episode, activity.settings);
                            playerDialog.dismiss();
                        });
                        action_easyplayer.setOnClickListener(v -> {
                            activity.launchPlayer(episode, sources.get(whichServer).getUrl());
                            playerDialog.dismiss();
                        });
                        playerDialog.show();
                        playerDialog.getWindow().setAttributes(lp);
                        playerDialog.findViewById(ViewIds.cancel).setOnClickListener(v -> {
                            playerDialog.dismiss();
                        });
                        playerDialog.show();
                        playerDialog.getWindow().setAttributes(lp);
                    } else {
                        // The resolved URL, not the episode link, goes into the player model and
                        // the history entry's description context.
                        activity.launchPlayer(episode, sources.get(whichServer).getUrl());
                    }
                });
                builder.show();
            } else {
                Toast.makeText(activity,"NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With a single server, the first element of sources is used directly and no list is
            // shown.
            SessionManager castManager = CastContext.getSharedInstance(activity).getSessionManager();
            CastSession session = castManager.getCurrentCastSession();
            if (session != null && session.isConnected()) {
                CastManager mgr = CastManager.getInstance();
                mgr.castFromView(activity, mgr.buildLatestRequest(
                        episode, sources.get(0).getUrl(), activity.findStreamByLink(episode.getLink()), activity.streams, activity.episodeService),
                        activity.binding.castButton);
            } else if (activity.settings.loadSettings().getVlc() == 1) {
                Dialog dialog = new PlayerDialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialogVlcOptions);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout action_vlc = dialog.findViewById(ViewIds.optionOne);
                LinearLayout action_download = dialog.findViewById(ViewIds.optionTwo);
                LinearLayout action_easyplayer = dialog.findViewById(ViewIds.optionThree);
                MediaUtils.setupDialogView(dialog, action_easyplayer);
                LinearLayout action_browser = dialog.findViewById(ViewIds.optionFour);
                action_vlc.setOnClickListener(v -> {
                    MediaUtils.playInVlc(activity, sources.get(0).getUrl(), episode, activity.settings);
                    dialog.dismiss();
                });
                action_download.setOnClickListener(v -> {
                    MediaUtils.playInExternal(activity, sources.get(0).getUrl(), episode, activity.settings);
                    dialog.dismiss();
                });
                action_browser.setOnClickListener(v -> {
                    MediaUtils.playInBrowser(activity, sources.get(0).getUrl(), episode, activity.settings);
                    dialog.dismiss();
                });
                action_easyplayer.setOnClickListener(v -> {
                    activity.launchPlayer(episode, sources.get(0).getUrl());
                    dialog.dismiss();
                });
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(ViewIds.cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                // Passes the first source's URL to launchPlayer.
                activity.launchPlayer(episode, sources.get(0).getUrl());
            }
        }
    }

    @Override
    public void onError() {
        // The retry reuses the same resolver, and therefore this callback, on the episode's
        // original link.
        ErrorHandler.showRetryError(activity, () -> {
            resolver.resolve(episode.getLink());
        });
    }
}
