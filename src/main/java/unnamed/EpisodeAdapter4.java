/*
 * Drives a RecyclerView list of the episodes of one season: it builds compact or detailed rows,
 * shows each row's resume progress and watched badge, and turns taps into play, cast, download,
 * report, comment and watched-toggle flows. Construction fixes the show, season and services and
 * starts a fetch of the watched-episode list, whose callback works against pendingIds, the set
 * that row binding and the watched toggle read. Playing runs an unlock check, then a stream
 * choice, then ends in the in-app player, a cast session, an external player or an embed page.
 * Downloading runs a check on the settings' download option, then a server list, then the
 * download-manager dialog, and it saves a Download record. Dialog and network callbacks reach the
 * adapter's state through the static accessors at the end.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Download;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.comments.CommentTargetType;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.ui.downloadmanager.core.RepositoryHelper;
import com.seldetia.ui.downloadmanager.core.settings.SettingsRepository;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.player.cast.CastManager;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;

/**
 * List adapter for the episodes of one season of an anime or a serie. It binds the rows, keeps the
 * set of watched episode ids for the show, and runs the play, download, report and comment flows.
 * What it plays, saves or looks up is tagged as serie content for a serie, else as anime content.
 */
public class EpisodeAdapter4 extends BaseListAdapter<Episode, EpisodeAdapter4.EpisodeViewHolder> {

    /**
     * Row view types returned by getItemViewType. The choice ignores the position and reads one
     * settings flag, so the rows follow the current settings together rather than mixing types by
     * episode.
     */
    private static final int VIEW_TYPE_COMPACT = 0;
    private static final int VIEW_TYPE_DETAILED = 1;

    public final UserSessionStore userSession;
    public final SharedPreferences preferences;
    public final SettingsStore settingsProvider;
    public final ApiService dataRepository;
    public final String seasonTitle;
    public final String seasonId;
    public final String showId;
    public final WatchHistoryRepository refreshListener;
    public final String showName;
    public final String seasonName;
    public final AdManager accountRepository;
    public final Context context;
    /**
     * Last Download built here. Both bindEpisode and queueDownloadItem overwrite it, and only the
     * copy built in queueDownloadItem is handed to dataRepository.addDownload.
     */
    public Download download;
    public final String seasonNumber;
    public final Media media;
    public final String originalTitle;
    /**
     * Shows the rewarded ad in showAdsDialog. It is also passed on to castEpisode's launcher.
     */
    public final RewardedAdsManager playbackHelper;
    public final Activity activity;
    public final ItemState themeConfig;
    /**
     * Passed to WatchHistoryHelper.save after the player starts.
     */
    public final Cache2 authSession;
    /**
     * Compared with 0 and 1 in the download permission checks, and copied into the player key and
     * the Download record.
     */
    public final int mode;
    /** The show's media type is "serie". */
    public final boolean isSerie;
    public final String seriesName;
    /**
     * Looked up by the tag add_download_dialog before a new one is made. While one is still
     * attached, a second request shows no new dialog, although it still saves a Download record.
     */
    public AddDownloadDialog addDownloadDialog;
    /**
     * Holds the background addDownload saves. onDetachedFromRecyclerView clears it, and the report
     * request is not added to it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ten-second countdown created by showWebViewDialog. It cancels and nulls itself when it
     * finishes.
     */
    public CountDownTimer webViewTimer;
    /**
     * Set to false when a row or the whole adapter detaches.
     */
    public boolean isAttached = false;
    /**
     * Resolver for links whose stream has supportedHosts == 1. Every resolve path builds a new one
     * and stores it here, so the field holds only the latest request's resolver, and
     * getHxfileClient exposes that one to the callbacks.
     */
    public CastDialogs hxfileClient;
    /**
     * Makes the webview page load on the first timer tick only. onFinish resets it so the next
     * dialog loads again.
     */
    public boolean webViewLoaded = false;
    /**
     * Episode ids treated as watched. isFavorite, hideWatchProgress and the watched label all read
     * it, and getPendingIds hands it to the callbacks. It is a concurrent key set, so callback
     * threads can change it while the UI thread reads it.
     */
    public final Set<Integer> pendingIds = ConcurrentHashMap
            .newKeySet();

    /**
     * DiffUtil rules for submitted lists. Two items are the same episode when their ids are equal.
     * The contents count as unchanged when every displayed field, flag and recap value matches and
     * the video and download lists have equal sizes. A change to a stream's link that keeps the
     * count the same therefore does not rebind the row.
     */
    public static final DiffUtil.ItemCallback
                                <Episode> episodeDiffCallback =
            new DiffUtil.ItemCallback<>() {

                @Override
                public boolean areItemsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
                    return Objects.equals(oldItem.getEpisodeNumber(), newItem.getEpisodeNumber())
                            && Objects.equals(oldItem.getName(), newItem.getName())
                            && Objects.equals(oldItem.getOverview(), newItem.getOverview())
                            && Objects.equals(oldItem.getStillPath(), newItem.getStillPath())
                            && Objects.equals(oldItem.getVoteAverage(), newItem.getVoteAverage())
                            && oldItem.getEnableStream() == newItem.getEnableStream()
                            && oldItem.getEnableMediaDownload() == newItem.getEnableMediaDownload()
                            && oldItem.getEnableAdsUnlock() == newItem.getEnableAdsUnlock()
                            && Objects.equals(oldItem.getHasrecap(), newItem.getHasrecap())
                            && Objects.equals(oldItem.getSkiprecapStartIn(), newItem.getSkiprecapStartIn())
                            && oldItem.getFree() == newItem.getFree()
                            && hasSameStreamCount(oldItem.getVideos(), newItem.getVideos())
                            && hasSameStreamCount(oldItem.getDownloads(), newItem.getDownloads());
                }
            };

    /**
     * Thin wrapper that delegates to countsMatch.
     */
    public static boolean hasSameStreamCount(List<?> first, List<?> second) {
        return countsMatch(first, second);
    }

    /**
     * Treats null as an empty list: null and an empty list match, and two lists with two entries
     * each match whatever those entries are. Only the sizes decide.
     */
    public static boolean countsMatch(List<?> first, List<?> second) {
        int firstSize = first != null ? first.size() : 0;
        int secondSize = second != null ? second.size() : 0;
        return firstSize == secondSize;
    }

    /**
     * Stores every collaborator and derives isSerie once, then requests the watched list at once.
     * media must be non-null here, and the services must be usable at construction time.
     */
    public EpisodeAdapter4(String showId,
                           String seasonNumber,
                           String seasonId,
                           String originalTitle,
                           SharedPreferences preferences,
                           UserSessionStore userSession,
                           SettingsStore settingsProvider,
                           ApiService dataRepository,
                           String showName,
                           int mode,
                           AdManager accountRepository,
                           Context context,
                           String seasonTitle,
                           Media media,
                           String seasonName,
                           String seriesName,
                           ItemState themeConfig,
                           Cache2 authSession,
                           Activity activity,
                           RewardedAdsManager playbackHelper,
                           WatchHistoryRepository refreshListener) {
        super(episodeDiffCallback);
        this.showId = showId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.preferences = preferences;
        this.userSession = userSession;
        this.settingsProvider = settingsProvider;
        this.originalTitle = originalTitle;
        this.dataRepository = dataRepository;
        this.seasonTitle = seasonTitle;
        this.mode = mode;
        this.accountRepository = accountRepository;
        this.context = context;
        this.showName = showName;
        this.media = media;
        this.seasonName = seasonName;
        this.seriesName = seriesName;
        this.themeConfig = themeConfig;
        this.authSession = authSession;
        this.activity = activity;
        this.playbackHelper = playbackHelper;
        this.refreshListener = refreshListener;
        // A null or other media type gives false, so the adapter treats the show as anime and uses
        // ContentType.ANIME, CommentTargetType.ANIME_EPISODE and the anime tags everywhere.
        this.isSerie = "serie".equals(media.getType());

        // Starts the watched-id fetch before any row binds. Rows bound before the result arrives
        // see whatever pendingIds holds at that moment.
        loadEpisodes();
    }

    /**
     * Static helper that forwards all its arguments to EpisodeLauncher.launch with a fixed true
     * flag. It reads no adapter state.
     */
    public static void castEpisode(Context context,
                                   Episode episode,
                                   SettingsStore settingsProvider,
                                   AdManager accountRepository,
                                   UserSessionStore userSession,
                                   ApiService dataRepository,
                                   View castButton,
                                   RewardedAdsManager playbackHelper,
                                   Activity activity) {
        EpisodeLauncher.launch(context, episode, settingsProvider, accountRepository, userSession,
                dataRepository, castButton, true, playbackHelper, activity);
    }

    /**
     * Fills only the fields of out that are still null, so values already present, such as those
     * from an intent's init_params extra, win over the ones derived here. For example, season "3",
     * episode number "7" and the name "The Gate" give the display title "S03E7 : The Gate". The
     * file name becomes "S03E7_TheGate", because every character other than letters, digits,
     * underscore and hyphen is removed. The episode number itself is not padded.
     */
    public final void fillDownloadParams(
            AddInitParams out,
            Episode ep,
            String link,
            EpisodeStream video
    ) {

        // A one-digit season gets "S0" in front, so season 2 reads "S02" and season 12 reads "S12".
        String episodeTitle =
                (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + ep.getEpisodeNumber() + " : " + ep.getName();
        String fileName =
                (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + ep.getEpisodeNumber() + "_" + ep.getName();

        // The settings repository and the default shared preferences are the two sources for the
        // download defaults below.
        SettingsRepository repo = RepositoryHelper.getSettingsRepository(context);
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);

        if (out.url == null)
            out.url = link;

        if (out.fileName == null)
            out.fileName = fileName.replaceAll("[^a-zA-Z0-9_-]", "");

        // Tags the download with the same serie or anime split used everywhere else in the
        // adapter.
        if (out.mediaType == null)
            out.mediaType = isSerie ? "serie" : "anime";

        // Copies the stream's user agent only when it is non-empty and out has none yet. The
        // header check below follows the same rule.
        if (video.getUseragent() != null && !video.getUseragent().isEmpty()) {
            if (out.userAgent == null) out.userAgent = video.getUseragent();
        }

        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
            if (out.header == null) out.header = video.getHeader();
        }

        // The episode id doubles as the media id of the download.
        if (out.mediaId == null)
            out.mediaId = String.valueOf(ep.getId());

        // Combines the show name with the season and episode title, e.g. "Show : S03E7 : The
        // Gate".
        if (out.mediaName == null)
            out.mediaName = media.getName() + " : " + episodeTitle;

        if (out.mediaPoster == null)
            out.mediaPoster = ep.getStillPath();

        // The download directory setting is stored as a string and parsed into a Uri here.
        if (out.dirPath == null)
            out.dirPath = Uri.parse(repo.downloadDirectory());

        // Needs both the preference (default true) and a retry limit above zero. With the
        // preference on and maxDownloadRetries() at 0, autoRetry ends up false.
        if (out.autoRetry == null)
            out.autoRetry =
                    prefs.getBoolean(context.getString(
                            ResourceIds5.keyAutoRetry), true)
                            && repo.maxDownloadRetries() > 0;

        if (out.replaceExisting == null)
            out.replaceExisting =
                    prefs.getBoolean(context.getString(
                            ResourceIds5.keyReplaceExisting), false);

        // Either source is enough: the repository flag or the preference (default false) turns
        // unmetered-only on.
        if (out.unmeteredOnly == null)
            out.unmeteredOnly =
                    repo.unmeteredConnectionsOnly()
                            || prefs.getBoolean(context.getString(
                            ResourceIds5.keyUnmeteredOnly), false);

        // Defaults to a single piece when no preference is stored.
        if (out.pieceCount == null)
            out.pieceCount =
                    prefs.getInt(context.getString(
                            ResourceIds5.keyPieceCount), 1);
    }

    /**
     * Picks the id that scopes the watched-state requests, and the order of the checks matters.
     * The main_account flag gives null first. Then profile selection 1 with a selected profile
     * gives that profile's id. Otherwise the logged-in user's id is used, and null when there is
     * none.
     */
    @Nullable
    public final Integer getProfileId() {
        if (preferences.getBoolean("main_account", false)) {
            return null;
        }

        if (settingsProvider.loadSettings().getProfileSelection() == 1 && userSession.getProfile() != null) {
            return userSession.getProfile().getId();
        }

        if (userSession.getUserAuthInfo() != null) {
            return userSession.getUserAuthInfo().getId();
        }

        return null;
    }

    /**
     * Requests the show's watched-episode list for the current profile, with ListLoadCallback
     * receiving the result. Nothing is requested when the show id does not parse to a positive
     * int. In that case pendingIds is emptied, so no row keeps a watched badge from earlier data.
     */
    public final void loadEpisodes() {

        Integer numericShowId = parseIdValue(showId);

        if (numericShowId == null) {
            pendingIds.clear();
            return;
        }

        dataRepository.fetchWatchedEpisodes(
                (isSerie ? ContentType.SERIE : ContentType.ANIME),
                numericShowId,
                getProfileId(),
                new ListLoadCallback(this));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Binding goes through getItem, and the holder copes with a null item by clearing its state.
     */
    public void bindHolder(EpisodeViewHolder holder, int position) {
        holder.bindEpisode(
                getItem(position),
                position
        );
    }

    /**
     * A detailed row inflates a plain layout. A compact row uses its generated binding with
     * themeConfig as item state, so the shared downloadEnabled flag that bindEpisode sets reaches
     * every compact row. EpisodeBinding records which kind was built. bindActions and several
     * visibility rules depend on that flag, and a compact row has no detail action views.
     */
    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean detailed = viewType == VIEW_TYPE_DETAILED;
        View itemView;
        if (detailed)

            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.itemEpisodeDetailed, parent, false);
        else
        {
            ItemEpisodeBinding inflate = ItemEpisodeBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            inflate.setItemState(themeConfig);
            itemView = inflate.getRoot();
        }

        EpisodeBinding binding = new EpisodeBinding(itemView, detailed);

        return new EpisodeViewHolder(binding);
    }

    /**
     * separateDownload == 1 offers the episode's dedicated download list. Any other value offers
     * its stream list. A null or empty list gives a "download unavailable" message instead of a
     * dialog, with showMessage on the first path and showNotice on the second.
     */
    public final void downloadEpisodeItem(Episode episode) {
        if (settingsProvider.loadSettings().getSeparateDownload() == 1) {
            if (episode.getDownloads() != null && !episode.getDownloads().isEmpty()) {
                showStreamList(episode, episode.getDownloads());
            } else {
                ErrorHandler.showMessage(context, context.getString(ResourceIds5.msgDownloadUnavailable));
            }
        } else {
            if (episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                showStreamList(episode, episode.getVideos());
            } else {
                ErrorHandler.showNotice(context, context.getString(ResourceIds5.msgDownloadUnavailable));
            }
        }
    }

    /**
     * Lists each stream as "server - lang". The chosen index points into streams because the
     * labels are built in the same order. Embed streams cannot be downloaded. External streams
     * open in a viewer through ACTION_VIEW. Supported-host links go to the resolver first, and the
     * remaining links go to the download-choice sheet when AllowAdm is 1, or straight to the
     * in-app download manager otherwise.
     */
    public final void showStreamList(Episode episode, List<EpisodeStream> streams) {
        String[] servers = new String[streams.size()];
        for (int i = 0; i < streams.size(); i++) {
            servers[i] = streams.get(i).getServer() + " - " + streams.get(i).getLang();
        }

        AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(
                context, ThemeRes.dialogTheme
        );

        builder.setTitle(ResourceIds5.titleDownloadServers);
        builder.setCancelable(true);
        builder.setItems(servers, (dialog, which) -> {

            if (streams.get(which).getEmbed() == 1) {
                ErrorHandler.showMessage(context, context.getString(ResourceIds5.msgDownloadUnavailable));
            } else {

                if (settingsProvider.loadSettings().getAllowAdm() == 1) {
                    if (streams.get(which).getExternal() == 1) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(streams.get(which).getLink())));
                    } else {
                        if (streams.get(which).getSupportedHosts() == 1) {
                            // Builds a fresh resolver for each request and sets the API key only
                            // when the setting is non-empty. The two branches differ only in the
                            // callback class that receives the resolved link.
                            hxfileClient = new CastDialogs(context);
                            if (settingsProvider.loadSettings().getHxfileApiKey() != null && !settingsProvider.loadSettings().getHxfileApiKey().isEmpty()) {
                                hxfileClient.setApiKey(settingsProvider.loadSettings().getHxfileApiKey());
                            }
                            hxfileClient.setBaseUrl("https://media-api.example/api/");
                            hxfileClient.setListener(new SourceSelectCallback(this,episode, streams, which));
                            hxfileClient.resolve(streams.get(which).getLink());

                        } else {
                            showServerPicker(episode, streams.get(which).getLink(), streams,streams.get(which));
                        }
                    }
                } else {
                    if (streams.get(which).getExternal() == 1) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(streams.get(which).getLink())));
                    } else {
                        if (streams.get(which).getSupportedHosts() == 1) {
                            hxfileClient = new CastDialogs(context);
                            if (settingsProvider.loadSettings().getHxfileApiKey() != null && !settingsProvider.loadSettings().getHxfileApiKey().isEmpty()) {
                                hxfileClient.setApiKey(settingsProvider.loadSettings().getHxfileApiKey());
                            }
                            hxfileClient.setBaseUrl("https://media-api.example/api/");
                            hxfileClient.setListener(new StreamSelectCallback(this,episode, streams, which));
                            hxfileClient.resolve(streams.get(which).getLink());

                        } else {
                            // Without AllowAdm the other download choices are never offered, and
                            // the link is queued at once.
                            queueDownloadItem(episode, streams.get(which).getLink(), streams.get(which));
                        }

                    }

                }
            }
        });
        builder.show();
    }

    /**
     * Casts context to FragmentActivity to reach the fragment manager and intent, so the adapter
     * must live in one. The download dialog opens only if none is already attached under the tag.
     * The Download record is built and saved in both cases.
     */
    public final void queueDownloadItem(Episode episode, String link, EpisodeStream stream) {
        // Same label rule as in fillDownloadParams: season 3, episode 7 gives "S03E7 : Name".
        String label =
                (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();

        FragmentManager fm =
                ((FragmentActivity) context).getSupportFragmentManager();



        addDownloadDialog =
                (AddDownloadDialog)
                        fm.findFragmentByTag("add_download_dialog");

        if (addDownloadDialog == null) {

            Intent intent =
                    ((FragmentActivity) context)
                            .getIntent();

            // Seeds the params from the hosting activity's init_params extra when present, so
            // fillDownloadParams keeps those values and fills only the gaps.
            AddInitParams params =
                    intent != null ? intent.getParcelableExtra("init_params") : null;
            if (params == null)
                params = new AddInitParams();

            fillDownloadParams(params, episode, link, stream);

            addDownloadDialog =
                    AddDownloadDialog.newInstance(params);

            addDownloadDialog.show(fm, "add_download_dialog");
        }

        // The constructor's id fields, setId, setEpisodeId and setCurrentEpisodeId all use the
        // episode id as a string. The record is tied to the show through setMediaId and setShowId.
        download = new Download(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getStillPath(), label, "");
        download.setId(String.valueOf(episode.getId()));
        download.setSeasonTitle(seasonTitle);
        download.setTitle(label);
        download.setName(label);
        download.setStillPath(episode.getStillPath());
        download.setEpisodeNumber(episode.getEpisodeNumber());
        download.setSeasonId(seasonId);
        // New records start with status "0".
        download.setStatus("0");
        download.setType(isSerie ? "serie" : "anime");
        download.setMediaId(showId);
        download.setEpisodeId(String.valueOf(episode.getId()));
        download.setEpisodeName(episode.getName());
        download.setCurrentEpisodeId(String.valueOf(episode.getId()));
        download.setShowId(showId);
        download.setShowName(showName);
        download.setOverview(episode.getOverview());
        download.setSeasonNumber(seasonNumber);
        download.setSeasonId(seasonId);
        download.setOriginalTitle(originalTitle);
        download.setSeriesName(seriesName);
        download.setMode(mode);
        download.setHls(episode.getHls());
        download.setHasRecap(episode.getHasrecap());
        download.setSkipRecapStartIn(episode.getSkiprecapStartIn());
        download.setSeasonName(seasonName);
        // This later setOverview replaces the episode overview set earlier, so the stored overview
        // is the show's.
        download.setOverview(media.getOverview());

        // Captured in a final local because the lambda needs one. A later bind may reassign the
        // download field before the io thread runs, and the local keeps the record built here.
        final Download entry = download;
        // Runs the database insert on the io scheduler, off the UI thread. The disposable is kept
        // in disposables so that detaching the adapter clears it.
        disposables.add(Completable.fromAction(() ->
                                dataRepository.addDownload(entry))
                        .subscribeOn(Schedulers.io())
                        .subscribe());
    }

    /**
     * Bottom sheet that stretches to the full window with three download routes:
     * startDefaultDownload, startAdmDownload, and the in-app manager through queueDownloadItem.
     * Each route dismisses the sheet after starting. Back does not cancel it, so the close button
     * is the other way out.
     */
    public final void showServerPicker(Episode episode, String link, List<EpisodeStream> streams, EpisodeStream stream) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogDownloadOptions);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout defaultdownloadsbtn = dialog.findViewById(ViewIds5.btnDefaultDownload);
            LinearLayout downloadmanagersbtn = dialog.findViewById(ViewIds5.btnDownloadManager);
            LinearLayout adm = dialog.findViewById(ViewIds5.btnAdmDownload);


            defaultdownloadsbtn.setOnClickListener(v -> {

                MediaUtils.startDefaultDownload(context, link, true, media, settingsProvider, episode, true);

                dialog.dismiss();

            });

            adm.setOnClickListener(v -> {


                MediaUtils.startAdmDownload(context, link, true, media, settingsProvider, episode,true);

                dialog.dismiss();

            });


        downloadmanagersbtn.setOnClickListener(v -> {

            queueDownloadItem(episode,link, stream);

            dialog.dismiss();

        });







            View exit = dialog.findViewById(ViewIds5.btnClose);

            exit.setOnClickListener(v -> dialog.dismiss());


            dialog.show();

            // Window attributes are applied after show(), the same order every dialog in this
            // adapter uses for its full-size bottom layout.
            dialog.getWindow().setAttributes(lp);

    }

    /**
     * Posts the action to the UI thread through the activity. Without an activity it runs at once
     * on the calling thread.
     */
    public final void runOnUi(Runnable action) {
        if (activity != null) {
            activity.runOnUiThread(action);
        } else {
            action.run();
        }
    }

    /**
     * The same flag also decides the icon, overview and button rules in bindEpisode.
     */
    @Override
    public int getItemViewType(int position) {
        return settingsProvider.loadSettings().isDetailedEpisodeCardLayout()
                ? VIEW_TYPE_DETAILED
                : VIEW_TYPE_COMPACT;
    }

    /**
     * Opens comments for the episode, tagged as a serie episode or an anime episode, with the id
     * passed as a string.
     */
    public final void openCommentsDialog(Integer episodeId) {
        new CommentsDialogController(
                context,
                userSession,
                dataRepository,
                settingsProvider,
                isSerie ? CommentTargetType.SERIE_EPISODE : CommentTargetType.ANIME_EPISODE,
                String.valueOf(episodeId)).show();
    }

    /**
     * Calls the superclass detach hook and clears isAttached.
     */
    public void onHolderDetached(EpisodeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        isAttached = false;
    }

    /**
     * "12" gives 12. "0", "-3", "abc", an empty string, null and values beyond int range such as
     * "99999999999" all give null, and callers treat null as "no valid show id".
     */
    @Nullable
    public final Integer parseIdValue(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        try {
            int value =
                    Integer.parseInt(id);
            return value > 0 ? value : null;

        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Clears the history cache first so that the rebind of every row triggers loadProgress against
     * fresh data.
     */
    public void refreshAll() {
        if (refreshListener != null) {
            refreshListener.clearCache();
        }

        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Inner holder, so it reads the adapter's fields such as settings, pendingIds and the show ids
     * directly. boundEpisodeId records the episode currently shown, and late watch-history results
     * are checked against it.
     */
    public class EpisodeViewHolder extends unnamed.EpisodeViewHolder {
        public final EpisodeBinding binding;
        public Integer boundEpisodeId;

        public EpisodeViewHolder(@NonNull EpisodeBinding binding) {
            super(binding.root, EpisodeAdapter4.this);
            this.binding = binding;
        }

        /**
         * A null item clears boundEpisodeId before hiding progress, so a pending history result
         * for the old episode is dropped and the badge rule finds no id.
         */
        public void bindEpisode(@Nullable Episode episode, int position) {
            if (episode == null) {
                boundEpisodeId = null;
                hideWatchProgress();
                return;
            }

            boundEpisodeId = episode.getId();
            // themeConfig is shared by all compact rows, so this assignment updates the download
            // flag for all of them.
            themeConfig.downloadEnabled.set(settingsProvider.loadSettings().getEnableDownload() == 1);

            // Writes the placeholder into the Episode object itself, so the download, report and
            // details views later see the placeholder path too.
            if (episode.getStillPath() == null) {
                episode.setStillPath(settingsProvider.loadSettings().getDefaultMediaPlaceholderPath());
            }

            // With safemode at 1 the menu and download buttons are hidden, and the card click is
            // ignored.
            boolean showActionsByMode = settingsProvider.loadSettings().getSafemode() != 1;

            // The menu button appears only in compact rows. Detailed rows show their actions
            // inline through bindActions.
            binding.menuButton.setVisibility(
                    showActionsByMode && !binding.detailed ? View.VISIBLE : View.GONE
            );
            binding.downloadButton.setVisibility(
                    showActionsByMode
                            && settingsProvider.loadSettings().getEnableDownload() == 1
                            ? View.VISIBLE : View.GONE
            );

            bindActions(episode, position, showActionsByMode);

            // Builds a label with a fixed S0 prefix, whatever the length of the season number.
            download = new Download(
                    String.valueOf(episode.getId()),
                    String.valueOf(episode.getId()),
                    episode.getStillPath(),
                    showName + " : S0" + seasonNumber + "E" +
                            episode.getEpisodeNumber() + " : "
                            + episode.getName(),
                    episode.getLink());


            MediaUtils.loadStillImage(
                    context,
                    binding.episodeImage,
                    episode.getStillPath()
            );

            binding.episodeTitle.setText(episodeTitle(episode));
            binding.episodeOverview.setText(episode.getOverview());
            // The overview is hidden only in detailed rows whose overview is empty. Compact rows
            // always keep it visible.
            binding.episodeOverview.setVisibility(
                    binding.detailed && TextUtils.isEmpty(episode.getOverview())
                            ? View.GONE : View.VISIBLE
            );

            // loadProgress first resets the resume views and then asks for history. The badge is
            // then set from pendingIds, and a resumable result arriving later can turn it on
            // again.
            loadProgress(episode);
            binding.watchedBadge.setVisibility(
                    isFavorite(episode) ? View.VISIBLE : View.GONE
            );

            // Checks the safemode setting again at click time, so a change made after binding
            // still takes effect. Playback is refused with a login toast only when
            // forcewatchbyauth is 1, there is no access token and the episode does not need an ads
            // unlock. Otherwise stream-enabled episodes go to showStreamPicker.
            binding.episodeCard.setOnClickListener(v -> {

                if (settingsProvider.loadSettings().getSafemode() == 1) return;

                if (settingsProvider.loadSettings().getForcewatchbyauth() == 1 && accountRepository.getAuthState().getAccessToken() == null && !CreditDialogs.needsAdsToUnlock(settingsProvider, episode.getEnableAdsUnlock(), false)) {
                    Toast.makeText(context, ResourceIds5.msgLoginRequired, Toast.LENGTH_SHORT).show();
                } else {
                    if (episode.getEnableStream() == 1) {

                        showStreamPicker(episode, position);

                    } else {
                        Toast.makeText(context, ResourceIds5.msgStreamDisabled, Toast.LENGTH_SHORT).show();
                    }
                }

            });

            // A disabled download shows the disabled icon. Otherwise detailed and compact rows use
            // different icons.
            if (settingsProvider.loadSettings().getEnableDownload() == 0) {
                binding.downloadButton.setImageResource(IconIds.icDownloadDisabled);
            } else {
                binding.downloadButton.setImageResource(binding.detailed
                        ? IconIds.icDownloadDetailed
                        : IconIds.icDownload);
            }

            // Checks run in order: downloads disabled globally, then downloads disabled for this
            // episode, then the subscription rules in onDownloadClick.
            binding.downloadButton.setOnClickListener(v -> {

                if (settingsProvider.loadSettings().getEnableDownload() == 0) {
                    ErrorHandler.showMessage(context, context.getString(ResourceIds5.msgDownloadDisabled));
                } else {

                    if (episode.getEnableMediaDownload() == 0) {
                        Toast.makeText(context, ResourceIds5.msgEpisodeDownloadDisabled, Toast.LENGTH_SHORT).show();
                    } else {
                        onDownloadClick(episode, position);
                    }
                }

            });

            binding.menuButton.setOnClickListener(v -> showEpisodeMenu(episode, position));
        }

        /**
         * Runs only for detailed rows that have all four action views. Compact rows return at once
         * and reach the same actions through showEpisodeMenu.
         */
        public final void bindActions(Episode episode, int position, boolean showActionsByMode) {
            if (!binding.detailed
                    || binding.detailsAction == null
                    || binding.watchedAction == null
                    || binding.reportAction == null
                    || binding.commentsAction == null) {
                return;
            }

            int visibility = showActionsByMode ? View.VISIBLE : View.GONE;

            binding.detailsAction.setVisibility(visibility);
            binding.watchedAction.setVisibility(visibility);
            binding.reportAction.setVisibility(visibility);

            // Comments also stay hidden when enableComments is 0.
            binding.commentsAction.setVisibility(
                    showActionsByMode
                            && settingsProvider.loadSettings().getEnableComments() != 0
                            ? View.VISIBLE
                            : View.GONE);

            updateFavoriteIcon(episode);

            binding.detailsAction.setOnClickListener(v -> onAction(ViewIds5.actionDetails, episode, position));

            binding.watchedAction.setOnClickListener(v -> onAction(ViewIds5.actionWatched, episode, position));

            binding.reportAction.setOnClickListener(v -> onAction(ViewIds5.actionReport, episode, position));

            binding.commentsAction.setOnClickListener(v -> onAction(ViewIds5.actionComments, episode, position));
        }

        /**
         * Preselects the first video unless the server dialog is forced with serverDialogSelection
         * 1. handleEpisodeAction receives two continuations. The first plays the episode. The
         * second opens the webview dialog when enableWebview is 1, and otherwise the ads dialog in
         * play mode.
         */
        public final void showStreamPicker(Episode episode, int position) {
            var video = settingsProvider.loadSettings().getServerDialogSelection() != 1
                    && episode.getVideos() != null
                    && !episode.getVideos().isEmpty()
                    ? episode.getVideos().get(0) : null;

            PlayerUnlockKt.handleEpisodeAction(
                    context, accountRepository, settingsProvider, userSession, episode, mode, !isSerie, video,
                    () -> playEpisode(episode, position),
                    () -> {
                        if (settingsProvider.loadSettings().getEnableWebview() == 1) {
                            showWebViewDialog(episode, position);
                        } else {
                            showAdsDialog(episode, position, true);
                        }
                    });
        }

        /**
         * Detail sheet for one episode. The rating bar shows half the vote average, e.g. a vote of
         * "8.4" gives 4.2 stars, so getVoteAverage must hold a numeric string. The image button
         * found under btnDownload performs a click on the row's download button, which applies the
         * same download checks.
         */
        public final void showRatingDialog(Episode episode, int position) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogEpisodeDetails);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView episodeTitleView = dialog.findViewById(ViewIds5.episodeTitle);
            TextView episodeDescriptionView = dialog.findViewById(ViewIds5.episodeOverview);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(ViewIds5.ratingBar);
            TextView ratingNumberView = dialog.findViewById(ViewIds5.ratingValue);
            ImageView episodeThumbnail = dialog.findViewById(ViewIds5.episodeImage);
            ProgressBar progressBar = dialog.findViewById(ViewIds5.resumeProgressBar);
            TextView episodeNameView = dialog.findViewById(ViewIds5.episodeName);
            TextView episodeSeasonsNumberView = dialog.findViewById(ViewIds5.seasonsNumber);
            TextView progressText = dialog.findViewById(ViewIds5.resumeProgressText);
            LinearLayout progressDetails = dialog.findViewById(ViewIds5.resumeProgressLayout);
            LinearLayout progressInfo = dialog.findViewById(ViewIds5.resumeInfoLayout);
            Button btnPlay = dialog.findViewById(ViewIds5.btnPlay);

            ImageView closeDialog = dialog.findViewById(ViewIds5.btnDownload);

            closeDialog.setOnClickListener(v -> binding.downloadButton.performClick());

            // The dialog closes only when a stream is enabled. Otherwise it stays open and shows a
            // toast.
            btnPlay.setOnClickListener(v -> {
                if (episode.getEnableStream() == 1) {
                    showStreamPicker(episode, position);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, context.getString(ResourceIds5.msgStreamDisabled), Toast.LENGTH_SHORT).show();

                }
            });

            // Fills the sheet's resume views from watch history.
            bindDownloadState(episode, progressBar, progressText, progressDetails, progressInfo);
            episodeTitleView.setText(episode.getName());
            ratingBar.setRating(Float.parseFloat(episode.getVoteAverage()) / 2);

            ratingNumberView.setText(String.valueOf(episode.getVoteAverage()));
            episodeNameView.setText(episode.getName());
            episodeSeasonsNumberView.setText("Seasons: " + seasonNumber);
            episodeTitleView.setText(episode.getName());
            episodeDescriptionView.setText(episode.getOverview());
            Glide.with(context)
                    .load(episode.getStillPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(episodeThumbnail);

            View exit = dialog.findViewById(ViewIds5.btnClose);

            exit.setOnClickListener(v -> dialog.dismiss());

            dialog.show();


            dialog.getWindow().setAttributes(lp);
        }

        /**
         * Feeds the given dialog views from watch history through ProgressCallback, or hides them
         * when the show id or the episode id is missing. In safemode it hides only the row's
         * buttons and leaves the dialog views as they are.
         */
        public final void bindDownloadState(Episode episode, ProgressBar progressBar, TextView progressText,
                                       LinearLayout progressPercentage, LinearLayout progressDetails) {
            if (settingsProvider.loadSettings().getSafemode() == 1) {
                // Safe mode hides the menu and download buttons
                binding.menuButton.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.GONE);
                return;
            }

            Integer numericShowId = parseIdValue(showId);
            Integer episodeId = episode.getId();

            if (refreshListener != null &&
                    numericShowId != null &&
                    episodeId != null) {

                refreshListener.getWatchHistory(
                        (isSerie ? ContentType.SERIE : ContentType.ANIME),
                        numericShowId,
                        episodeId,
                new ProgressCallback(this, progressBar, progressText, progressPercentage, progressDetails));
            } else {
                hideProgress(progressBar, progressText, progressPercentage, progressDetails);
            }
        }

        /**
         * Resets the bar to 0 and clears the text before hiding, so a reused view shows no old
         * values.
         */
        public final void hideProgress(ProgressBar progressBar, TextView progressText, LinearLayout progressPercentage, LinearLayout progressDetails) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            progressText.setText(null);
            progressText.setVisibility(View.GONE);
            progressPercentage.setVisibility(View.GONE);
            progressDetails.setVisibility(View.GONE);
        }

        /**
         * Goes through the credits check when credits are required, with launchPlayer as the
         * continuation after a successful check. A null episode id is sent as 0. Without the
         * credits requirement it launches at once.
         */
        public final void startPlaybackWithCast(Episode episode, int position,String link, EpisodeStream episodeStream) {
            if (PlayerUnlockKt.requiresCredits(settingsProvider)) {
                CreditsHelper.checkCredits(context, accountRepository, isSerie ? "series_episode" : "anime_episode", episode.getId() != null ? episode.getId() : 0, episode.getName(), episode.getStillPath(),
                        () -> launchPlayer(episode, position,link, episodeStream));
                return;
            }
            launchPlayer(episode, position,link, episodeStream);
        }

        /**
         * A null link stops with a toast before anything is written. When vidsrc is not 1, the
         * stream's header and user agent go into the loaded settings object before launch. With
         * vidsrc 1, hls is forced to 1 and the DRM fields become null and 0. Otherwise they come
         * from the stream, and hls falls back to 0 when there is no stream.
         */
        public final void launchPlayer(Episode episode, int position,String link, EpisodeStream episodeStream) {
            if (link == null) {
                Toast.makeText(context, ResourceIds5.msgLinkUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            if (settingsProvider.loadSettings().getVidsrc() != 1 && episodeStream != null && episodeStream.getHeader() != null && !episodeStream.getHeader().isEmpty()) {
                settingsProvider.loadSettings().setHeader(episodeStream.getHeader());
            }

            if (settingsProvider.loadSettings().getVidsrc() != 1 && episodeStream != null && episodeStream.getUseragent() != null && !episodeStream.getUseragent().isEmpty()) {
                settingsProvider.loadSettings().setUserAgent(episodeStream.getUseragent());
            }

            int hls = settingsProvider.loadSettings().getVidsrc() == 1 ? 1 : episodeStream != null ? episodeStream.getHls() : 0;
            String drmuuid = settingsProvider.loadSettings().getVidsrc() == 1 ? null : episodeStream.getDrmuuid();
            String drmlicenceuri = settingsProvider.loadSettings().getVidsrc() == 1 ? null : episodeStream.getDrmlicenceuri();
            int drm = settingsProvider.loadSettings().getVidsrc() == 1 ? 0 : episodeStream.getDrm();

            // The season id is passed as the player's id and also goes into the watch history.
            String id = seasonId;
            String title = episode.getName();
            String tmdb = String.valueOf(episode.getTmdbId());
            String seriesId = String.valueOf(episode.getTmdbId());
            String poster = episode.getStillPath();

            // releaseYear holds the season and episode label, e.g. season 2, episode 5 gives
            // "S02E5 : Name".
            String releaseYear = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();

            Intent intent = new Intent(context, EasyPlexMainPlayer.class);

            // The type slot carries "1" for a serie and "anime" otherwise. The same value is later
            // passed to WatchHistoryHelper.save.
            intent.putExtra("easyplex_media_key", MediaModel.media(showId, null, null
                    , isSerie ? "1" : "anime", releaseYear, link, poster, null, episode.getId(), seasonNumber, seriesId, id, title, originalTitle, position
                    , tmdb, mode, hls, null, seriesName, seasonTitle, episode.getHasrecap()
                    , episode.getSkiprecapStartIn(), seasonName, showName, Float.parseFloat(episode.getVoteAverage()), drmuuid, drmlicenceuri, drm));
            intent.putExtra("movie", media);
            context.startActivity(intent);

            // History is saved right after startActivity, whether or not the player goes on to
            // play anything.
            WatchHistoryHelper.save(episode, media, userSession,
                    dataRepository, seasonName, seasonNumber, id, originalTitle
                    , isSerie ? "1" : "anime", authSession, settingsProvider);
        }

        /**
         * Sends the built media info to the current cast session. binding.castButton is passed
         * along with it.
         */
        public final void castToDevice(Episode episode, String link, EpisodeStream episodeStream) {
            CastManager castManager = CastManager.getInstance();

            castManager.loadMedia(context,
                    castManager.buildMediaInfo(episode, showName, seasonNumber, link, episodeStream, dataRepository),
                    binding.castButton
            );
        }

        /**
         * Shows a webview sheet for ten seconds, with no close button and back disabled. The first
         * tick loads the configured webview link, or the default address when the setting is
         * empty. When the countdown finishes, the sheet is dismissed and playEpisode runs, so the
         * episode always plays after the wait.
         */
        public final void showWebViewDialog(Episode episode, int position) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogWebview);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            webViewTimer = new CountDownTimer(
                    10000,
                    1000) {

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    playEpisode(episode, position);
                    webViewLoaded = false;
                    if (webViewTimer != null) {
                        webViewTimer.cancel();
                        webViewTimer = null;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Later ticks skip this block, so the page is not reloaded every second.
                    if (!webViewLoaded) {
                        WebView webView = dialog.findViewById(
                                ViewIds5.webView);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(new WebViewClient());


                        WebSettings webSettings = webView.getSettings();
                        // New windows and script-opened windows are refused, so page navigation
                        // stays inside this webview.
                        webSettings.setSupportMultipleWindows(false);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                        if (settingsProvider.loadSettings().getWebviewLink() != null && !settingsProvider.loadSettings().getWebviewLink().isEmpty()) {
                            webView.loadUrl(settingsProvider.loadSettings().getWebviewLink());
                        } else {
                            webView.loadUrl("https://media-api.example/api/webview");
                        }


                        webViewLoaded = true;
                    }
                }
            };

            webViewTimer.start();

            dialog.show();

            dialog.getWindow().setAttributes(lp);
        }

        /**
         * With vidsrc 1 it opens an embed page built from the show's IMDb id, the season and the
         * episode number, e.g. "tv?imdb=<id>&season=2&episode=5". Otherwise it needs at least one
         * video. Either the user picks a server (serverDialogSelection 1) or the first video is
         * used. Each choice then goes to embed, resolver, cast, external player or in-app player,
         * in that order.
         */
        public final void playEpisode(Episode episode, int position) {
            if (settingsProvider.loadSettings().getVidsrc() == 1) {
                String path = "tv?imdb=" + media.getImdbExternalId() + "&season=" + seasonNumber + "&episode=" + episode.getEpisodeNumber();
                String url = EmbedUrlResolver.getVidsrcBaseUrl(settingsProvider) + path;
                Logger7.log(url);
                MediaUtils.openEmbed(context, url);
            }   else {

                if (episode.getVideos().isEmpty()) {
                    ErrorHandler.showNoStreams(context);
                    return;

                }
                // The cast session is read once, before the list opens. A session that connects
                // while the list is showing is not seen by that choice.
                CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();


                if (settingsProvider.loadSettings().getServerDialogSelection() == 1) {
                    String[] servers = new String[episode.getVideos().size()];
                    for (int i = 0; i < episode.getVideos().size(); i++) {
                        // enablelangsinservers == 1 adds the language to each label. Otherwise the
                        // label shows only the server name.
                        if (settingsProvider.loadSettings().getEnablelangsinservers() == 1) {
                            servers[i] = episode.getVideos().get(i).getServer() + " - " + episode.getVideos().get(i).getLang();
                        }
                        else {
                            servers[i] = episode.getVideos().get(i).getServer();
                        }
                    }
                    AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(
                            context, ThemeRes.dialogTheme
                    );

                    builder.setTitle(ResourceIds5.titleStreamServers);
                    builder.setCancelable(true);
                    builder.setItems(servers, (dialog, which) -> {

                        // Writes the chosen stream's header and user agent into EmbedUrlResolver's
                        // static fields. Empty values leave the earlier values in place for later
                        // plays.
                        if (episode.getVideos().get(which).getHeader() != null && !episode.getVideos().get(which).getHeader().isEmpty()) {
                            EmbedUrlResolver.cookie = episode.getVideos().get(which).getHeader();
                        }

                        if (episode.getVideos().get(which).getUseragent() != null && !episode.getVideos().get(which).getUseragent().isEmpty()) {
                            EmbedUrlResolver.USER_AGENT = episode.getVideos().get(which).getUseragent();
                        }
                        if (episode.getVideos().get(which).getEmbed() == 1) {

                            MediaUtils.openEmbed(context, episode.getVideos().get(which).getLink());

                        } else {
                            if (episode.getVideos().get(which).getSupportedHosts() == 1) {

                                // Supported-host links are resolved first, and the resolver
                                // callback decides what happens next.
                                playHxfile(episode, which);
                            } else {

                                if (castSession != null && castSession.isConnected()) {
                                    castToDevice(episode,episode.getVideos().get(which).getLink(), episode.getVideos().get(which));
                                } else {
                                    // vlc == 1 offers the external-player sheet for the chosen
                                    // index. Otherwise the in-app player starts.
                                    if (settingsProvider.loadSettings().getVlc() == 1) {
                                        showVideoChooser(episode, position, which);
                                    } else {
                                        startPlaybackWithCast(episode, position,episode.getVideos().get(which).getLink(), episode.getVideos().get(which));
                                    }

                                }
                            }
                        }


                    });
                    builder.show();
                }   else {
                    // The first video receives the same header, user agent and routing steps as a
                    // choice from the list.
                    if (episode.getVideos().get(0).getHeader() != null && !episode.getVideos().get(0).getHeader().isEmpty()) {
                        EmbedUrlResolver.cookie = episode.getVideos().get(0).getHeader();
                    }

                    if (episode.getVideos().get(0).getUseragent() != null && !episode.getVideos().get(0).getUseragent().isEmpty()) {
                        EmbedUrlResolver.USER_AGENT = episode.getVideos().get(0).getUseragent();
                    }
                    if (episode.getVideos().get(0).getEmbed() == 1) {

                        MediaUtils.openEmbed(context, episode.getVideos().get(0).getLink());
                    } else {
                        if (episode.getVideos().get(0).getSupportedHosts() == 1) {
                            hxfileClient = new CastDialogs(context);
                            if (settingsProvider.loadSettings().getHxfileApiKey() != null && !settingsProvider.loadSettings().getHxfileApiKey().isEmpty()) {
                                hxfileClient.setApiKey(settingsProvider.loadSettings().getHxfileApiKey());
                            }
                            hxfileClient.setBaseUrl("https://media-api.example/api/");
                            // CastSourceCallback receives the session read above and the position
                            // for its next step.
                            hxfileClient.setListener(new CastSourceCallback(this,castSession, episode, position));
                            hxfileClient.resolve(episode.getVideos().get(0).getLink());

                        } else {

                            if (castSession != null && castSession.isConnected()) {
                                castToDevice(episode,episode.getVideos().get(0).getLink(), episode.getVideos().get(0));
                            } else {
                                if (settingsProvider.loadSettings().getVlc() == 1) {
                                    // Inline copy of showVideoChooser fixed to the first video,
                                    // with the same buttons and the same in-app path on mxbtn.
                                    final PlayerDialog dialog = new PlayerDialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(LayoutIds.dialogExternalPlayers);
                                    dialog.setCancelable(false);

                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                            Color.TRANSPARENT));

                                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                    lp.copyFrom(dialog.getWindow().getAttributes());
                                    lp.gravity = Gravity.BOTTOM;

                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                                    LinearLayout vlcbtn = dialog.findViewById(ViewIds5.btnVlc);
                                    LinearLayout nxbtn = dialog.findViewById(ViewIds5.btnNxPlayer);
                                    LinearLayout mxbtn = dialog.findViewById(ViewIds5.btnMxPlayer);
                                    MediaUtils.setupMxPlayerButton(dialog, mxbtn);

                                    LinearLayout btplayerbtn = dialog.findViewById(ViewIds5.btnBtPlayer);


                                    vlcbtn.setOnClickListener(v -> {

                                        MediaUtils.openInVlc(context, episode.getVideos().get(0).getLink(), episode,settingsProvider);

                                        dialog.dismiss();

                                    });

                                    nxbtn.setOnClickListener(v -> {

                                        MediaUtils.openInNxPlayer(context, episode.getVideos().get(0).getLink(), episode,settingsProvider);

                                        dialog.dismiss();

                                    });
                                    btplayerbtn.setOnClickListener(v -> {

                                        MediaUtils.openInBtPlayer(context, episode.getVideos().get(0).getLink(), episode,settingsProvider);

                                        dialog.dismiss();

                                    });

                                    // This listener replaces any click listener that
                                    // setupMxPlayerButton put on mxbtn, since a view keeps only
                                    // one. A tap here starts in-app playback.
                                    mxbtn.setOnClickListener(v -> {

                                        startPlaybackWithCast(episode, position,episode.getVideos().get(0).getLink(), episode.getVideos().get(0));

                                        dialog.dismiss();

                                    });


                                    View exit = dialog.findViewById(ViewIds5.btnClose);

                                    exit.setOnClickListener(v -> dialog.dismiss());


                                    dialog.show();

                                    dialog.getWindow().setAttributes(lp);
                                }
                                else {
                                    startPlaybackWithCast(episode, position,episode.getVideos().get(0).getLink(), episode.getVideos().get(0));
                                }

                            }
                        }
                    }
                }
            }

        }

        /**
         * Unlock sheet shared by play and download: play chooses which action runs after credits
         * or an ad. The credit button setup reports whether credits are available, and the
         * premium-plans button is wired only when they are not. A rewarded ad hands the same play
         * flag, episode and position to AdCallback.
         */
        public final void showAdsDialog(Episode episode, int position, boolean play) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogUnlock);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The continuation runs playEpisode or downloadEpisodeItem. Both start their checks
            // again from the stream or download list.
            boolean hasCredits = CreditDialogs.setupCreditButtonWithFlag(dialog, context, accountRepository, settingsProvider, isSerie ? "series_episode" : "anime_episode", episode.getId(), episode.getName(), episode.getStillPath(), () -> {
                if (play) {
                    playEpisode(episode, position);
                } else {
                    downloadEpisodeItem(episode);
                }
            }, CreditDialogs.needsAdsToUnlock(settingsProvider, episode.getEnableAdsUnlock(), false));

            dialog.findViewById(ViewIds5.btnWatchAd)
                    .setOnClickListener(v -> {
                        playbackHelper.showRewardedAd(activity, settingsProvider, new AdCallback(this, play, episode, position));
                        dialog.dismiss();
                    });

            if (!hasCredits) {
                dialog.findViewById(ViewIds5.btnPremium)
                        .setOnClickListener(v -> {
                            ContextHelper.showPlans(context);
                            dialog.dismiss();
                        });
            }

            View exit = dialog.findViewById(ViewIds5.btnClose);
            exit.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * External-player sheet for the stream at selectedIndex. Three buttons hand the link to
         * outside players, and mxbtn starts the in-app player through the credits check.
         */
        public final void showVideoChooser(Episode episode, int position,int selectedIndex) {
            final PlayerDialog dialog = new PlayerDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogExternalPlayers);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout vlcbtn = dialog.findViewById(ViewIds5.btnVlc);
            LinearLayout nxbtn = dialog.findViewById(ViewIds5.btnNxPlayer);
            LinearLayout mxbtn = dialog.findViewById(ViewIds5.btnMxPlayer);
            MediaUtils.setupMxPlayerButton(dialog, mxbtn);
            LinearLayout btplayerbtn = dialog.findViewById(ViewIds5.btnBtPlayer);

            vlcbtn.setOnClickListener(v -> {

                MediaUtils.openInVlc(context, episode.getVideos().get(selectedIndex).getLink(), episode,settingsProvider);

                dialog.dismiss();

            });

            nxbtn.setOnClickListener(v -> {

                MediaUtils.openInNxPlayer(context, episode.getVideos().get(selectedIndex).getLink(), episode,settingsProvider);

                dialog.dismiss();

            });
            btplayerbtn.setOnClickListener(v -> {

                MediaUtils.openInBtPlayer(context, episode.getVideos().get(selectedIndex).getLink(), episode,settingsProvider);

                dialog.dismiss();

            });

            mxbtn.setOnClickListener(v -> {

                startPlaybackWithCast(episode, position,episode.getVideos().get(selectedIndex).getLink(), episode.getVideos().get(selectedIndex));

                dialog.dismiss();

            });

            View exit = dialog.findViewById(ViewIds5.btnClose);

            exit.setOnClickListener(v -> dialog.dismiss());


            dialog.show();

            dialog.getWindow().setAttributes(lp);
        }

        /**
         * Resolves the link at index with a new resolver. CastSelectCallback receives the cast
         * session read at this call, together with the index.
         */
        public final void playHxfile(Episode episode,int index) {
            CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
            hxfileClient = new CastDialogs(context);
            if (settingsProvider.loadSettings().getHxfileApiKey() != null && !settingsProvider.loadSettings().getHxfileApiKey().isEmpty()) {
                hxfileClient.setApiKey(settingsProvider.loadSettings().getHxfileApiKey());
            }
            hxfileClient.setBaseUrl("https://media-api.example/api/");
            hxfileClient.setListener(new CastSelectCallback(this, episode, index, castSession));
            hxfileClient.resolve(episode.getVideos().get(index).getLink());
        }

        /**
         * Compact-row menu. Every action dismisses the menu first and then calls onAction, so any
         * follow-up dialog opens with the menu already gone. The label comes from pendingIds at
         * the moment the menu opens.
         */
        public final void showEpisodeMenu(Episode episode, int position) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogEpisodeMenu);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;


            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView titleView = dialog.findViewById(ViewIds5.menuTitle);
            View watchedAction = dialog.findViewById(ViewIds5.actionWatched);
            TextView watchedLabel = dialog.findViewById(ViewIds5.actionWatchedLabel);
            View commentsAction = dialog.findViewById(ViewIds5.actionComments);

            titleView.setText(episodeTitle(episode));
            watchedAction.setVisibility(View.VISIBLE);
            watchedLabel.setText(isFavorite(episode)
                    ? ResourceIds5.labelWatched : ResourceIds5.labelNotWatched);

            commentsAction.setVisibility(settingsProvider.loadSettings().getEnableComments() == 0 ? View.GONE : View.VISIBLE);

            dialog.findViewById(ViewIds5.actionDetails)
                    .setOnClickListener(v -> {
                        dialog.dismiss();
                        onAction(ViewIds5.actionDetails, episode, position);
                    });
            watchedAction.setOnClickListener(v -> {
                dialog.dismiss();
                onAction(ViewIds5.actionWatched, episode, position);
            });
            dialog.findViewById(ViewIds5.actionReport)
                    .setOnClickListener(v -> {
                        dialog.dismiss();
                        onAction(ViewIds5.actionReport, episode, position);
                    });

            commentsAction.setOnClickListener(v -> {
                dialog.dismiss();
                onAction(ViewIds5.actionComments, episode, position);
            });

            dialog.findViewById(ViewIds5.btnMenuClose)
                    .setOnClickListener(v -> dialog.dismiss());

            dialog.show();
            // Dims the screen behind the menu to 72 percent.
            dialog.getWindow().setDimAmount(0.72f);
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * The settings' download option decides the rule, and any value other than the three below
         * does nothing. For "Free", isPremiumLocked decides: mode 0 downloads, while mode 1 needs
         * a premium user. For the other two options, modes 0 and 1 need a premium user and an auth
         * state. They differ only in what happens otherwise: a premium-required message, or the
         * unlock sheet in download mode.
         */
        public final void onDownloadClick(Episode episode, int position) {
            String option = settingsProvider.loadSettings().getDefaultDownloadsOptions();
            if ("Free".equals(option)) {
                if (isPremiumLocked()) {
                    downloadEpisodeItem(episode);
                } else {
                    ErrorHandler.showPremiumRequired(context);
                }
            } else if ("PremuimOnly".equals(option)) {
                // Only premium subscribers can download
                if (mode == 1 && userSession.getUserAuthInfo().getPremuim() == 1 && accountRepository.getAuthState() != null) {
                    downloadEpisodeItem(episode);
                } else if (mode == 0 && userSession.getUserAuthInfo().getPremuim() == 1 && accountRepository.getAuthState() != null) {
                    downloadEpisodeItem(episode);
                } else {
                    ErrorHandler.showPremiumRequired(context);
                }
            } else if ("WithAdsUnlock".equals(option)) {
                // Credit/ad unlock downloads
                if (mode == 1 && userSession.getUserAuthInfo().getPremuim() == 1 && accountRepository.getAuthState() != null) {
                    downloadEpisodeItem(episode);
                } else if (mode == 0 && userSession.getUserAuthInfo().getPremuim() == 1 && accountRepository.getAuthState() != null) {
                    downloadEpisodeItem(episode);
                } else {
                    // Free/non-premium/not logged in → show ads/credits dialog
                    showAdsDialog(episode, position, false);
                }
            }
        }

        /**
         * True when mode is not 1, or when the user is premium. For example, mode 1 with premium 0
         * gives false, and mode 0 gives true for anyone.
         */
        public final boolean isPremiumLocked() {
            return mode != 1 || userSession.getUserAuthInfo().getPremuim() == 1;
        }

        /**
         * Dispatches the four episode actions by view id and always returns true, even for an
         * unknown id.
         */
        public final boolean onAction(int actionId, Episode episode, int position) {

            if (actionId == ViewIds5.actionDetails) {

                showRatingDialog(episode, position);

            } else if (actionId == ViewIds5.actionWatched) {

                toggleFavorite(episode);

            } else if (actionId == ViewIds5.actionReport) {

                // Report sheet showing the episode's label and image, with a text box.
                final Dialog dialog =
                        new Dialog(context);

                dialog.requestWindowFeature(
                        Window.FEATURE_NO_TITLE);
                dialog.setContentView(
                        LayoutIds.dialogReport);
                dialog.setCancelable(false);

                dialog.getWindow()
                        .setBackgroundDrawable(
                                new ColorDrawable(
                                        Color.TRANSPARENT));

                WindowManager.LayoutParams lp =
                        new WindowManager.LayoutParams();

                lp.copyFrom(dialog.getWindow()
                        .getAttributes());

                lp.gravity = Gravity.BOTTOM;
                lp.width =
                        WindowManager.LayoutParams
                                .MATCH_PARENT;
                lp.height =
                        WindowManager.LayoutParams
                                .MATCH_PARENT;

                EditText contentreport = dialog.findViewById(ViewIds5.reportContent);
                TextView reporttitle = dialog.findViewById(ViewIds5.reportTitle);
                ImageView reportimage = dialog.findViewById(ViewIds5.reportImage);

                // Built with a fixed S0 prefix: season 3, episode 7 gives "Show : S03E7 : Name".
                // The same string is sent as the report title.
                String reportTitleValue =
                        showName + " : S0" +
                                seasonNumber + "E" + episode.getEpisodeNumber() + " : "
                                + episode.getName();

                reporttitle.setText(reportTitleValue);
                MediaUtils.loadThumbnail(context, reportimage, episode.getStillPath());

                View exit = dialog.findViewById(ViewIds5.btnClose);

                exit.setOnClickListener(v -> dialog.dismiss());

                // The editable text is non-null here even when empty, so an empty report is still
                // sent. The request carries the API key, the title and the text, runs on io and is
                // observed on the main thread. ReportCallback receives the dialog.
                dialog.findViewById(ViewIds5.btnSendReport).setOnClickListener(v -> {
                    Editable text = contentreport.getText();

                    if (text != null) {
                        dataRepository.report(
                                        settingsProvider
                                                .loadSettings()
                                                .getApiKey(),
                                        reportTitleValue,
                                        contentreport.getText().toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ReportCallback(this, dialog));
                    }

                });


                // Sets the same dismiss listener again, which has the same effect as the one set
                // earlier.
                exit.setOnClickListener(v -> dialog.dismiss());

                dialog.show();

                dialog.getWindow()
                        .setAttributes(lp);

            } else if (actionId == ViewIds5.actionComments) {

                // Comments need an access token. getAuthState() must return a non-null state here.
                String authToken =
                        accountRepository
                                .getAuthState()
                                .getAccessToken();

                if (authToken != null) {
                    openCommentsDialog(episode.getId());
                } else {
                    Toast.makeText(
                            context,
                            "You need to login to able to add a " +
                                    "comment !",
                            Toast.LENGTH_SHORT).show();
                }
            }

            return true;

        }

        /**
         * Joins the number and the name, e.g. "7 - The Gate". An empty name, or a name that only
         * restates the number such as "Episode 07" for number "7", falls back to the formatted
         * string resource.
         */
        public final String episodeTitle(Episode episode) {
            String episodeNumber = episode.getEpisodeNumber();
            String episodeName = episode.getName();
            if (
                    !TextUtils.isEmpty(episodeName)
                            && !matchesEpisodeNumber(episodeName, episodeNumber)
            ) {
                return episodeNumber + " - " + episodeName;
            }

            return context.getString(ResourceIds5.episodeNumberFormat, episodeNumber);
        }

        /**
         * Trace for the name "Episode #07" and the number "7". Lowercased, it becomes "episode
         * #07". Removing "episode" and "#" and trimming leaves "07", and stripping the leading
         * zeros gives "7", which equals the number. The regex keeps a lone zero, so "000" becomes
         * "0". A name such as "Episode 3 recap" leaves "3 recap" and does not match.
         */
        public final boolean matchesEpisodeNumber(String episodeName, String episodeNumber) {
            if (TextUtils.isEmpty(episodeName) || TextUtils.isEmpty(episodeNumber)) {
                return false;
            }

            String normalizedName = episodeName.trim().toLowerCase(Locale.US);
            if (!normalizedName.startsWith("episode")) {
                return false;
            }

            String episodePart = normalizedName
                    .replace("episode", "")
                    .replace("#", "")
                    .trim()
                    .replaceFirst("^0+(?!$)", "");

            String trimmedEpisodeNumber = episodeNumber.trim()
                    .replaceFirst("^0+(?!$)", "");

            return episodePart.equals(trimmedEpisodeNumber);
        }

        /**
         * Hides first so a recycled row does not keep the previous episode's bar while the request
         * is pending. WatchHistoryCallback receives the requested id so that bindWatchProgress can
         * drop a result that comes back after the row was rebound.
         */
        public final void loadProgress(Episode episode) {
            hideWatchProgress();
            Integer numericShowId = parseIdValue(showId);
            Integer episodeId = episode.getId();
            if (refreshListener != null &&
                    numericShowId != null &&
                    episodeId != null) {

                refreshListener.getWatchHistory(
                        (isSerie ? ContentType.SERIE : ContentType.ANIME),
                        numericShowId,
                        episodeId,
                        new WatchHistoryCallback(
                                this,
                                episodeId
                        )
                );

            } else {

                hideWatchProgress();
            }

        }

        /**
         * Ignores results for an episode the row no longer shows. Example: position 120 of a
         * duration of 1500 gives 8.0 percent, so the bar shows 8. The remaining 1380 is multiplied
         * by 1000 to give 1,380,000 for formatDuration. The badge is shown for any resumable
         * entry.
         */
        public final void bindWatchProgress(
                @Nullable WatchHistory history,
                @Nullable Integer requestedEpisodeId
        ) {

            if (!isSameEpisode(requestedEpisodeId))
                return;

            if (isResumeable(history)) {

                double percentWatched =
                        history.getCurrent_position()
                                * 100.0
                                / (double) history.getDuration();

                binding.watchedBadge.setVisibility(View.VISIBLE);
                binding.resumeProgress.setVisibility(View.VISIBLE);
                binding.resumeProgress.setProgress(
                        (int) percentWatched);

                binding.remainingTime.setVisibility(View.VISIBLE);
                binding.remainingTime.setText(
                        MediaUtils.formatDuration(
                                (long) (history.getDuration() - history.getCurrent_position()) * 1000L,
                                true
                        )
                );

            } else {

                hideWatchProgress();
            }
        }

        /**
         * Keeps the watched badge on when the bound id is in pendingIds, so clearing the progress
         * does not hide a watched mark.
         */
        public final void hideWatchProgress() {
            binding.watchedBadge.setVisibility(boundEpisodeId != null && pendingIds.contains(boundEpisodeId) ? View.VISIBLE : View.GONE);
            binding.resumeProgress.setProgress(0);
            binding.resumeProgress.setVisibility(View.GONE);

            binding.remainingTime.setText(null);
            binding.remainingTime.setVisibility(View.GONE);
        }

        /**
         * Resumable means past 5, a positive duration, and under 98 percent of it. With a duration
         * of 1000, position 979 qualifies, while 980 fails because 98000 is not below 98000. The
         * long multiplication keeps large values from overflowing int.
         */
        public final boolean isResumeable(@Nullable WatchHistory history) {
            if (history == null) {
                return false;
            }

            int current =
                    history.getCurrent_position();

            int total =
                    history.getDuration();

            return current > 5
                    && total > 0
                    && current < total
                    && current * 100L
                    < total * 98L;
        }

        /**
         * Two nulls count as equal, and a null history then hides the progress.
         */
        public final boolean isSameEpisode(
                @Nullable Integer requestedEpisodeId
        ) {
            return Objects.equals(
                    boundEpisodeId,
                    requestedEpisodeId
            );
        }

        /**
         * Only detailed rows have this view. The watched state sets both its content description
         * and its tint.
         */
        public final void updateFavoriteIcon(Episode episode) {
            if (binding.watchedAction == null) {
                return;
            }

            boolean favorite =
                    isFavorite(episode);

            binding.watchedAction.setContentDescription(
                    context.getString(
                            favorite
                                    ? ResourceIds5.labelWatched
                                    : ResourceIds5
                                    .labelNotWatched
                    )
            );
            binding.watchedAction.setColorFilter(
                    ContextCompat.getColor(
                            context,
                            favorite
                                    ? ResourceIds7
                                    .colorWatched
                                    : ResourceIds7.colorNotWatched
                    )
            );
        }

        public final boolean isFavorite(Episode episode) {
            return episode.getId() != null
                    && pendingIds.contains(
                    episode.getId()
            );
        }

        /**
         * Asks the repository to save the opposite of the current pendingIds state for this
         * episode and profile. The set and the icon are not touched here, since FavoriteCallback
         * receives the id and the episode. Nothing is sent without a valid show id and episode id.
         */
        public final void toggleFavorite(Episode episode) {

            Integer numericShowId = parseIdValue(showId);
            Integer episodeId = episode.getId();
            if (numericShowId == null || episodeId == null) {
                return;
            }

            boolean currentlyWatched = isFavorite(episode);
            boolean watched = !currentlyWatched;

            dataRepository.saveWatchedState((isSerie ? ContentType.SERIE : ContentType.ANIME), numericShowId, episodeId, getProfileId(), watched, new FavoriteCallback(this, episodeId, episode));
        }

        /**
         * Same parsing rules as the adapter's parseIdValue: only positive int strings give a
         * value.
         */
        public final Integer parseIdValue(String id) {

            if (TextUtils.isEmpty(id)) {
                return null;
            }

            try {
                int value = Integer.parseInt(id);
                return value > 0 ? value : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Same rule as the adapter's runOnUi: the activity's UI thread when there is an activity,
         * otherwise inline.
         */
        public final void runOnUi(Runnable action) {
            if (activity != null) {
                activity.runOnUiThread(action);
            } else {
                action.run();
            }
        }


    }

    /**
     * clear() disposes every tracked addDownload subscription and, unlike dispose(), leaves the
     * container usable if the adapter is attached again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.clear();
        isAttached = false;
    }

    /**
     * A null list is submitted as an empty one.
     */
    public void submitEpisodes(List<Episode> episodes) {
        observeEpisodes(ItemList.from(
                episodes != null ? episodes : Collections.emptyList()
        ));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EpisodeAdapter4.EpisodeViewHolder holder) {
        onHolderDetached(holder);
    }

    /**
     * Uses the activity as lifecycle owner first, then the context. When neither is a
     * LifecycleOwner, the items are not submitted at all.
     */
    public void observeEpisodes(ItemList<Episode> items) {
        LifecycleOwner owner = null;

        if (activity instanceof LifecycleOwner) {
            owner = (LifecycleOwner) activity;
        } else if (context instanceof LifecycleOwner) {
            owner = (LifecycleOwner) context;
        }

        if (owner != null) {
            submitData(owner.getLifecycle(), items);
        }
    }

    // Entry points for the callbacks of this adapter's rows.
    public static Context getContext(EpisodeAdapter4 adapter) {
        return adapter.context;
    }

    /**
     * Returns settingsProvider.
     */
    public static SettingsStore getThemeConfig(EpisodeAdapter4 adapter) {
        return adapter.settingsProvider;
    }

    /**
     * Returns the latest resolver stored by any resolve path.
     */
    public static CastDialogs getHxfileClient(EpisodeAdapter4 adapter) {
        return adapter.hxfileClient;
    }

    /**
     * Returns the live set itself, so changes made through it show up in every row's next bind.
     */
    public static Set<Integer> getPendingIds(EpisodeAdapter4 adapter) {
        return adapter.pendingIds;
    }

    /**
     * Routes through the adapter's runOnUi, which falls back to running inline without an
     * activity.
     */
    public static void runOnUiThread2(EpisodeAdapter4 adapter, Runnable action) {
        adapter.runOnUi(action);
    }

    /**
     * Starts the download list flow for the episode again from the settings check.
     */
    public static void downloadEpisode(EpisodeAdapter4 adapter, Episode episode) {
        adapter.downloadEpisodeItem(episode);
    }

    /**
     * Forwards to queueDownloadItem, which opens the download dialog and saves the record.
     */
    public static void queueDownload(EpisodeAdapter4 adapter, Episode episode, String link, EpisodeStream stream) {
        adapter.queueDownloadItem(episode, link, stream);
    }

    /**
     * Forwards to the three-route download sheet.
     */
    public static void showSourceDialog(EpisodeAdapter4 adapter, Episode episode, String link, List<EpisodeStream> streams,
            EpisodeStream stream) {
        adapter.showServerPicker(episode, link, streams, stream);
    }

}
