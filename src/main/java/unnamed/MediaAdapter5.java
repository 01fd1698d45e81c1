/*
 * Displays movies as poster cards in a RecyclerView list and turns a tap on a card's action button
 * into playback on the hosting player screen. A tap fetches the full movie through ApiService.
 * MediaLoadObserver then checks it and lets the unlock logic either start playback or show an
 * options dialog for credits, an interstitial ad or premium. Playback runs playMovie, which may
 * wait on a credit check, then resolveAndPlay, which picks a server from a dialog or takes the
 * first one. It then opens an embed, hands the link to HostResolver and one of the two stream
 * callbacks, or builds a MediaModel for the player. The adapter shares genreName and currentModel
 * between these steps, writes the static cookie and user agent on EmbedUrlResolver, and casts its
 * context to both EasyPlexMainPlayer and LifecycleOwner.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Locale;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rows are Media items diffed by DIFF_CALLBACK; the context given to the constructor must be the
 * EasyPlexMainPlayer screen, because playback casts it to that class and setItems casts it to
 * LifecycleOwner.
 */
public class MediaAdapter5 extends BaseListAdapter<Media, MediaAdapter5.MediaViewHolder> {
    public final Context context;
    public final PlayerState2 playbackState;
    public final UserSessionStore userAccount;
    public final AdManager authManager;
    public final SettingsStore settings;
    public final SharedPreferences prefs;
    public final ApiService apiService;
    /**
     * Set by resolveAndPlay to the last genre name of the movie being played, then copied into
     * every MediaModel built afterwards, including by MultiStreamCallback through getGenreName.
     */
    public String genreName;
    /**
     * Set to true by markBusy when a bind finds it false, and reset to false when resolveAndPlay
     * starts and when a view or the whole adapter detaches.
     */
    public boolean busy = false;
    /**
     * The model most recently handed to the player; it is replaced on each direct launch and by
     * MultiStreamCallback.
     */
    public MediaModel currentModel;
    public InterstitialAdsManager interstitialAds;
    /**
     * Two rows are the same item when their string ids are equal, and unchanged when Media.equals
     * holds; the old item's id must not be null, since equals is called on it.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    public MediaAdapter5(Context context, PlayerState2 playbackState,
                         UserSessionStore userAccount, SettingsStore settings,
                         AdManager authManager, SharedPreferences prefs,
                         ApiService apiService, InterstitialAdsManager interstitialAds) {
        // The callback lets the base list adapter diff each submitted page against the previous
        // one.
        super(DIFF_CALLBACK);
        this.context = context;
        this.playbackState = playbackState;
        this.userAccount = userAccount;
        this.settings = settings;
        this.authManager = authManager;
        this.prefs = prefs;
        this.apiService = apiService;
        this.interstitialAds = interstitialAds;
    }

    /**
     * Turns the string id into the int the credit check needs; a null movie, a null id or a
     * non-numeric id such as "abc" all yield 0, while "42" yields 42.
     */
    private int parseMediaId(Media video) {
        if (video != null && video.getId() != null) {
            try {
                return Integer.parseInt(video.getId());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Joins the year and the one-decimal US-format rating, e.g. "2019-05-01" and 8.46 give "2019 •
     * ★ 8.5"; with no year it gives "★ 8.5", with no rating "2019", and with neither an empty
     * string, which bind uses to hide the caption.
     */
    private String buildMetaLine(Media video) {
        String year = "";
        String releaseDate = video.getReleaseDate();
        // A date shorter than four characters after trimming yields no year, so a blank date
        // cannot throw in substring.
        if (releaseDate != null && releaseDate.trim().length() >= 4) {
            year = releaseDate.trim().substring(0, 4);
        }

        String rating = "";
        // Zero or negative averages count as no rating.
        if (video.getVoteAverage() > 0) {
            rating = String.format(Locale.US, "%.1f", video.getVoteAverage());
        }

        if (year.isEmpty()) {
            return rating.isEmpty() ? "" : "\u2605 ".concat(rating);
        }
        if (rating.isEmpty()) {
            return year;
        }
        return year + " \u2022 \u2605 " + rating;
    }

    /**
     * When credits are required, CreditsHelper.checkCredits gets the numeric id, title and poster
     * and calls resolveAndPlay only as its continuation; otherwise playback starts at once. A null
     * movie skips the credit check.
     */
    private void playMovie(Media movie) {
        if (movie != null && PlayerUnlockKt.requiresCredits(settings)) {
            CreditsHelper.checkCredits(context, authManager, "movie", parseMediaId(movie),
                    movie.getDisplayTitle(), movie.getPosterPath(),
                    () -> resolveAndPlay(movie));
            return;
        }

        resolveAndPlay(movie);
    }

    /**
     * Marks the player as preparing, saves history and resets the current playback, then takes a
     * server either from a dialog, when the server dialog setting is 1, or by using the first
     * playable server. An embed server opens its link through MediaUtils.openEmbed. A
     * supported-host server is resolved by HostResolver, whose callback finishes playback. Any
     * other server is wrapped in a MediaModel and played directly. The movie needs at least one
     * playable server.
     */
    private void resolveAndPlay(Media movie) {
        busy = false;
        playbackState.setPreparing(true);
        ((EasyPlexMainPlayer) context).saveHistory();
        ((EasyPlexMainPlayer) context).resetPlayback();
        if (settings.loadSettings().getServerDialogSelection() == 1) {
            Context mContext = this.context;
            // The dialog receives the server list, whether languages are shown (setting 1), and
            // whether the user is premium (session, auth info and premium flag present, with the
            // flag exactly 1). It also gets a ServerSelection with the unlock rules; the
            // listener's which is the index of the chosen server.
            PlaybackDialogs.showMediaStreamDialog(mContext, ResourceIds5.serverSelectTitle, movie.getPlayableServers(), settings.loadSettings().getEnablelangsinservers() == 1, userAccount != null && userAccount.getUserAuthInfo() != null && userAccount.getUserAuthInfo().getPremuim() != null && userAccount.getUserAuthInfo().getPremuim() == 1, new PlaybackDialogs.ServerSelection(authManager, "movie", movie.getId(), movie.getTitle(), movie.getPosterPath(), PlayerUnlockKt.needsAdsUnlock(settings, movie.getEnableAdsUnlock(), true), PlayerUnlockKt.requiresCredits(settings)), (dialog, which) -> {
                // A non-empty header or user agent on the chosen server replaces the static values
                // on EmbedUrlResolver, which then apply to later requests until another server
                // sets new ones; null or empty values leave the previous ones in place.
                if (movie.getPlayableServers().get(which).getHeader() != null && !movie.getPlayableServers().get(which).getHeader().isEmpty()) {
                    EmbedUrlResolver.cookie = movie.getPlayableServers().get(which).getHeader();
                }
                if (movie.getPlayableServers().get(which).getUseragent() != null && !movie.getPlayableServers().get(which).getUseragent().isEmpty()) {
                    EmbedUrlResolver.USER_AGENT = movie.getPlayableServers().get(which).getUseragent();
                }

                // keeps the name of the last genre
                for (Genre getGenreM : movie.getGenres()) {
                    genreName = getGenreM.getName();
                }
                if (movie.getPlayableServers().get(which).getEmbed() == 1) {
                    MediaUtils.openEmbed(context, movie.getPlayableServers().get(which).getLink());

                } else if (movie.getPlayableServers().get(which).getSupportedHosts() == 1) {
                    // The resolver gets the API key only when settings hold a non-empty one, and
                    // extracts streams asynchronously; MultiStreamCallback keeps the server index
                    // so the model can use that server's metadata.
                    HostResolver hostResolver = new HostResolver(context);
                    if (settings.loadSettings().getHxfileApiKey() != null && !settings.loadSettings().getHxfileApiKey().isEmpty()) {
                        hostResolver.setApiKey(settings.loadSettings().getHxfileApiKey());
                    }
                    hostResolver.setBaseUrl("https://media-host.example/api/");
                    hostResolver.setListener(new MultiStreamCallback(this, movie, which));
                    hostResolver.resolve(movie.getPlayableServers().get(which).getLink());
                } else {
                    // Unlike launchPlayer, this model takes the server name, HLS flag and DRM
                    // fields from the chosen server instead of the first one.
                    currentModel = MediaModel.media(movie.getId(), null, movie.getPlayableServers().get(which).getServer(), String.valueOf(0), movie.getTitle(), movie.getPlayableServers().get(which).getLink(), movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, movie.getPremium(), movie.getPlayableServers().get(which).getHls(), null, movie.getImdbExternalId(), movie.getPosterPath(), movie.getHasRecap(), movie.getSkiprecapStartIn(), genreName, null, movie.getVoteAverage(), movie.getPlayableServers().get(which).getDrmuuid(), movie.getPlayableServers().get(which).getDrmlicenceuri(), movie.getPlayableServers().get(which).getDrm());
                    ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
                }
            });
        } else {
            // Without the dialog the first server is used; get(0) requires a non-empty list, and
            // the paths in this class reach here only after MediaLoadObserver has checked that.
            if (movie.getPlayableServers().get(0).getHeader() != null && !movie.getPlayableServers().get(0).getHeader().isEmpty()) {
                EmbedUrlResolver.cookie = movie.getPlayableServers().get(0).getHeader();
            }
            if (movie.getPlayableServers().get(0).getUseragent() != null && !movie.getPlayableServers().get(0).getUseragent().isEmpty()) {
                EmbedUrlResolver.USER_AGENT = movie.getPlayableServers().get(0).getUseragent();
            }
            String link = movie.getPlayableServers().get(0).getLink();
            for (Genre getGenreM : movie.getGenres()) {
                genreName = getGenreM.getName();
            }
            if (movie.getPlayableServers().get(0).getEmbed() == 1) {
                MediaUtils.openEmbed(context, link);

            } else if (movie.getPlayableServers().get(0).getSupportedHosts() == 1) {
                HostResolver hostResolver = new HostResolver(context);
                if (settings.loadSettings().getHxfileApiKey() != null && !settings.loadSettings().getHxfileApiKey().isEmpty()) {
                    hostResolver.setApiKey(settings.loadSettings().getHxfileApiKey());
                }
                hostResolver.setBaseUrl("https://media-host.example/api/");
                // SingleStreamCallback ends in launchPlayer, which reads server 0 for metadata,
                // matching the server resolved here.
                hostResolver.setListener(new SingleStreamCallback(this, movie));
                hostResolver.resolve(link);
            } else {
                launchPlayer(movie, link);
            }
        }

    }

    /**
     * Finishes playback of the first server after HostResolver extracts streams: several sources
     * open a choice dialog labelled per source, one source plays at once, and both paths end in
     * playWithUrl with the chosen source URL.
     */
    public static class SingleStreamCallback implements HostResolver.ExtractionCallback {
        public final Media movie;
        public final MediaAdapter5 adapter;

        public SingleStreamCallback(MediaAdapter5 adapter, Media movie) {
            this.adapter = adapter;
            this.movie = movie;
        }

        @Override
        public void onStreamsLoaded(ArrayList videoSources, boolean multiple) {
            // The null check applies only when multiple is true.
            if (multiple) {
                if (videoSources == null) {
                    Toast.makeText(MediaAdapter5.getContext(this.adapter), "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Labels follow the order of videoSources, so the dialog index maps directly back
                // to the same source.
                CharSequence[] labels = new CharSequence[videoSources.size()];
                for (int i = 0; i < videoSources.size(); i++) {
                    labels[i] = ((VideoSource) videoSources.get(i)).getLabel();
                }

                PlaybackDialogs.showChoiceDialog(MediaAdapter5.getContext(this.adapter), MediaAdapter5.getContext(this.adapter).getString(ResourceIds5.serverSelectTitle), labels, (dialog, which) -> {
                    MediaAdapter5.playWithUrl(this.adapter, this.movie, ((VideoSource) videoSources.get(which)).getUrl());
                });
            } else {
                // The single-source branch reads the first element, so the resolver must deliver
                // at least one source here.
                String streamUrl = ((VideoSource) videoSources.get(0)).getUrl();
                MediaAdapter5.playWithUrl(this.adapter, this.movie, streamUrl);
            }
        }

        @Override
        public void onError() {
            // On extraction failure only a toast is shown and nothing is played.
            Toast.makeText(MediaAdapter5.getContext(this.adapter), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as SingleStreamCallback for a server picked from the dialog, but it builds the
     * MediaModel itself. The URL comes from the extracted source, while the server name, HLS flag
     * and DRM data come from the server at index which.
     */
    public static class MultiStreamCallback implements HostResolver.ExtractionCallback {
        public final Media movie;
        public final int which;
        public final MediaAdapter5 adapter;

        public MultiStreamCallback(MediaAdapter5 adapter, Media movie, int which) {
            this.adapter = adapter;
            this.movie = movie;
            this.which = which;
        }

        @Override
        public void onStreamsLoaded(ArrayList videoSources, boolean multiple) {
            if (multiple) {
                if (videoSources == null) {
                    Toast.makeText(MediaAdapter5.getContext(this.adapter), "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }

                CharSequence[] labels = new CharSequence[videoSources.size()];
                for (int i = 0; i < videoSources.size(); i++) {
                    labels[i] = ((VideoSource) videoSources.get(i)).getLabel();
                }

                // which2 indexes videoSources and is separate from the field which, which indexes
                // the movie's servers.
                PlaybackDialogs.showChoiceDialog(MediaAdapter5.getContext(this.adapter), MediaAdapter5.getContext(this.adapter).getString(ResourceIds5.serverSelectTitle), labels, (dialog, which2) -> {
                    // The model is stored on the adapter before playing, so currentModel holds the
                    // one just launched.
                    this.adapter.currentModel = (MediaModel.media(this.movie.getId(), null, this.movie.getPlayableServers().get(this.which).getServer(), String.valueOf(0), this.movie.getTitle(), ((VideoSource) videoSources.get(which2)).getUrl(), this.movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, this.movie.getPremium(), this.movie.getPlayableServers().get(this.which).getHls(), null, this.movie.getImdbExternalId(), this.movie.getPosterPath(), this.movie.getHasRecap(), this.movie.getSkiprecapStartIn(), MediaAdapter5.getGenreName(this.adapter), null, this.movie.getVoteAverage(), this.movie.getPlayableServers().get(this.which).getDrmuuid(), this.movie.getPlayableServers().get(this.which).getDrmlicenceuri(), this.movie.getPlayableServers().get(this.which).getDrm()));
                    ((EasyPlexMainPlayer) MediaAdapter5.getContext(this.adapter)).playMediaModel(this.adapter.currentModel);
                });
            } else {
                String streamUrl = ((VideoSource) videoSources.get(0)).getUrl();
                this.adapter.currentModel = MediaModel.media(this.movie.getId(), null, this.movie.getPlayableServers().get(this.which).getServer(), String.valueOf(0), this.movie.getTitle(), streamUrl, this.movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, this.movie.getPremium(), this.movie.getPlayableServers().get(this.which).getHls(), null, this.movie.getImdbExternalId(), this.movie.getPosterPath(), this.movie.getHasRecap(), this.movie.getSkiprecapStartIn(), MediaAdapter5.getGenreName(this.adapter), null, this.movie.getVoteAverage(), this.movie.getPlayableServers().get(this.which).getDrmuuid(), this.movie.getPlayableServers().get(this.which).getDrmlicenceuri(), this.movie.getPlayableServers().get(this.which).getDrm());
                ((EasyPlexMainPlayer) MediaAdapter5.getContext(this.adapter)).playMediaModel(this.adapter.currentModel);
            }
        }

        @Override
        public void onError() {
            Toast.makeText(MediaAdapter5.getContext(this.adapter), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        MediaItemBinding2 binding = MediaItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        Media item = getItem(position);
        // A null item resets the row through clear, so a recycled holder keeps no stale poster,
        // text or click listener.
        if(item !=null){
            holder.bind(item);
        }else{
            holder.clear();
        }

    }

    @Override
    public void onViewRecycled(@NonNull MediaViewHolder holder) {
        // Releases the poster image load before the holder is reused for another item.
        MediaUtils.clearPoster(context, holder.binding.poster);
        super.onViewRecycled(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing busy here lets the next bind set it again.
        busy = false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        busy = false;
    }

    public void setItems(ItemList items) {

        // Page data is tied to the hosting screen's lifecycle; a context that is not a
        // LifecycleOwner makes this cast throw ClassCastException.
        submitData(((LifecycleOwner) context).getLifecycle(),items);
    }

    /**
     * Builds the MediaModel for a resolved URL from the first playable server's name, HLS flag and
     * DRM fields plus the current genreName, stores it as currentModel and plays it in the hosting
     * player. The link may differ from server 0's own link, as when an extracted stream URL is
     * passed in.
     */
    public final void launchPlayer(Media movie, String link) {
        String backdropPath = movie.getBackdropPath();
        String server = movie.getPlayableServers().get(0).getServer();
        int hls = movie.getPlayableServers().get(0).getHls();
        currentModel = MediaModel.media(movie.getId(), null, server,
                String.valueOf(0), movie.getTitle(), link,
                backdropPath, null, null, null, null, null, null, null, null, null, movie.getPremium(),
                hls, null, movie.getImdbExternalId(),
                movie.getPosterPath(), movie.getHasRecap(), movie.getSkiprecapStartIn(),
                genreName, null, movie.getVoteAverage(),
                movie.getPlayableServers().get(0).getDrmuuid(),
                movie.getPlayableServers().get(0).getDrmlicenceuri(),
                movie.getPlayableServers().get(0).getDrm());
        ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
    }

    /**
     * Static entry point that SingleStreamCallback uses to reach launchPlayer.
     */
    public static void playWithUrl(MediaAdapter5 adapter, Media movie, String url) {
        adapter.launchPlayer(movie, url);
    }

    /**
     * Declared as an inner class so binding and the dialogs can use the adapter's context,
     * settings and managers directly.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding2 binding;

        public MediaViewHolder(MediaItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the poster, title and caption, hides the caption when it is empty, and shows the
         * premium badge when the premium flag is 1 or requiresPremium holds. A tap on the action
         * button shows a toast when watching needs login, the access token is null and ads cannot
         * unlock the title. Otherwise the tap fetches the full movie by id for MediaLoadObserver.
         */
        public void bind(Media movie) {
            MediaUtils.bindPoster(context, binding.poster,
                    movie.getPosterPath());
            binding.title.setText(movie.getDisplayTitle());

            String metaLine = buildMetaLine(movie);

            binding.meta.setText(metaLine);
            binding.meta.setVisibility(
                    metaLine.isEmpty() ? View.GONE : View.VISIBLE);

            binding.actionLabel.setText(ResourceIds5.actionLabelText);
            binding.actionLabel.setVisibility(View.VISIBLE);

            boolean isPremium = movie.getPremium() == 1
                    || movie.requiresPremium();
            binding.badge.setVisibility(
                    isPremium ? View.VISIBLE : View.GONE);

            // Only a bind that finds busy false sets it; later binds leave it true.
            if (!busy) {
                markBusy();
            }

            binding.actionButton.setOnClickListener(v -> {
                if (settings.loadSettings().getForcewatchbyauth() == 1
                        && authManager.getAuthInfo().getAccessToken() == null
                        && !CreditDialogs.needsAdsToUnlock(
                                settings, movie.getEnableAdsUnlock(), true)) {
                    Toast.makeText(context, ResourceIds5.authRequiredMessage,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The request runs on the IO scheduler and delivers on the main thread,
                    // because MediaLoadObserver shows toasts and dialogs.
                    apiService
                            .getMovieByTmdb(
                                    String.valueOf(movie.getId()),
                                    settings.loadSettings().getApiKey())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MediaLoadObserver(this));
                }
            });
        }

        /**
         * Resets everything bind sets, including the click listener, so a placeholder row cannot
         * start a request.
         */
        public void clear() {
            binding.poster.setImageResource(IconIds.posterPlaceholder);
            binding.title.setText("");
            binding.meta.setVisibility(View.GONE);
            binding.actionLabel.setVisibility(View.GONE);
            binding.badge.setVisibility(View.GONE);
            binding.actionButton.setOnClickListener(null);
        }

        private void markBusy() {
            MediaAdapter5.setBusy(MediaAdapter5.this, true);
        }

        /**
         * Shows a full-screen, non-cancelable dialog at the bottom of the screen that offers to
         * unlock the movie with credits, by watching an interstitial ad, or by going premium.
         */
        private void showOptionsDialog(Media movie) {
            Dialog dialog = new Dialog(MediaAdapter5.this.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(LayoutIds.unlockOptionsDialog);
            dialog.setCancelable(false);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Returns whether a credit button was set up; its action calls playMovie, which checks
            // credits again when they are required.
            boolean hasCredit = CreditDialogs.setupCreditButtonFromText(dialog,
                    MediaAdapter5.this.context, MediaAdapter5.this.authManager,
                    MediaAdapter5.this.settings, "movie", movie.getId(),
                    movie.getTitle(), movie.getPosterPath(), () -> {
                        playMovie(movie);
                    }, CreditDialogs.needsAdsToUnlock(MediaAdapter5.this.settings,
                            movie.getEnableAdsUnlock(), true));

            dialog.findViewById(ViewIds5.watchAdButton).setOnClickListener(v -> {
                // Playback only starts when the ad is dismissed. A failed ad clears the preparing
                // state and shows an error, so nothing plays.
                MediaAdapter5.this.playbackState.setPreparing(true);
                MediaAdapter5.this.interstitialAds.showAd(
                        (EasyPlexMainPlayer)MediaAdapter5.this.context,
                        MediaAdapter5.this.settings,
                        new InterstitialAdCallback(MediaViewHolder.this, movie));
                // The options dialog closes right away while the ad plays.
                dialog.dismiss();
            });
            // the premium button is only wired when no credit option was set up
            if (!hasCredit) {
                dialog.findViewById(ViewIds5.premiumButton).setOnClickListener(v -> {
                    ContextHelper.showPremium(MediaAdapter5.this.context);
                    dialog.dismiss();
                });
            }
            dialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
            // The adjusted layout parameters are applied only after the dialog is shown.
            dialog.getWindow().setAttributes(lp);
        }


    }
    /**
     * Bridges interstitial events to playback. Only dismissal continues to playMovie, failure
     * clears the preparing state and shows an error, and the other events only log.
     */
    public class InterstitialAdCallback implements InterstitialAdsManager.InterstitialCallback {
        public final Media movie;
        public final MediaViewHolder holder;

        public InterstitialAdCallback(MediaViewHolder holder, Media movie) {
            this.holder = holder;
            this.movie = movie;
        }

        @Override
        public void onAdLoaded() {
            Logger7.tag("EasyPlexPlayer").info("Interstitial ad loaded for scrolling");
        }

        @Override
        public void onAdShown() {
            Logger7.tag("EasyPlexPlayer").info("Interstitial ad shown");
        }

        @Override
        public void onAdDismissed() {
            Logger7.tag("EasyPlexPlayer").info("Interstitial ad dismissed");
            // This goes through playMovie rather than resolveAndPlay, so the credit gate still
            // applies after the ad.
            playMovie(this.movie);
        }

        @Override
        public void onAdFailed(String error) {
            Logger7.tag("EasyPlexPlayer").info("Interstitial ad failed: %s", error);
            playbackState.setPreparing(false);
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdClicked() {
            Logger7.tag("EasyPlexPlayer").info("Interstitial ad clicked");
        }
    }

    /**
     * Receives the full movie fetched in bind; as a raw Observer it casts each item to Media in
     * onNext, and any request error shows the generic error through ErrorHandler.
     */
    public class MediaLoadObserver implements Observer {

        public final MediaViewHolder holder;

        public MediaLoadObserver(MediaViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {}

        @Override
        public void onNext(@NonNull Object o) {
            onMediaLoaded((Media) o);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            ErrorHandler.showError(MediaAdapter5.this.context); }

        @Override
        public void onComplete() {}

        /**
         * Shows a toast unless enableStream is exactly 1, and the generic error when there are no
         * playable servers. Otherwise PlayerUnlockKt.handleMovieStreamAction chooses between
         * startPlayback and the unlock options dialog. The direct stream is the first server only
         * when the server dialog is off, and null when it is on.
         */
        public void onMediaLoaded(Media movie) {
            if (movie.getEnableStream() != 1) {
                Toast.makeText(MediaAdapter5.this.context, ResourceIds5.streamUnavailableMessage,
                        Toast.LENGTH_SHORT).show();
            } else if (movie.getPlayableServers().isEmpty()) {
                ErrorHandler.showError(MediaAdapter5.this.context);
            } else {
                MediaStream directStream = null;
                if (MediaAdapter5.this.settings.loadSettings()
                        .getServerDialogSelection() != 1) {
                    directStream = movie.getPlayableServers().get(0);
                }
                PlayerUnlockKt.handleMovieStreamAction(
                        MediaAdapter5.this.context,
                        MediaAdapter5.this.authManager,
                        MediaAdapter5.this.settings,
                        MediaAdapter5.this.userAccount,
                        movie, directStream, true,
                        () -> {
                            startPlayback(MediaAdapter5.this, movie);
                        },
                        () -> {
                            holder.showOptionsDialog(movie);
                        });
            }
        }
    }

    /**
     * These static accessors let the nested callback classes reach the adapter's fields and
     * methods.
     */
    public static boolean isBusy(MediaAdapter5 adapter) { return adapter.busy; }

    public static UserSessionStore getUserAccount(MediaAdapter5 adapter) { return adapter.userAccount; }

    public static Context getContext(MediaAdapter5 adapter) { return adapter.context; }

    public static InterstitialAdsManager getInterstitialAds(MediaAdapter5 adapter) { return adapter.interstitialAds; }

    public static String getGenreName(MediaAdapter5 adapter) { return adapter.genreName; }

    public static ApiService getApiService(MediaAdapter5 adapter) { return adapter.apiService; }

    public static SettingsStore getSettings(MediaAdapter5 adapter) { return adapter.settings; }

    public static AdManager getAuthManager(MediaAdapter5 adapter) { return adapter.authManager; }

    public static void setBusy(MediaAdapter5 adapter, boolean x) { adapter.busy = x; }

    public static String getMetaLine(MediaAdapter5 adapter, Media movie) { return adapter.buildMetaLine(movie); }

    /**
     * Entry point used by MediaLoadObserver; it goes through playMovie, so the credit gate
     * applies.
     */
    public static void startPlayback(MediaAdapter5 adapter, Media movie) { adapter.playMovie(movie); }
}
