/*
 * Reacts to loaded video sources for one episode by casting, showing a player options dialog, or
 * starting in-app playback. With several sources, the user first picks one from a list of their
 * labels, and the chosen index drives every later action; otherwise the first entry is used. A
 * connected cast session takes priority; failing that, the vlc setting decides between a
 * full-screen dialog of playback options and direct in-app playback. The dialog's embed button,
 * shown only when the inject-embed setting is 1, fetches the series and hands it to
 * SelectedEmbedSubscriber or SingleEmbedSubscriber, which close the dialog.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.seldetia.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.serie.Season;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Holds everything needed to play or cast one episode, fixed at construction and shared by every
 * dialog and listener it creates.
 */
public class StreamSelectionCallback implements CastDialogs.CastSourceListener {


    /**
     * May be null; every use checks for null and a live connection before casting.
     */
    private final CastSession castSession;
    private final Context context;
    private final Episode episode;
    private final EpisodeStream stream;
    private final SettingsStore settings;
    private final Season season;
    private final Media media;
    private final AdManager adManager;
    private final ApiService apiService;
    private final String label;
    private final View view;


    public StreamSelectionCallback(Context context, CastSession castSession, Episode episode, EpisodeStream stream, SettingsStore settings, Season season,
                                   Media media, AdManager adManager, ApiService apiService, String label, View view) {
        this.context = context;
        this.castSession = castSession;
        this.episode = episode;
        this.stream = stream;
        this.settings = settings;
        this.season = season;
        this.media = media;
        this.adManager = adManager;
        this.apiService = apiService;
        this.label = label;
        this.view = view;
    }

    /**
     * The multiple flag selects the chooser path; otherwise the first source is played at once,
     * which assumes sources is non-null and not empty.
     */
    @Override
    public void onSourcesLoaded(ArrayList sources, boolean multiple) {
        if (multiple) {
            if (sources != null) {
                // Each source's label becomes one chooser row, in list order, so a clicked row's
                // index maps straight back to sources.get(which).
                CharSequence[] items = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    items[i] = ((VideoSource) sources.get(i)).getLabel();
                }
                PlaybackDialogs.showChoiceDialog(context, context.getString(R.string.lb_player_preference_playback_speed_title), items, (dialog, which) -> {
                    // Casting is checked at click time, so a session that connected or dropped
                    // while the chooser was open is honoured.
                    if (castSession != null && castSession.isConnected()) {
                        MediaUtils.castMedia(((VideoSource) sources.get(which)).getUrl(), context, episode, stream, settings, season, media, adManager, apiService, label, view, castSession);
                    } else {
                        // Only the value 1 shows the options dialog; any other value starts in-app
                        // playback directly.
                        if (settings.loadSettings().getVlc() == 1) {
                            PlayerDialog nDialog = new PlayerDialog(context);
                            nDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            nDialog.setContentView(R.layout.player_vlc_layout);
                            FontUtils.applyFontsToDialog(nDialog);
                            // Not cancelable, so back presses do not close it; the close button,
                            // the launch rows and the embed subscriber dismiss it.
                            nDialog.setCancelable(false);
                            nDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Copies the window's current attributes, then forces bottom gravity
                            // and match-parent size; these params are passed to showDialog below.
                            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                            wlp.copyFrom(nDialog.getWindow().getAttributes());
                            wlp.gravity = Gravity.BOTTOM;
                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                            LinearLayout vlcPlayer = nDialog.findViewById(R.id.vlcPlayer);
                            LinearLayout nxPlayer = nDialog.findViewById(R.id.play_with_other);
                            LinearLayout play_instream = nDialog.findViewById(R.id.play_instream);
                            MediaUtils.configureDialog(nDialog, play_instream);

                            LinearLayout playWithAndroidTv = nDialog.findViewById(R.id.play_with_androidtv);
                            LinearLayout buttonEmbed = nDialog.findViewById(R.id.button_embed);
                            // The embed button is hidden with GONE unless the inject-embed setting
                            // equals 1.
                            buttonEmbed.setVisibility(settings.loadSettings().getInjectEmbed() == 1 ? View.VISIBLE : View.GONE);


                            buttonEmbed.setOnClickListener(v -> {
                                // The lookup runs on an io thread and delivers on the main thread,
                                // where the subscriber opens the embed URL and dismisses nDialog.
                                apiService.getSerieById(String.valueOf(media.getId()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SelectedEmbedSubscriber(StreamSelectionCallback.this, season, episode, settings, context, nDialog));
                            });

                            View close = nDialog.findViewById(R.id.button_close);
                            vlcPlayer.setOnClickListener(v -> {
                                // Each launch captures which, so every option plays the source
                                // chosen in the list, and the dialog closes right after handing
                                // off the URL.
                                MediaUtils.launchOptionOne(context, ((VideoSource) sources.get(which)).getUrl(), episode, settings);
                                MediaUtils.dismissDialog(nDialog);
                            });
                            nxPlayer.setOnClickListener(v -> {
                                MediaUtils.launchOptionTwo(context, ((VideoSource) sources.get(which)).getUrl(), episode, settings);
                                MediaUtils.dismissDialog(nDialog);
                            });
                            playWithAndroidTv.setOnClickListener(v -> {
                                MediaUtils.launchOptionThree(context, ((VideoSource) sources.get(which)).getUrl(), episode, settings);
                                MediaUtils.dismissDialog(nDialog);
                            });
                            play_instream.setOnClickListener(v -> {
                                MediaUtils.startStreamPlayback(episode, ((VideoSource) sources.get(which)).getUrl(), stream, episode.getStillPath(), label, media.getName(), String.valueOf(season.getId()), context, apiService, media, season, settings, adManager);
                                MediaUtils.dismissDialog(nDialog);
                            });

                            close.setOnClickListener(v -> nDialog.dismiss());
                            MediaUtils.showDialog(nDialog, context, wlp);


                        } else {
                            // With the vlc setting not 1, playback starts in-app at once, passing
                            // the episode still image and the media name.
                            MediaUtils.startStreamPlayback(episode, ((VideoSource) sources.get(which)).getUrl(), stream, episode.getStillPath(), label, media.getName(), String.valueOf(season.getId()), context, apiService, media, season, settings, adManager);
                        }
                    }
                });
            } else {
                // A null list on the chooser path only shows a toast; nothing plays.
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
            // Return keeps the chooser path from falling into the single-source code below.
            return;
        }
        // Single-source path: index 0 is used throughout, and castMedia receives the same
        // arguments as on the chooser path.
        if (castSession != null && castSession.isConnected()) {
            MediaUtils.castMedia(((VideoSource) sources.get(0)).getUrl(), context, episode, stream, settings, season, media, adManager, apiService, label, view, castSession);
        } else {
            // Same vlc test and dialog layout as above, differing only in using the first source
            // and SingleEmbedSubscriber.
            if (settings.loadSettings().getVlc() == 1) {

                PlayerDialog nDialog = new PlayerDialog(context);
                nDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                nDialog.setContentView(R.layout.player_vlc_layout);
                FontUtils.applyFontsToDialog(nDialog);
                nDialog.setCancelable(false);
                nDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                wlp.copyFrom(nDialog.getWindow().getAttributes());
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlcPlayer = nDialog.findViewById(R.id.vlcPlayer);
                LinearLayout nxPlayer = nDialog.findViewById(R.id.play_with_other);
                LinearLayout play_instream = nDialog.findViewById(R.id.play_instream);
                // configureDialog receives the in-app row along with the dialog before the other
                // rows are wired.
                MediaUtils.configureDialog(nDialog, play_instream);
                LinearLayout playWithAndroidTv = nDialog.findViewById(R.id.play_with_androidtv);
                LinearLayout buttonEmbed = nDialog.findViewById(R.id.button_embed);
                buttonEmbed.setVisibility(settings.loadSettings().getInjectEmbed() == 1 ? View.VISIBLE : View.GONE);


                // The embed lookup here reports to SingleEmbedSubscriber, which is given nDialog
                // so it can close it after opening a URL.
                buttonEmbed.setOnClickListener(v -> {
                    apiService.getSerieById(String.valueOf(media.getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleEmbedSubscriber(StreamSelectionCallback.this, season, episode, settings, context, nDialog));
                });

                View close = nDialog.findViewById(R.id.button_close);
                vlcPlayer.setOnClickListener(v -> {
                    MediaUtils.launchOptionOne(context, ((VideoSource) sources.get(0)).getUrl(), episode, settings);
                    MediaUtils.dismissDialog(nDialog);
                });
                nxPlayer.setOnClickListener(v -> {
                    MediaUtils.launchOptionTwo(context, ((VideoSource) sources.get(0)).getUrl(), episode, settings);
                    MediaUtils.dismissDialog(nDialog);
                });
                playWithAndroidTv.setOnClickListener(v -> {
                    MediaUtils.launchOptionThree(context, ((VideoSource) sources.get(0)).getUrl(), episode, settings);
                    MediaUtils.dismissDialog(nDialog);
                });
                play_instream.setOnClickListener(v -> {
                    MediaUtils.startStreamPlayback(episode, ((VideoSource) sources.get(0)).getUrl(), stream, episode.getStillPath(), label, media.getName(), String.valueOf(season.getId()), context, apiService, media, season, settings, adManager);
                    MediaUtils.dismissDialog(nDialog);
                });

                close.setOnClickListener(v -> nDialog.dismiss());
                // The prepared layout params travel with the dialog to showDialog.
                MediaUtils.showDialog(nDialog, context, wlp);

            } else {
                // Without the options dialog, the first source plays in-app immediately.
                MediaUtils.startStreamPlayback(episode, ((VideoSource) sources.get(0)).getUrl(), stream, episode.getStillPath(), label, media.getName(), String.valueOf(season.getId()), context, apiService, media, season, settings, adManager);
            }
        }

    }

    /**
     * Load failures only show a short toast; no dialog is opened or closed.
     */
    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
