/*
 * Acts on the host links resolved for one episode stream and starts playback of the chosen link.
 * With multipleChoice it shows a dialog of the link labels; otherwise it takes the first link. The
 * chosen link is cast when a cast session is connected. Otherwise a getVlc() setting of 1 opens a
 * bottom-anchored chooser offering openWithVlc, openWithMxPlayer, openWithExternal, in-app stream
 * and embed actions, and any other value plays in-app directly. The captured context, episode,
 * season, media and services are only passed on to MediaUtils and the embed subscribers.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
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
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public class SourceSelectionListener implements HostResolver.ExtractionCallback {

    public final Context context;
    public final Episode episode;
    public final EpisodeStream stream;
    public final SettingsStore settings;
    public final Season season;
    public final Media media;
    public final AdManager adManager;
    public final ApiService apiService;
    public final String url;
    public final View view;
    /**
     * Only the single-link path reads this captured session; the choice dialog looks up the
     * current cast session at the moment the user picks.
     */
    public final CastSession session;

    public SourceSelectionListener(Context context, Episode episode, EpisodeStream stream, SettingsStore settings,
                                   Season season, Media media, AdManager adManager, ApiService apiService,
                                   String url, View view, CastSession session) {
        this.context = context;
        this.episode = episode;
        this.stream = stream;
        this.settings = settings;
        this.season = season;
        this.media = media;
        this.adManager = adManager;
        this.apiService = apiService;
        this.url = url;
        this.view = view;
        this.session = session;
    }

    @Override
    public void onStreamsLoaded(ArrayList arrayList, boolean multipleChoice) {
        if (multipleChoice) {
            if (arrayList != null) {
                // Labels are copied in list order so the dialog's which index maps straight back
                // to the list: links labelled HD and SD give names [HD, SD], and picking SD passes
                // which = 1, which selects the second HostLink.
                CharSequence[] names = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    names[i] = ((HostLink) arrayList.get(i)).getLabel();
                }

                PlaybackDialogs.showChoiceDialog(context, context.getString(StringIds.selectSource), names, (dialog, which) -> {
                    // Because the session is read at pick time, a cast connection made after this
                    // listener was built is still used.
                    CastContext castContext = CastContext.getSharedInstance();
                    CastSession castSession = castContext.getSessionManager().getCurrentCastSession();

                    // A connected cast takes priority over the player setting, and returning here
                    // skips local playback.
                    if (castSession != null && castSession.isConnected()) {
                        MediaUtils.castMedia(((HostLink) arrayList.get(which)).getLink(), context, episode, stream, settings,
                                season, media, adManager, apiService, url, view, castSession);
                        return;
                    }

                    // Only a getVlc() value of exactly 1 opens the chooser; 0 or any other value
                    // falls through to in-app playback below.
                    if (settings.loadSettings().getVlc() == 1) {
                        Dialog dialog1 = new PlayerDialog(context);
                        // The window feature must be requested before setContentView, which
                        // Android enforces.
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(LayoutIds.playerChooserDialog);
                        FontUtils.applyFontsToDialog(dialog1);
                        dialog1.setCancelable(false);
                        // A transparent background lets the layout's own shape show.
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams();
                        windowAttributes.copyFrom(dialog1.getWindow().getAttributes());
                        windowAttributes.gravity = Gravity.BOTTOM;
                        // Both width and height match the parent. These attributes are
                        // applied when MediaUtils.showDialog shows the dialog.
                        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        windowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;

                        // These lookups must follow setContentView, because before it the dialog
                        // holds none of these views.
                        LinearLayout vlcContainer = dialog1.findViewById(ViewIds.vlc);
                        LinearLayout mxContainer = dialog1.findViewById(ViewIds.mxPlayer);
                        LinearLayout streamContainer = dialog1.findViewById(ViewIds.stream);
                        MediaUtils.setupDialogLayout(dialog1, streamContainer);
                        LinearLayout externalContainer = dialog1.findViewById(ViewIds.external);
                        LinearLayout iframeContainer = dialog1.findViewById(ViewIds.embed);

                        // The embed option shows only when getInjectEmbed() is 1, and GONE also
                        // removes it from the layout.
                        iframeContainer.setVisibility(settings.loadSettings().getInjectEmbed() == 1 ? View.VISIBLE : View.GONE);
                        // Each click starts a new request for the series by media id on the io
                        // scheduler and delivers the result on the main thread to
                        // DirectEmbedSubscriber, which also receives the dialog. Since each click
                        // builds a fresh chain, cache() does not share results between clicks.
                        iframeContainer.setOnClickListener(view1 -> {
                            apiService.getSerieById(String.valueOf(media.getId()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .cache()
                                    .subscribe(new DirectEmbedSubscriber(this, season, episode, settings, context, dialog1));
                        });

                        // Each player option launches the link chosen by which and then dismisses
                        // the chooser.
                        vlcContainer.setOnClickListener(view1 -> {
                            MediaUtils.openWithVlc(context, ((HostLink) arrayList.get(which)).getLink(), episode, settings);
                            MediaUtils.dismissDialog(dialog1);
                        });

                        mxContainer.setOnClickListener(view1 -> {
                            MediaUtils.openWithMxPlayer(context, ((HostLink) arrayList.get(which)).getLink(), episode, settings);
                            MediaUtils.dismissDialog(dialog1);
                        });

                        externalContainer.setOnClickListener(view1 -> {
                            MediaUtils.openWithExternal(context, ((HostLink) arrayList.get(which)).getLink(), episode, settings);
                            MediaUtils.dismissDialog(dialog1);
                        });

                        streamContainer.setOnClickListener(view1 -> {
                            // The in-app option passes the season id as text and the episode still
                            // image along with the link.
                            MediaUtils.playEpisodeStream(episode, ((HostLink) arrayList.get(which)).getLink(), stream, episode.getStillPath(),
                                    url, media.getName(), String.valueOf(season.getId()), context, apiService,
                                    media, season, settings, adManager);
                            MediaUtils.dismissDialog(dialog1);
                        });

                        // With setCancelable(false) blocking back presses and outside taps, this
                        // close view is the way to leave without choosing a player.
                        dialog1.findViewById(ViewIds.close).setOnClickListener(view1 -> dialog1.dismiss());
                        MediaUtils.showDialog(dialog1, context, windowAttributes);
                        return;
                    }

                    // With no connected cast session and getVlc() not 1, the chosen link plays
                    // in-app without any chooser.
                    MediaUtils.playEpisodeStream(episode, ((HostLink) arrayList.get(which)).getLink(), stream, episode.getStillPath(),
                            url, media.getName(), String.valueOf(season.getId()), context, apiService,
                            media, season, settings, adManager);
                });
            } else {
                // A null list under multipleChoice only shows a short toast, and no dialog or
                // playback follows.
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The single-link path keeps the same priority for the first link (cast, then chooser,
        // then in-app playback), but it uses the session captured at construction.
        if (session != null && session.isConnected()) {
            MediaUtils.castMedia(((HostLink) arrayList.get(0)).getLink(), context, episode, stream, settings,
                    season, media, adManager, apiService, url, view, session);
            return;
        }

        if (settings.loadSettings().getVlc() == 1) {
            Dialog dialog2 = new PlayerDialog(context);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(LayoutIds.playerChooserDialog);
            FontUtils.applyFontsToDialog(dialog2);
            dialog2.setCancelable(false);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams();
            windowAttributes.copyFrom(dialog2.getWindow().getAttributes());
            windowAttributes.gravity = Gravity.BOTTOM;
            windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout vlcContainer = dialog2.findViewById(ViewIds.vlc);
            LinearLayout mxContainer = dialog2.findViewById(ViewIds.mxPlayer);
            LinearLayout streamContainer = dialog2.findViewById(ViewIds.stream);
            MediaUtils.setupDialogLayout(dialog2, streamContainer);
            LinearLayout externalContainer = dialog2.findViewById(ViewIds.external);
            LinearLayout iframeContainer = dialog2.findViewById(ViewIds.embed);

            iframeContainer.setVisibility(settings.loadSettings().getInjectEmbed() == 1 ? View.VISIBLE : View.GONE);
            // Same embed request as in the choice path, except that the result goes to
            // FallbackEmbedSubscriber.
            iframeContainer.setOnClickListener(view1 -> {
                apiService.getSerieById(String.valueOf(media.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new FallbackEmbedSubscriber(this, season, episode, settings, context, dialog2));
            });

            vlcContainer.setOnClickListener(view1 -> {
                MediaUtils.openWithVlc(context, ((HostLink) arrayList.get(0)).getLink(), episode, settings);
                MediaUtils.dismissDialog(dialog2);
            });

            mxContainer.setOnClickListener(view1 -> {
                MediaUtils.openWithMxPlayer(context, ((HostLink) arrayList.get(0)).getLink(), episode, settings);
                MediaUtils.dismissDialog(dialog2);
            });

            externalContainer.setOnClickListener(view1 -> {
                MediaUtils.openWithExternal(context, ((HostLink) arrayList.get(0)).getLink(), episode, settings);
                MediaUtils.dismissDialog(dialog2);
            });

            streamContainer.setOnClickListener(view1 -> {
                MediaUtils.playEpisodeStream(episode, ((HostLink) arrayList.get(0)).getLink(), stream, episode.getStillPath(),
                        url, media.getName(), String.valueOf(season.getId()), context, apiService,
                        media, season, settings, adManager);
                MediaUtils.dismissDialog(dialog2);
            });

            dialog2.findViewById(ViewIds.close).setOnClickListener(view1 -> dialog2.dismiss());
            MediaUtils.showDialog(dialog2, context, windowAttributes);
            return;
        }

        // Default for a single link: no connected session and getVlc() is not 1.
        MediaUtils.playEpisodeStream(episode, ((HostLink) arrayList.get(0)).getLink(), stream, episode.getStillPath(),
                url, media.getName(), String.valueOf(season.getId()), context, apiService,
                media, season, settings, adManager);
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
