/*
 * Handles the sources resolved for one stream of a media and turns them into playback. With
 * multiple HLS hosts, every source label is listed in a chooser. The picked source is saved, then
 * cast if a connected cast session exists. Failing that, it is offered through a player-chooser
 * dialog when the VLC setting is 1, or else played in the app. With a single host, the first
 * source is used the same way but never cast. The VLC, download and external-player actions charge
 * credits before handing over the URL; in-app play charges nothing here.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.stream.MediaStream;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;

import unnamed.FeaturedAdapter.FeaturedViewHolder;

//Helper class for source loading
    public class StreamSourceCallback implements CastDialogs.CastSourceListener {
        private final Media media;
        /**
         * Passed to the VLC helper. Inside the dialogs, a local view shares this name, so it is
         * reached as this.stream.
         */
        private final MediaStream stream;
        /**
         * Position of this stream in media.getPlayableServers(). The download action reads that
         * entry, and the value is forwarded to playMovieStream.
         */
        private final int index;
        private final FeaturedViewHolder holder;
        /** The host (source) the user played last: the one saved by selectHost. */
        private VideoSource selectedHost;


        public StreamSourceCallback(FeaturedViewHolder holder, Media media, MediaStream stream, int index) {
            this.media = media;
            this.stream = stream;
            this.index = index;
            this.holder = holder;
        }

        @Override
        public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean multiHostsHls) {
            // This flag decides whether the user picks among all sources or the first source is
            // used directly.
            if (multiHostsHls) {

                // A null list shows a toast instead of a chooser. An empty list still opens the
                // chooser, with no entries.
                if (sources != null) {
                    // Prepare array of source names
                    String[] mArray = new String[sources.size()];
                    for (int i = 0; i < sources.size(); i++) {
                        // String.valueOf turns a null label into the text "null" rather than
                        // failing.
                        mArray[i] = String.valueOf(sources.get(i).getLabel());
                    }

                    // Create an alert dialog to choose the source
                    AlertDialog.Builder b = PlaybackDialogs.createDialogBuilder(holder.adapter.context, ThemeRes.dialogTheme);
                    b.setTitle(holder.adapter.context.getString(R.string.selectSource));
                    b.setCancelable(true);
                    // Labels were filled in list order, so which is also the index into sources.
                    b.setItems(mArray, (dialog, which) -> {
                        // Save the selected host
                        selectHost(sources.get(which));
                        // Get the current cast session
                        SessionManager sessionManager = CastContext.getSharedInstance(holder.adapter.context).getSessionManager();
                        // A connected cast session takes priority over both the VLC setting and
                        // in-app play, but only in this multi-host path.
                        CastSession castSession = sessionManager.getCurrentCastSession();

                        // Check if a cast session exists and is connected
                        if ((castSession != null && castSession.isConnected())) {
                            // Start casting the video source
                            holder.castMediaStream(media, castSession,
                                    sources.get(which).getUrl());

                        } else if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {
                            // Create a custom dialog for VLC player selection
                            final Dialog vlcJewelsDialog = new PlayerDialog(holder.adapter.context);
                            vlcJewelsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            vlcJewelsDialog.setContentView(LayoutIds.playerChooserDialog);
                            // Not cancelable, so back and outside taps do not close it; it closes
                            // through its buttons.
                            vlcJewelsDialog.setCancelable(false);
                            vlcJewelsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // The params are copied from the window, changed to fill the screen
                            // anchored at the bottom, and applied after show.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(vlcJewelsDialog.getWindow().getAttributes());
                            lp.gravity = Gravity.BOTTOM;
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                            LinearLayout playInVlc = vlcJewelsDialog.findViewById(ViewIds5.vlcOption);
                            LinearLayout playInVlcSource = vlcJewelsDialog.findViewById(ViewIds5.downloadOption);
                            // This local shadows the stream field, which is why the VLC action
                            // below uses this.stream.
                            LinearLayout stream = vlcJewelsDialog.findViewById(ViewIds5.inAppOption);
                            
                            // Bind dialog close button
                            MediaUtils.setupInAppOption(vlcJewelsDialog, stream);
                            
                            LinearLayout download = vlcJewelsDialog.findViewById(ViewIds5.externalPlayerOption);

                            // Set click listeners for each view to start the respective actions
                            playInVlc.setOnClickListener(v -> {
                                // Credits are charged before the URL is handed to VLC.
                                holder.chargeCredits(media);
                                MediaUtils.playStreamInVlc(holder.adapter.context, (sources.get(which).getUrl())
                                        ,media,holder.adapter.settingsManager, this.stream);
                                vlcJewelsDialog.dismiss();
                            });

                            playInVlcSource.setOnClickListener(v -> {
                                holder.chargeCredits(media);
                                // The download helper receives
                                // media.getPlayableServers().get(index), so index must be within
                                // that list.
                                MediaUtils.downloadStream(holder.adapter.context, (sources.get(which).getUrl()),
                                        media,holder.adapter.settingsManager,media.getPlayableServers().get(index));
                                vlcJewelsDialog.dismiss();
                            });

                            download.setOnClickListener(v ->  {
                                holder.chargeCredits(media);
                                MediaUtils.playStreamInExternalPlayer(
                                        holder.adapter.context, (sources.get(which).getUrl())
                                        ,media);
                                vlcJewelsDialog.dismiss();
                            });

                            stream.setOnClickListener(v -> {
                                // In-app play passes the source label and index on and charges no
                                // credits here.
                                holder.playMovieStream(media, sources.get(which).getUrl(),
                                        sources.get(which).getLabel(), index);
                                vlcJewelsDialog.dismiss();
                            });

                            // Show the dialog and set its attributes
                            vlcJewelsDialog.show();
                            vlcJewelsDialog.getWindow().setAttributes(lp);
                            // The close button and the action buttons all dismiss.
                            vlcJewelsDialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> vlcJewelsDialog.dismiss());
                            vlcJewelsDialog.show();
                            vlcJewelsDialog.getWindow().setAttributes(lp);
                        } else {
                            // Start streaming the video source
                            holder.playMovieStream(media, sources.get(which).getUrl(),
                                    sources.get(which).getLabel(), index);
                        }
                    });
                    b.show();
                } else {
                    // Shown only when multiple hosts were reported but the list is null.
                    Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
                }

            } else {
                // If multiHostsHls is false
                if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {
                    // Create a custom dialog for VLC player selection
                    final Dialog vlcJewelsDialog = new PlayerDialog(holder.adapter.context);
                    // In the single-host path, every action reads sources.get(0), so the list must
                    // be non-null and non-empty.
                    vlcJewelsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    vlcJewelsDialog.setContentView(LayoutIds.playerChooserDialog);
                    vlcJewelsDialog.setCancelable(false);
                    vlcJewelsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(vlcJewelsDialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout playInVlc = vlcJewelsDialog.findViewById(ViewIds5.vlcOption);
                    LinearLayout playInVlcSource = vlcJewelsDialog.findViewById(ViewIds5.downloadOption);
                    LinearLayout stream = vlcJewelsDialog.findViewById(ViewIds5.inAppOption);

                    // Bind dialog close button
                    MediaUtils.setupInAppOption(vlcJewelsDialog, stream);
                    LinearLayout download = vlcJewelsDialog.findViewById(ViewIds5.externalPlayerOption);

                    // Set click listeners for each view to start the respective actions
                    playInVlc.setOnClickListener(v -> {
                        // The host is saved only when an action is tapped, so closing the dialog
                        // with its close button leaves selectedHost unchanged.
                        selectHost(sources.get(0));
                        holder.chargeCredits(media);
                        MediaUtils.playStreamInVlc(holder.adapter.context, (sources.get(0).getUrl())
                                ,media,holder.adapter.settingsManager, this.stream);
                        vlcJewelsDialog.dismiss();
                    });
                    playInVlcSource.setOnClickListener(v -> {
                        selectHost(sources.get(0));
                        holder.chargeCredits(media);
                        // As in the multi-host path, the download action reads the playable server
                        // at index.
                        MediaUtils.downloadStream(holder.adapter.context, (sources.get(0).getUrl()),
                                media,holder.adapter.settingsManager,media.getPlayableServers().get(index));
                        vlcJewelsDialog.dismiss();
                    });
                    download.setOnClickListener(v ->  {
                        selectHost(sources.get(0));
                        holder.chargeCredits(media);
                        MediaUtils.playStreamInExternalPlayer(
                                holder.adapter.context, (sources.get(0).getUrl())
                                ,media);
                        vlcJewelsDialog.dismiss();
                    });
                    // Unlike the other three actions, in-app play does not charge credits here.
                    stream.setOnClickListener(v -> {
                        selectHost(sources.get(0));
                        holder.playMovieStream(media, sources.get(0).getUrl(),
                                sources.get(0).getLabel(), index);
                        vlcJewelsDialog.dismiss();
                    });

                    // Show the dialog and set its attributes
                    vlcJewelsDialog.show();
                    vlcJewelsDialog.getWindow().setAttributes(lp);
                    vlcJewelsDialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> vlcJewelsDialog.dismiss());

                } else {
                    // Start streaming the video source
                    selectHost(sources.get(0));
                    // Without VLC, the first source plays in the app at once, with no chooser and
                    // no cast check.
                    holder.playMovieStream(media, sources.get(0).getUrl(),
                            sources.get(0).getLabel(), index);
                }
            }
        }

        /** Saves the chosen host, so the saved host is the one whose URL is played. */
        private void selectHost(VideoSource source) {
            selectedHost = source;
        }

        @Override
        public void onError() {
            // A fixed message is shown; the failure carries no detail to display.
            Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }
