/*
 * Lists the stream servers of one media item and turns a tap on a server into opening, resolving
 * or downloading its link. setup stores the items, media, settings store and download repository,
 * and must run before binding because bind and the download paths read them. Each tap branches on
 * the getAllowAdm setting and the stream's flags. External links go to a system viewer. Supported
 * hosts are resolved through CastDialogs, whose callback comes back into the view holder. Other
 * links go to an options bottom sheet or straight to startDownload, which opens the add-download
 * dialog and saves a Download record on the io scheduler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.data.local.entity.Download;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.downloadmanager.core.RepositoryHelper;
import com.seldetia.ui.downloadmanager.core.settings.SettingsRepository;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddInitParams;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadServerAdapter extends RecyclerView.Adapter<DownloadServerAdapter.ServerViewHolder> {
    /**
     * A raw list whose elements bind casts to MediaStream; a null list makes the adapter report
     * zero items.
     */
    public List items;
    /**
     * Collects the subscriptions created when Download records are saved in startDownload.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public Context context;
    public Download download;
    public Media media;
    public AddDownloadDialog addDownloadDialog;
    public String genreName;
    /**
     * A new CastDialogs is stored here on each tap on a supported-host stream, so only the latest
     * resolver is kept.
     */
    public CastDialogs hostResolver;
    public SettingsStore appConfig;

    public ApiService downloadRepository;


    /**
     * Replaces all state at once and redraws every row; the download passed in is later
     * overwritten by the record startDownload builds.
     */
    public void setup(List items, Download download, Context context, Media media, ApiService downloadRepository, SettingsStore appConfig) {
        this.items = items;
        this.download = download;
        this.context = context;
        this.media = media;
        this.downloadRepository = downloadRepository;
        this.appConfig = appConfig;
        notifyDataSetChanged();
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public final ServerItemBinding binding;
        // Owning adapter, read by the link resolver callbacks
        final DownloadServerAdapter adapter = DownloadServerAdapter.this;

        public ServerViewHolder(ServerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The item is read by position at bind time, so the list must hold a MediaStream at that
         * index; the click listener captures this stream, not the position.
         */
        public void bind(int position) {
            MediaStream stream = (MediaStream) items.get(position);
            binding.serverName.setText(stream.getServer());


            binding.serverButton.setOnClickListener(view -> {
                // The setting is reloaded on every tap, so a change takes effect without
                // rebinding. When it is 1, resolved and plain links lead to an options sheet;
                // otherwise they lead straight to a download.
                if (appConfig.loadSettings().getAllowAdm() == 1) {
                    // External streams skip resolution and the download dialog, and the raw link
                    // goes to whatever app handles ACTION_VIEW for that URI.
                    if (stream.getExternal() == 1) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stream.getLink())));
                    } else if (stream.getSupportedHosts() == 1) {
                        hostResolver = new CastDialogs(context);
                        // The API key is passed to the resolver only when it is set and non-empty.
                        if (appConfig.loadSettings().getHxfileApiKey() != null && !appConfig.loadSettings().getHxfileApiKey().isEmpty()) {
                            hostResolver.setApiKey(appConfig.loadSettings().getHxfileApiKey());
                        }
                        hostResolver.setBaseUrl("https://media-api.example/api/");
                        // Resolved sources come back in ServerLinkPickerCallback, which calls
                        // showOptionsDialog on this holder with the chosen URL.
                        hostResolver.setListener(new ServerLinkPickerCallback(this, stream));
                        hostResolver.resolve(stream.getLink());
                    } else {
                        // This is the same bottom sheet as showOptionsDialog but built for the
                        // unresolved link; here only the download option and the close button
                        // dismiss it.
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.bottomsheet_playlist_download);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout download = dialog.findViewById(R.id.download_option);
                        LinearLayout openWith = dialog.findViewById(R.id.open_with_option);
                        LinearLayout playVlc = dialog.findViewById(R.id.play_vlc_option);

                        openWith.setOnClickListener(v -> {
                            MediaUtils.playLink(context, stream.getLink(), true, media, appConfig, null, false);
                        });
                        playVlc.setOnClickListener(v -> {
                            MediaUtils.downloadLink(context, stream.getLink(), true, media, appConfig, null, false);
                        });
                        download.setOnClickListener(v -> {
                            startDownload(stream, stream.getLink());
                            dialog.dismiss();
                        });
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                        dialog.findViewById(R.id.close_dialog).setOnClickListener(e -> dialog.dismiss());
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                    }
                } else {
                    if (stream.getExternal() == 1) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stream.getLink())));
                    } else if (stream.getSupportedHosts() == 1) {
                        hostResolver = new CastDialogs(context);
                        if (appConfig.loadSettings().getHxfileApiKey() != null && !appConfig.loadSettings().getHxfileApiKey().isEmpty()) {
                            hostResolver.setApiKey(appConfig.loadSettings().getHxfileApiKey());
                        }
                        hostResolver.setBaseUrl("https://media-api.example/api/");
                        // ServerLinkDirectCallback sends the chosen URL straight to startDownload,
                        // with no options sheet.
                        hostResolver.setListener(new ServerLinkDirectCallback(this, stream));
                        hostResolver.resolve(stream.getLink());
                    } else {
                        // With the setting off, a plain link is downloaded without any prompt.
                        startDownload(stream, stream.getLink());
                    }
                }
            });
        }

        /**
         * Called by ServerLinkPickerCallback with the resolved link, which may differ from
         * stream.getLink(). The stream is still passed so that startDownload and fillInitParams
         * can read its HLS flag, user agent and header.
         */
        public final void showOptionsDialog(MediaStream stream, String link) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottomsheet_playlist_download);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The params start from the window's own attributes, so only gravity, width and height
            // change; they are applied after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout download = dialog.findViewById(R.id.download_option);
            LinearLayout openWith = dialog.findViewById(R.id.open_with_option);
            LinearLayout playVlc = dialog.findViewById(R.id.play_vlc_option);

            // Each of the three options dismisses the sheet after acting, and the close button
            // only dismisses it.
            openWith.setOnClickListener(view -> {
                MediaUtils.playLink(context, link, true, media, appConfig, null, false);
                dialog.dismiss();
            });
            playVlc.setOnClickListener(view -> {
                MediaUtils.downloadLink(context, link, true, media, appConfig, null, false);
                dialog.dismiss();
            });
            download.setOnClickListener(view -> {
                startDownload(stream, link);
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.findViewById(R.id.close_dialog).setOnClickListener(e -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * Shows the add-download dialog unless one tagged "add_download_dialog" is already
         * attached. It records a Download for the media in both cases.
         */
        public final void startDownload(MediaStream stream, String link) {
            // Keeps only the last genre's name: genres [Drama, Comedy] leave "Comedy", and an
            // empty list leaves whatever genreName held before.
            for (Genre genre : media.getGenres()) {
                genreName = genre.getName();
            }

            // The adapter's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            addDownloadDialog = (AddDownloadDialog) fragmentManager.findFragmentByTag("add_download_dialog");
            if (addDownloadDialog == null) {
                Intent intent = ((FragmentActivity) context).getIntent();
                // Parameters carried in the activity's intent under "init_params" take priority,
                // because fillInitParams fills only fields that are still null.
                AddInitParams initParams = intent != null
                        ? intent.getParcelableExtra("init_params")
                        : null;
                if (initParams == null) initParams = new AddInitParams();
                fillInitParams(initParams, link, stream);

                addDownloadDialog = AddDownloadDialog.newInstance(initParams);
                addDownloadDialog.show(fragmentManager, "add_download_dialog");
            }

            // A new record is built on each call from the media and the stream's HLS flag, and it
            // replaces the adapter's download field.
            download = new Download(media.getId(), media.getId(), media.getBackdropPath(), media.getTitle(), "");
            download.setType("0");
            download.setVoteAverage(media.getVoteAverage());
            download.setHasRecap(media.getHasRecap());
            download.setSkiprecapStartIn(media.getSkiprecapStartIn());
            download.setImdbExternalId(media.getImdbExternalId());
            download.setHls(stream.getHls());
            download.setGenreName(genreName);
            download.setOverview(media.getOverview());

            // The local copy pins this record for the background action, so a later startDownload
            // that reassigns the field cannot change which record is saved.
            final Download entry = download;
            // addDownload runs on an RxJava io thread, and the subscription is kept in
            // disposables.
            disposables.add(Completable.fromAction(() -> downloadRepository.addDownload(entry))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            );
        }
    }

    /**
     * Fills only the fields of initParams that are still null, so values already present win.
     * Defaults come from the link, the stream, the media and two preference stores.
     */
    public final void fillInitParams(AddInitParams initParams, String link, MediaStream stream) {
        SettingsRepository mainPrefs = RepositoryHelper.getSettingsRepository(context);
        SharedPreferences directPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (initParams.link == null) initParams.link = link;
        // The user agent and header are copied only when the stream's values are non-empty.
        if (stream.getUseragent() != null && !stream.getUseragent().isEmpty() && initParams.userAgent == null)
            initParams.userAgent = stream.getUseragent();
        if (stream.getHeader() != null && !stream.getHeader().isEmpty() && initParams.header == null)
            initParams.header = stream.getHeader();
        if (initParams.groupId == null) initParams.groupId = "0";
        if (initParams.mediaId == null) initParams.mediaId = media.getId();
        // Every character other than ASCII letters, digits, underscore and hyphen is dropped, so
        // "Night & Day 2" becomes "NightDay2".
        if (initParams.fileName == null)
            initParams.fileName = media.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");
        if (initParams.title == null) initParams.title = media.getTitle();
        if (initParams.backdropPath == null) initParams.backdropPath = media.getBackdropPath();
        if (initParams.directory == null)
            initParams.directory = Uri.parse(mainPrefs.getDownloadPath());
        // Auto-start needs both the preference (default true) and a max-downloads limit above
        // zero; a limit of 0 gives false even with the preference on.
        if (initParams.autoStart == null)
            initParams.autoStart = directPrefs.getBoolean(context.getString(R.string.pref_key_auto_start), true)
                    && mainPrefs.getMaxDownloads() > 0;
        if (initParams.allowMetered == null)
            initParams.allowMetered = directPrefs.getBoolean(context.getString(R.string.pref_key_allow_metered), false);
        // Resumable is true if wifi-only is set or the resumable preference (default false) is on.
        if (initParams.resumable == null)
            initParams.resumable = mainPrefs.isWifiOnly()
                    || directPrefs.getBoolean(context.getString(R.string.pref_key_allow_resumable), false);
        // Falls back to one connection when the preference is unset.
        if (initParams.maxConnections == null)
            initParams.maxConnections = directPrefs.getInt(context.getString(R.string.pref_key_max_connections), 1);
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ServerItemBinding binding = ServerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServerViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

}
