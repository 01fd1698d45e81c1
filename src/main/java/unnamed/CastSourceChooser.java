/*
 * Handles the loaded video sources for the first episode of the first season of a media item. When
 * useAlert is set it shows a list of source labels and waits for a tap; otherwise it acts at once.
 * A tapped or direct source is cast when a connected cast session exists, or else played locally.
 * Local playback goes straight to the holder's in-app player unless the vlc setting equals 1, in
 * which case a full-screen chooser offers four targets for the same URL. The session, media, index
 * and holder are fixed at construction and are read later inside click handlers, long after
 * onSourcesLoaded returns.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Receives the video sources of the first episode and casts or plays the chosen one.
 */
public class CastSourceChooser implements CastDialogs.CastSourceListener {
    /**
     * May be null. In the alert flow it is checked inside the item click handler, so a session
     * that connects or drops while the list is open changes the outcome.
     */
    public final CastSession castSession;
    public final Media media;
    /**
     * Selects the episode video that is passed to startEpisodePlayer on every local path. In the
     * non-alert cast branch it also picks the source, so there it must be a valid index into both
     * lists.
     */
    public final int index;
    /**
     * Supplies the context, settings manager and the play and cast methods that every branch below
     * calls.
     */
    public final FeaturedAdapter.FeaturedViewHolder holder;

    public CastSourceChooser(FeaturedAdapter.FeaturedViewHolder holder, CastSession castSession, Media media, int position) {
        this.castSession = castSession;
        this.media = media;
        this.index = position;
        this.holder = holder;
    }

    /**
     * Picks one of two flows by useAlert. True shows a cancelable list and leaves the decision to
     * the item click; false decides immediately. List elements are cast to VideoSource, so any
     * other element type throws ClassCastException. Example: sources labelled A, B and C with
     * useAlert true give a three-row list, and tapping B makes which equal 1, so sources.get(1) is
     * played or cast.
     */
    @Override
    public void onSourcesLoaded(ArrayList sources, boolean useAlert) {
        if (useAlert) {
            if (sources != null) {
                // Labels are copied in list order, so a row's position in the dialog equals the
                // index of its source in sources.
                CharSequence[] names = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    names[i] = ((VideoSource) sources.get(i)).getLabel();
                }

                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(holder.adapter.context, ThemeRes.dialogTheme);
                builder.setTitle(holder.adapter.context.getString(StringRes.sourceDialogTitle));
                builder.setCancelable(true);
                // which is the tapped row and is used directly as an index into sources, which
                // works because names was built from that same list.
                builder.setItems(names, (dialog, which) -> {
                    // A missing or unconnected session means local playback; a connected one casts
                    // the picked source.
                    if (castSession == null || !castSession.isConnected()) {
                        // A vlc value of 1 replaces direct in-app playback with the four-option
                        // chooser; any other value plays in-app at once.
                        if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {
                            final Dialog alertDialog = new PlayerDialog(holder.adapter.context);
                            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            alertDialog.setContentView(LayoutIds.playerChooserDialog);
                            alertDialog.setCancelable(false);
                            // The transparent background lets the layout draw its own shape. The
                            // params are copied from the window so that only gravity and size
                            // change, giving a full-screen window anchored at the bottom.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            LinearLayout openVlc = alertDialog.findViewById(ViewIds5.vlcOption);
                            LinearLayout webView = alertDialog.findViewById(ViewIds5.downloadOption);
                            LinearLayout openPlayer = alertDialog.findViewById(ViewIds5.inAppOption);
                            MediaUtils.setupInAppOption(alertDialog, openPlayer);
                            LinearLayout openBrowser = alertDialog.findViewById(ViewIds5.externalPlayerOption);
                            // Each option and the close button dismiss the dialog.
                            openVlc.setOnClickListener(v -> {
                                // Every option handler reuses which from the list click, so all
                                // four targets receive the same picked source URL.
                                MediaUtils.playEpisodeInVlc(holder.adapter.context, ((VideoSource) sources.get(which)).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                alertDialog.dismiss();
                            });
                            webView.setOnClickListener(v -> {
                                MediaUtils.downloadEpisode(holder.adapter.context, ((VideoSource) sources.get(which)).getUrl(),media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                alertDialog.dismiss();
                            });
                            openBrowser.setOnClickListener(v -> {
                                MediaUtils.playEpisodeInExternalPlayer(holder.adapter.context, ((VideoSource) sources.get(which)).getUrl(),media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                alertDialog.dismiss();
                            });
                            openPlayer.setOnClickListener(v -> {
                                // Plays the picked source URL but passes the episode video found
                                // at index as the stream descriptor.
                                holder.startEpisodePlayer(((VideoSource) sources.get(which)).getUrl(),
                                        media.getSeasons().get(0).getEpisodes().get(0), media, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index));
                                alertDialog.dismiss();
                            });
                            // Window attributes are applied after show, and the close button is
                            // looked up only after the content view is set.
                            alertDialog.show();
                            alertDialog.getWindow().setAttributes(layoutParams);
                            alertDialog.findViewById(ViewIds.closeButton).setOnClickListener(v -> alertDialog.dismiss());
                            alertDialog.show();
                            alertDialog.getWindow().setAttributes(layoutParams);
                        } else {
                            holder.startEpisodePlayer(((VideoSource) sources.get(which)).getUrl(),
                                    media.getSeasons().get(0).getEpisodes().get(0), media, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index));
                        }
                    } else {
                        holder.castEpisode(media.getSeasons().get(0).getEpisodes().get(0), castSession,
                                ((VideoSource) sources.get(which)).getUrl(), media);
                    }
                });
                // Nothing plays until a row is tapped. No cancel listener is set, so cancelling
                // the list simply closes it.
                builder.show();
            } else {
                // In the alert flow a null list ends with a short toast and no playback.
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without the list, the session is checked immediately. Casting here uses the source
            // at index, while the local paths below use the first source.
            if (castSession != null && castSession.isConnected()) {
                holder.castEpisode(media.getSeasons().get(0).getEpisodes().get(0), castSession,
                        ((VideoSource) sources.get(index)).getUrl(), media);
            } else {
                // Same chooser as in the alert flow, but every option is bound to sources.get(0)
                // instead of a tapped row.
                if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {
                    final Dialog alertDialog = new PlayerDialog(holder.adapter.context);
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.setContentView(LayoutIds.playerChooserDialog);
                    alertDialog.setCancelable(false);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    LinearLayout openVlc = alertDialog.findViewById(ViewIds5.vlcOption);
                    LinearLayout webView = alertDialog.findViewById(ViewIds5.downloadOption);
                    LinearLayout openPlayer = alertDialog.findViewById(ViewIds5.inAppOption);
                    MediaUtils.setupInAppOption(alertDialog, openPlayer);

                    LinearLayout openBrowser = alertDialog.findViewById(ViewIds5.externalPlayerOption);
                    openVlc.setOnClickListener(v -> {
                        MediaUtils.playEpisodeInVlc(holder.adapter.context, ((VideoSource) sources.get(0)).getUrl(),media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                        alertDialog.dismiss();
                    });
                    webView.setOnClickListener(v -> {
                        MediaUtils.downloadEpisode(holder.adapter.context, ((VideoSource) sources.get(0)).getUrl(),media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                        alertDialog.dismiss();
                    });
                    openBrowser.setOnClickListener(v -> {
                        MediaUtils.playEpisodeInExternalPlayer(holder.adapter.context, ((VideoSource) sources.get(0)).getUrl(),media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                        alertDialog.dismiss();
                    });
                    openPlayer.setOnClickListener(v -> {
                        holder.startEpisodePlayer(((VideoSource) sources.get(0)).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), media,
                                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index));
                        alertDialog.dismiss();
                    });
                    alertDialog.show();
                    alertDialog.getWindow().setAttributes(layoutParams);
                    alertDialog.findViewById(ViewIds.closeButton).setOnClickListener(v -> alertDialog.dismiss());
                    alertDialog.show();
                    alertDialog.getWindow().setAttributes(layoutParams);
                } else {
                    // With a vlc value other than 1, the first source starts in the in-app player
                    // without a chooser.
                    holder.startEpisodePlayer(((VideoSource) sources.get(0)).getUrl(),
                            media.getSeasons().get(0).getEpisodes().get(0), media, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index));
                }
            }
        }
    }

    /**
     * Called when loading the sources fails; it only shows a short toast.
     */
    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
