/*
 * Shows one episode taken from the launching intent under "movie", fetches its record from the
 * series or anime endpoint depending on whether its type is "serie", and binds each returned
 * record to the page. The play button hands PlaybackDialogs two callbacks: one plays the episode
 * directly and one opens the server dialog. playEpisode then picks one route: an embed link, the
 * host resolver whose results go to ServerPickCallback, a cast request, or the local player
 * choices. Streams built from the fetched list are kept in the streams field so cast requests can
 * look up a matching stream. Half a second after creation the up-next button is clicked in code,
 * which starts a five-second UpNextTimer that ends by clicking play.
 */
package com.seldetia.ui.seriedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.seldetia.data.local.entity.History;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.player.cast.CastManager;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.unity3d.services.banners.UnityBanners;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;
import unnamed.ApiService;
import unnamed.AdManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CastDialogs;
import androidx.databinding.DataBindingUtil;
import unnamed.ContextHelper;
import unnamed.CreditDialogs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.DrawableIds;
import unnamed.EpisodePageBinding;
import unnamed.ErrorHandler;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.InterstitialAdsManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.PlaybackDialogs;
import unnamed.PlayerDialog;
import unnamed.RewardedAdsManager;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SettingsStore;
import unnamed.StringIds;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserSessionStore;
import unnamed.ViewIds;
import unnamed.VpnDetector;

/**
 * EpisodeDetailsActivity — shows a single TV episode (or anime episode) with its still image,
 * rating and overview, and a play button that is also pressed when the up-next countdown ends.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    /**
     * Set in onCreate and set to null in onDestroy. UpNextTimer and ServerPickCallback also read
     * views through this field.
     */
    public EpisodePageBinding binding;

    /**
     * None of these services are assigned in this class. onCreate calls AndroidInjection.inject
     * before anything reads them.
     */
    public AdManager sessionManager;
    public RewardedAdsManager adLoader;

    public SettingsStore settings;
    public ApiService episodeService;
    public VpnDetector vpnDetector;
    public UserSessionStore profileManager;
    public CastManager.CastPlaybackHandler castPlayback;

    /**
     * genreName and imdbId are written by playEpisode and read later by launchPlayer, both for the
     * player model and for the history entry.
     */
    public String genreName;
    /**
     * Rebuilt from scratch on every launchPlayer call and captured by the background save that
     * follows.
     */
    public History history;
    public String imdbId;
    /**
     * Read only in onResume. A non-null modifiedAppInfo always ends the task; rootAppInfo ends it
     * only when root detection is set to 1.
     */
    public ApplicationInfo modifiedAppInfo;
    public ApplicationInfo rootAppInfo;
    /**
     * Holds the episode-fetch and history-save subscriptions. It is cleared in onDestroy, just
     * before binding is nulled, so pending fetch callbacks no longer reach the views.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Set by initAdsOnce and checked in onCreate before the ad setup runs.
     */
    public boolean adsLoaded = false;

    /**
     * Holds the latest up-next countdown so that onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    public InterstitialAdsManager interstitialAd;

    /**
     * Empty until a fetch succeeds, then replaced as a whole in onNext. It is read by
     * findStreamByLink and passed along with every cast request.
     */
    public List<EpisodeStream> streams = new ArrayList<>();


    /** Returns the stream with the given link, else the first known stream. */
    public final EpisodeStream findStreamByLink(String link) {
        if (streams == null || TextUtils.isEmpty(link)) return null;
        for (EpisodeStream stream : streams) {
            if (stream != null && TextUtils.equals(link, stream.getLink())) {
                return stream;
            }
        }
        return streams.isEmpty() ? null : streams.get(0);
    }

    /**
     * Never returns null: a null input gives an empty list. Null entries and entries with an empty
     * link are skipped, so three entries where one has link "" yield two streams. A null hls value
     * is stored as 0.
     */
    public final List<EpisodeStream> buildStreams(List<LatestEpisodes> latestList) {
        List<EpisodeStream> converted = new ArrayList<>();
        if (latestList == null) return converted;
        for (LatestEpisodes ep : latestList) {
            if (ep == null || TextUtils.isEmpty(ep.getLink())) continue;
            EpisodeStream stream = new EpisodeStream(ep.getEpisodeId(), ep.getServer(), ep.getLink());
            stream.setLang(ep.getLang());
            stream.setHeader(ep.getHeader());
            stream.setUseragent(ep.getUseragent());
            stream.setHls(ep.getHls() != null ? ep.getHls() : 0);
            converted.add(stream);
        }
        return converted;
    }


    /**
     * Marks adsLoaded even when adLoader is null, so the flag records an attempt rather than a
     * successful load.
     */
    public final void initAdsOnce() {
        if (adLoader != null) {
            adLoader.initializeAds(this, settings);
        }
        adsLoaded = true;
    }


    /**
     * Same call as initAdsOnce, but it leaves adsLoaded untouched.
     */
    public final void loadAds() {
        if (adLoader != null) {
            adLoader.initializeAds(this, settings);
        }
    }


    /**
     * Called once for each record in onNext, so when there are several records the last one
     * decides the views and the play listener.
     */
    public final void bindEpisode(final LatestEpisodes e) {
        // The rating bar gets half the vote average while the text shows the raw value: 8.4 gives
        // 4.2 stars and the text "8.4".
        binding.ratingBar.setRating(e.getVoteAverage() / 2.0F);
        binding.voteText.setText(String.valueOf(e.getVoteAverage()));
        binding.seasonText.setText("Seasons: " + e.getSeasonNumber());
        binding.overviewText.setText(e.getEpoverview());
        Glide.with(getApplicationContext())
                .asDrawable()
                .load(e.getStillPath())
                .centerCrop()
                .placeholder(DrawableIds.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.stillImage);
        Glide.with(getApplicationContext())
                .asDrawable()
                .load(e.getStillPath())
                .centerCrop()
                .placeholder(DrawableIds.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.stillImageLarge);
        String seasonLabel = String.valueOf(e.getSeasonNumber());
        // Season numbers with one digit get an "S0" prefix and the episode number is not padded.
        // For example, season 3, episode 7, "Pilot" gives "S03E7 : Pilot", while season 12 gives
        // "S12E7 : Pilot".
        String title = (seasonLabel.length() < 2 ? "S0" : "S") + seasonLabel + "E" + e.getEpisodeNumber() + " : " + e.getEpisodeName();
        binding.titleText.setText(title);
        // Hides the loading and placeholder views only after data is bound, so the content never
        // appears empty.
        binding.loadingView.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        EpisodeDetailsActivity self = this;
        binding.playButton.setOnClickListener(v -> {
            // A null or whitespace-only link shows the link error and goes no further, so no
            // dialog or player opens.
            if (e.getLink() == null || e.getLink().trim().isEmpty()) {
                ErrorHandler.showLinkError(self);
                return;
            }
            // A non-null anime episode id marks the episode as anime. This picks the "anime" or
            // "serie" label for the server dialog.
            boolean isAnimeEp = (e.getAnimeEpisodeId() != null);
            PlaybackDialogs.handleLatestEpisodeAction(
                    self, sessionManager, settings, profileManager, e, isAnimeEp,
                    () -> self.playEpisode(e),
                    () -> {
                        self.showServerDialog(e, isAnimeEp ? "anime" : "serie");
                    }
            );
        });
    }



    public final void playEpisode(final LatestEpisodes episode) {
        // Stored before branching because launchPlayer, reached later through dialogs or
        // callbacks, reads these fields rather than the episode.
        this.imdbId = episode.getImdbExternalId();
        this.genreName = episode.getGenreName();

        // Branch order matters: an embed value of "1" wins over supportedHosts 1, and both win
        // over casting. Only the last branch checks the cast session.
        if (episode.getEmbed().equals("1")) {
            openEmbedLink(episode.getLink());
        } else if (episode.getSupportedHosts() == 1) {
            playHxfile(episode);
        } else {
            CastContext castCtx = CastContext.getSharedInstance(this);
            // The session is looked up at click time, so a cast connection made after the page
            // opened is still used.
            CastSession session = castCtx.getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                castEpisode(episode);
            } else {
                showPlayerOptions(episode);
            }
        }
    }

    /**
     * The series label is compared ignoring case. "anime" selects the type "anime_episode" and the
     * anime episode id when that id is non-null, otherwise the plain episode id; for example,
     * "ANIME" with a null anime id sends the episode id with type "anime_episode".
     */
    public final void showServerDialog(final LatestEpisodes episode, final String series) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogServerPicker);
        dialog.setCancelable(false);
        // The transparent background and the bottom, match-parent layout params make the dialog
        // layout draw its own frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        AdManager durationmanager = this.sessionManager;
        SettingsStore preferenceManager = this.settings;
        String serieType = "anime".equalsIgnoreCase(series)? "anime_episode" : "series_episode";
        Integer episodeId =  "anime".equalsIgnoreCase(series) && episode.getAnimeEpisodeId() != null
                ? episode.getAnimeEpisodeId() : episode.getEpisodeId();

        EpisodeDetailsActivity self = this;
        // The credit button's callback replays the episode directly. The returned flag decides
        // whether the premium button is wired below.
        boolean groupVisible = CreditDialogs.setupCreditButton(dialog, this,
                durationmanager,
                preferenceManager,
                serieType,
                episodeId,
                episode.getName(),
                episode.getPosterPath(),
                () -> {
                    self.playEpisode(episode);
                }
        );

        // Click Listeners
        dialog.findViewById(ViewIds.watchnow).setOnClickListener(v -> {
            // The dialog only triggers the ad. Playback is left to InterstitialListener, which
            // calls playEpisode only in onAdDismissed.
            interstitialAd.showAd(this, settings, new InterstitialListener(this, episode));
            dialog.dismiss();
        });

        // The premium button gets a listener only when setupCreditButton returns false.
        if (!groupVisible) {
            dialog.findViewById(ViewIds.premium).setOnClickListener(v -> {
                ContextHelper.showPremium(this);
                dialog.dismiss();
            });
        }


        dialog.findViewById(ViewIds.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The layout params are applied after show(), from a copy of the window attributes taken
        // before it.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A type of "serie" selects the series season and episode ids and the player type "1". Any
     * other type selects the anime ids and the player type "anime". The link argument may be the
     * episode's own link or a URL resolved by ServerPickCallback.
     */
    public final void launchPlayer(LatestEpisodes episode, String link) {
        int seasonId = episode.getType().equals("serie") ? episode.getSeasonId() : episode.getAnimeSeasonId();
        Integer episodeId = episode.getType().equals("serie") ? episode.getEpisodeId() : episode.getAnimeEpisodeId();
        String episodeStringId = episode.getType().equals("serie") ? String.valueOf(episode.getEpisodeId()) : String.valueOf(episode.getAnimeEpisodeId() );

        String episodeName = episode.getEpisodeName();
        String stillPath = episode.getStillPath();
        String type = episode.getType().equals("serie") ? "1" : "anime";
        String server = episode.getServer();
        // Same "S0"/"S" season format as the title in bindEpisode.
        String description =(String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" +episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        float rating = episode.getVoteAverage();

        Intent intent = new Intent(EpisodeDetailsActivity.this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(
                String.valueOf(episode.getId()),
                null,
                server,
                type,
                description,
                link,
                stillPath,
                null,
                episodeId,
                String.valueOf(episode.getSeasonNumber()),
                episodeStringId,
                String.valueOf(seasonId),
                episodeName,
                episode.getSeasonsName(),
                0,
                episodeStringId,
                episode.getPremuim(),
                episode.getHls(),
                null,
                this.imdbId,
                episode.getPosterPath(),
                episode.getHasrecap(),
                episode.getSkiprecapStartIn(),
                this.genreName,
                episode.getName(),
                rating,
                episode.getDrmuuid(),
                episode.getDrmlicenceuri(),
                episode.getDrm()
        ));
        // The player starts before the history entry is built, so the history save happens
        // whatever the player then does.
        startActivity(intent);

        // Create complete history object
        history = new History(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getPosterPath(), description, "", "");
        history.setTitle(episode.getName());
        history.setPoster(episode.getPosterPath());
        history.setOverview(description);
        history.setStill(episode.getStillPath());
        history.setEpisodeNumber(String.valueOf(episode.getEpisodeNumber()));
        history.setSeasonName(String.valueOf(seasonId));
        history.setSeasonId(seasonId);
        // Each launch records the position as 0.
        history.setPosition(0);
        history.setType(type);
        history.setMediaId(String.valueOf(episode.getId()));
        history.setEpisodeId(episodeStringId);
        history.setEpisodeName(episode.getEpisodeName());
        history.setStreamId(episodeStringId);
        history.setShowId(String.valueOf(episode.getId()));
        history.setSeasonNumber(String.valueOf(episode.getSeasonNumber()));
        history.setSeasonTitle(episode.getSeasonsName());
        history.setImdbId(imdbId);
        history.setPremium(episode.getPremuim());
        // The vote average is rounded for storage: 8.4 gives 8 and 8.5 gives 9.
        history.setRating(Math.round(episode.getVoteAverage()));
        history.setGenre(genreName);

        // The save runs on the io scheduler and its result is ignored. Because subscribe() is
        // given no error consumer, a failure goes to RxJava's global error handler.
        disposables.add(Completable.fromAction(()->
                episodeService.addHistory(history)).subscribeOn(Schedulers.io())
                        .subscribe());
    }

    public final void castEpisode(LatestEpisodes episode) {
        CastManager mgr = CastManager.getInstance();
        // Builds the cast request from the episode's own link, the stream matching that link (or
        // the first stream), and the full stream list.
        mgr.castFromView(this, mgr.buildLatestRequest(episode, episode.getLink(), findStreamByLink(episode.getLink()), streams, episodeService), binding.castButton);
    }

    /**
     * When the vlc setting is 1, a four-choice dialog is shown: option one opens VLC, two an
     * external player, three the built-in player, and four the browser; each choice dismisses the
     * dialog. With any other setting the built-in player launches directly.
     */
    public final void showPlayerOptions(LatestEpisodes episode) {
        episode.getSeasonNumber();
        episode.getEpisodeNumber();
        episode.getEpisodeName();
        if (settings.loadSettings().getVlc() == 1) {
            Dialog dialog = new PlayerDialog(this);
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
                MediaUtils.playInVlc(this, episode.getLink(), episode, settings);
                dialog.dismiss();
            });
            action_download.setOnClickListener(v -> {
                MediaUtils.playInExternal(this, episode.getLink(), episode, settings);
                dialog.dismiss();
            });
            action_browser.setOnClickListener(v -> {
                MediaUtils.playInBrowser(this, episode.getLink(), episode, settings);
                dialog.dismiss();
            });
            action_easyplayer.setOnClickListener(v -> {
                launchPlayer(episode, episode.getLink());
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.findViewById(ViewIds.cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            return;
        }
        launchPlayer(episode, episode.getLink());
    }

    public final void openEmbedLink(String embedUrl) {
        MediaUtils.openEmbedUrl(this, embedUrl);
    }

    /**
     * The API key is set only when it is non-null and non-empty. Resolved sources, or an error,
     * arrive at ServerPickCallback, which keeps this resolver for retries.
     */
    public final void playHxfile(LatestEpisodes episode) {
        CastDialogs resolver = new CastDialogs(this);
        if (settings.loadSettings().getHxfileApiKey() != null && !settings.loadSettings().getHxfileApiKey().isEmpty()) {
            resolver.setApiKey(settings.loadSettings().getHxfileApiKey());
        }
        resolver.setBaseUrl("https://media.example/api/");
        resolver.setListener(new ServerPickCallback(this, episode, resolver));
        resolver.resolve(episode.getLink());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected services exist before anything else
        // in this method uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityEpisodeDetails);
        // The handler returned here is unbound and rebound in onPause and onResume, and released
        // in onDestroy.
        castPlayback = CastManager.getInstance().attach(this);
        MediaUtils.applyImmersive(this, true, 0);
        MediaUtils.hideSystemUi(this);
        LatestEpisodes episode = getIntent().getParcelableExtra("movie");
        if (!adsLoaded) {
            initAdsOnce();
            loadAds();
        }
        // A new interstitial manager is built for every activity instance; the server dialog's
        // watch-now button uses it.
        interstitialAd = new InterstitialAdsManager();
        interstitialAd.initializeAds(this, settings);
        EpisodeDetailsActivity self = this;
        binding.backButton.setOnClickListener((view) -> {
            self.getOnBackPressedDispatcher().onBackPressed();
        });
        (new Handler(Looper.getMainLooper())).postDelayed(binding.upNextButton::performClick, 500L);
        // The click posted just above with a 500 ms delay runs after onCreate returns, so this
        // listener is already set when it fires. It starts a 5000 ms countdown that ticks every
        // 1000 ms.
        binding.upNextButton.setOnClickListener((view) -> {
            self.countDownTimer = new UpNextTimer(self, 5000L, 1000L).start();
        });
        // Only the exact type "serie" uses the series endpoint with the episode id. Every other
        // type uses the anime endpoint with the anime episode id.
        if (episode.getType().equals("serie")) {
            episodeService.getEpisodes(String.valueOf(episode.getEpisodeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MovieResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onNext(MovieResponse response) {
                    // Streams are replaced before binding, so a play tap that follows already sees
                    // the new list.
                    self.streams = buildStreams(response.getLatestEpisodes());
                    for (LatestEpisodes latestEpisodes : response.getLatestEpisodes()) {
                        bindEpisode(latestEpisodes);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure, only the loading view is hidden and the error message is shown;
                    // the content view stays hidden.
                    binding.loadingView.setVisibility(View.GONE);
                    Toast.makeText(self, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            episodeService.getAnimeEpisodes(String.valueOf(episode.getAnimeEpisodeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MovieResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    binding.loadingView.setVisibility(View.GONE);
                    Toast.makeText(self, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(MovieResponse response) {
                    self.streams = buildStreams(response.getLatestEpisodes());
                    for (LatestEpisodes latestEpisodes : response.getLatestEpisodes()) {
                        bindEpisode(latestEpisodes);
                    }

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // Controls are refreshed before the handler reference is dropped, so later lifecycle calls
        // skip it.
        if (castPlayback != null) {
            castPlayback.refreshControls();
            castPlayback = null;
        }
        // Cancelled here because UpNextTimer.onFinish clicks a view reached through binding, which
        // is nulled below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        UnityBanners.destroy();
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
        Glide.get(this).clearMemory();
        // clear() disposes pending subscriptions before binding is nulled, so callbacks arriving
        // late cannot touch the views.
        disposables.clear();
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with bind() in onResume, so the handler is bound only while the page is in the
        // foreground.
        if (castPlayback != null) {
            castPlayback.unbind();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (castPlayback != null) {
            castPlayback.bind();
        }
        SettingsStore sm = this.settings;
        // The VPN check ends the task only when the vpn setting is 1 and the detector reports an
        // active VPN. The checks are independent, so more than one toast can appear, and
        // super.onResume still runs afterwards.
        if (sm.loadSettings().getVpn() == 1 && this.vpnDetector.isVpnActive()) {
            this.finishAffinity();
            Toast.makeText(this,  StringIds.vpnDetected, Toast.LENGTH_SHORT).show();
        }
        if (modifiedAppInfo != null) {
            Toast.makeText(this,  StringIds.appModified, Toast.LENGTH_SHORT).show();
            this.finishAffinity();
        }
        // Only with root detection at 1 does either rootAppInfo or MediaUtils.isRooted() end the
        // task.
        if (sm.loadSettings().getRootDetection() == 1 && (rootAppInfo != null || MediaUtils.isRooted())) {
            Toast.makeText(this,  StringIds.rootDetected, Toast.LENGTH_SHORT).show();
            this.finishAffinity();
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is applied again whenever focus returns, for example after a dialog
        // closes.
        if (hasFocus) {
            MediaUtils.applyImmersive(this, true, 0);
        }

    }
}
