/*
 * Shows the user's favourite movies, series, anime and streams in a grid and lets the user open or
 * remove each one. Every load runs on view creation and on each resume. It resets the grid, drops
 * earlier LiveData observers, then either merges four local lists or fetches the user's info and
 * observes a server list mapped item by item. Removal asks for confirmation, then deletes on the
 * server for online items and locally otherwise. Rx work and observers are released when the view
 * is destroyed.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.seldetia.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.local.entity.Stream;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.di.Injectable;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;
import com.seldetia.ui.viewmodels.MoviesListViewModel;
import com.seldetia.ui.viewmodels.StreamingDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * The adapter is created with this fragment as its listener, so its delete and edit callbacks land
 * in onDeleteClick and onEditClick.
 */
public class MediaListFragment extends Fragment implements Injectable, SavedPaymentAdapter.ItemClickListener {

    /**
     * Serves local removal of movies, series and streams and their detail lookups; the movie and
     * stream lookups also take the API key from the settings.
     */
    @Inject
    ApiService seriesRepository;

    /**
     * Settings are reloaded on every check; they supply the online-favourites, anime, streaming
     * and playlist flags and the API key.
     */
    @Inject
    SettingsStore appSettings;

    /**
     * Used for local anime removal and for anime detail lookups by id.
     */
    @Inject
    AnimeRepository2 animeRepository;

    /**
     * Only its access token is read, to decide whether online favourites can be used.
     */
    @Inject
    AdManager userSession;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Serves the server side: the user's info, the trigger value, the observed favourites list and
     * the per-type favourite deletions.
     */
    @Inject
    UserAccountRepository mediaRepository;

    /**
     * Every LiveData observed by the current load, kept so clearObservers can detach them before
     * the next load; without it each load would add another observer and publish the list again.
     */
    private final List<LiveData> liveDataSources = new ArrayList<>();
    /**
     * Holds subscriptions that must not outlive the view; cleared in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Runs each task synchronously on the calling thread, so the online list mapping happens
     * inside the LiveData callback.
     */
    private final Executor mainExecutor = Runnable::run;
    private SavedPaymentAdapter adapter;
    /**
     * Latest value from each local LiveData; each starts empty and may become null from an
     * emission, which publishItems skips.
     */
    private List<Media> movies = new ArrayList<>();
    private List<Series> series = new ArrayList<>();
    private List<Animes> animes = new ArrayList<>();
    private List<Stream> streams = new ArrayList<>();
    private MoviesListViewModel moviesViewModel;
    private StreamingDetailViewModel streamingViewModel;
    private FragmentListBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);

        setHasOptionsMenu(true);

        // Both view models are scoped to this fragment, so they outlive a recreated view but not
        // the fragment.
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        streamingViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        adapter = new SavedPaymentAdapter(requireContext(), 2, this);


        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);
        // First load; onResume calls loadData again right after, which is harmless because each
        // load clears the previous observers and decorations first.
        loadData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Must run before super.onDestroyView(), while getViewLifecycleOwner() is still valid.
        clearObservers();
        // Cancels pending lookups and deletions registered here so their callbacks no longer reach
        // the adapter.
        disposables.clear();
        if (binding != null) {
            // Binding is nulled after detaching the adapter, so any later loadData call returns
            // early.
            binding.recyclerView.setAdapter(null);
            binding = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up button starts BaseActivity with CLEAR_TOP, removing activities above an existing
        // instance, instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Removes every item each time the menu is prepared, including any the host activity
        // added, so no menu items show while this fragment is active.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made while the fragment was paused.
        loadData();
    }

    private void clearObservers() {
        // Only observers owned by the view lifecycle are removed; the sources are then forgotten.
        for (LiveData source : liveDataSources) {
            source.removeObservers(getViewLifecycleOwner());
        }
        liveDataSources.clear();

    }

    private void loadData() {
        // Guards calls that arrive with no view, such as the delayed reload posted after a
        // watchlist removal.
        if (binding == null) {
            return;
        }
        // The column count is recomputed on every load.
        configureLayout();
        // Must precede the branch below, which registers fresh observers.
        clearObservers();

        if (isOnlineFavoritesEnabled()) {
            loadOnlineFavorites();
        } else {
            loadLocal();
        }
    }

    private boolean isOnlineFavoritesEnabled() {
        // Both must hold; for example favoriteonline 1 with a null access token still loads the
        // local lists.
        return appSettings.loadSettings().getFavoriteonline() == 1
                && userSession.getToken().getAccessToken() != null;
    }

    private void loadLocal() {
        observeLocalLists();
    }

    private void loadOnlineFavorites() {
        // User info is fetched on the computation scheduler and handled on the main thread by
        // UserInfoObserver, which also registers the subscription for disposal.
        mediaRepository
                .fetchUserAuthInfo()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    private void observeLocalLists() {
        // Raw LiveData types are used, so each callback below casts its result to the matching
        // list type.
        LiveData moviesLive = moviesViewModel.getMovies();
        LiveData seriesLive = moviesViewModel.getSeries();
        LiveData animesLive = moviesViewModel.getAnimes();
        LiveData streamLive = streamingViewModel.getStreams();

        liveDataSources.add(moviesLive);
        liveDataSources.add(seriesLive);
        liveDataSources.add(animesLive);
        liveDataSources.add(streamLive);

        // Each source replaces only its own list, then the whole merged list is rebuilt, so the
        // first load can publish once per source as values arrive.
        moviesLive.observe(getViewLifecycleOwner(), result -> {
            movies = (List<Media>) result;
            publishItems();
        });

        seriesLive.observe(getViewLifecycleOwner(), result -> {
            series = (List<Series>) result;
            publishItems();
        });

        animesLive.observe(getViewLifecycleOwner(), result -> {
            animes = (List<Animes>) result;
            publishItems();
        });

        streamLive.observe(getViewLifecycleOwner(), result -> {
            streams = (List<Stream>) result;
            publishItems();
        });
    }

    private void publishItems() {
        // Order is movies, series, anime, then streams.
        List<ListItem> items = new ArrayList<>();

        if (movies != null) {
            for (Media item : movies) {
                items.add(ListItem.fromMovie(item));
            }
        }

        if (series != null) {
            for (Series item : series) {
                items.add(ListItem.fromSerie(item));
            }
        }

        if (appSettings.loadSettings().getAnime() == 1 && animes != null) {
            for (Animes item : animes) {
                items.add(ListItem.fromAnime(item));
            }
        }

        // Streams need streaming 1 and playlist not 1. Example: 3 movies, 2 series, 4 animes with
        // anime 0, and 1 stream with streaming 1 and playlist 0 give 3 + 2 + 1 = 6 items.
        if (appSettings.loadSettings().getM3uplaylist() != 1
                && appSettings.loadSettings().getStreaming() == 1
                && streams != null) {
            for (Stream item : streams) {
                items.add(ListItem.fromStream(item));
            }
        }

        adapter.submitList(getViewLifecycleOwner(), items);
    }

    @Override
    public void onDeleteClick(ListItem item) {
        // Deletion is not immediate; it waits for the dialog's confirm button.
        showOptionsDialog(item);
    }

    @Override
    public void onEditClick(ListItem item) {
        // Online items already carry their media and open directly; local ones are looked up
        // first.
        if (item.getSource() == ListItem.ItemSource.ONLINE) {
            openOnlineDetails(item);
            return;
        }
        fetchDetailsFromApi(item);
    }

    private void showOptionsDialog(ListItem item) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove);
        // Back presses and outside taps do nothing, so only the three buttons close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Tablets get a centred dialog sized to its content; phones get a full-height one at the
        // bottom. The width is the screen width in both cases.
        lp.gravity = MediaUtils.isTablet(requireContext()) ? Gravity.CENTER : Gravity.BOTTOM;
        lp.width = MediaUtils.getScreenWidth(requireContext());
        lp.height = MediaUtils.isTablet(requireContext())
                ? WindowManager.LayoutParams.WRAP_CONTENT
                : WindowManager.LayoutParams.MATCH_PARENT;

        TextView title = dialog.findViewById(ViewIds5.dialog_title);
        TextView body = dialog.findViewById(ViewIds5.dialog_message);
        title.setText(item.getTitle());
        // The end string is appended with no space before it, so any spacing must be part of that
        // resource.
        body.setText(getString(R.string.remove_confirm_start)
                + " " + item.getTitle()
                + getString(R.string.remove_confirm_end));

        dialog.findViewById(ViewIds5.confirm_button).setOnClickListener(v -> {
            performSelectedAction(item);
            dialog.dismiss();
        });

        dialog.findViewById(ViewIds5.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(ViewIds5.close_button).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // The sizing computed above takes effect only here, after the dialog is shown.
        dialog.getWindow().setAttributes(lp);
    }

    private void performSelectedAction(ListItem item) {
        // Online items are deleted on the server; all others are removed from local storage by
        // fetchItem.
        if (item.getSource() == ListItem.ItemSource.ONLINE) {
            removeFromWatchlist(item);
            return;
        }
        fetchItem(item);
    }

    private void removeFromWatchlist(ListItem item) {
        Observable observer;
        // MOVIE and any unlisted type fall back to the movie deletion.
        switch (item.getType()) {
            case SERIES:
                observer = mediaRepository.deleteSerieFavorite(item.getId());
                break;
            case ANIME:
                observer = mediaRepository.deleteAnimeFavorite(item.getId());
                break;
            case STREAMING:
                observer = mediaRepository.deleteStreamingFavorite(item.getId());
                break;
            case MOVIE:
            default:
                observer = mediaRepository.deleteMovieFavorite(item.getId());
                break;
        }

        // The request runs on the IO scheduler; the observer registers its disposable, shows a
        // toast per result and reloads the list after completion.
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .share()
                .subscribe(new WatchlistRemoveObserver(MediaListFragment.this));
    }

    private void fetchItem(ListItem item) {
        Completable observable;
        switch (item.getType()) {
            case SERIES:
                // Each deletion is deferred inside fromAction, so nothing runs until the
                // subscription below, and then on the IO scheduler.
                observable = Completable.fromAction(() ->
                        seriesRepository.removeSeries(item.getSerie()));
                break;
            case ANIME:
                observable = Completable.fromAction(() ->
                        animeRepository.deleteFavoriteAnime(item.getAnime()));
                break;
            case STREAMING:
                observable = Completable.fromAction(() ->
                        seriesRepository.removeStream(item.getStream()));
                break;
            case MOVIE:
            default:
                observable = Completable.fromAction(() ->
                        seriesRepository.removeMedia(item.getMovie()));
                break;
        }

        // On success the item is removed from the adapter directly with no reload; on failure
        // nothing happens and the item stays listed.
        disposables.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> adapter.removeItem(getViewLifecycleOwner(), item, false), throwable -> {
                        }));
    }

    private void openOnlineDetails(ListItem item) {
        Intent intent = createDetailIntent(item.getType());
        // The item's own media goes under the "movie" extra for every type, the same key
        // startDetails uses.
        intent.putExtra("movie", item.getMedia());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void fetchDetailsFromApi(ListItem item) {
        // Each type has its own lookup: streams and movies also send the API key, and anime ids
        // are passed as strings. A failed lookup opens nothing.
        switch (item.getType()) {
            case STREAMING:
                disposables.add(
                        seriesRepository.fetchStreamDetail(item.getId(), appSettings.loadSettings().getApiKey())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result -> startDetails(ListItem.ItemType.STREAMING, (Media) result),
                                        throwable -> {
                                        }));
                break;
            case ANIME:
                disposables.add(
                        animeRepository.getAnimeById(String.valueOf(item.getId()))
                        .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result -> startDetails(ListItem.ItemType.ANIME, (Media) result),
                                        throwable -> {
                                        }));
                break;
            case SERIES:
                disposables.add(
                        seriesRepository.getSerieById(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result ->  startDetails(ListItem.ItemType.SERIES, (Media) result),
                                        throwable -> {
                                        }));
                break;
            case MOVIE:
                disposables.add(
                        seriesRepository.getMovieByTmdb(
                        item.getId(), appSettings.loadSettings().getApiKey())
                        .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result ->  startDetails(ListItem.ItemType.MOVIE, (Media) result),
                                        throwable -> {
                                        }));
                break;
            // Any other type opens no screen.
            default:
                break;
        }
    }

    private void startDetails(ListItem.ItemType type, Media media) {
        Intent intent = createDetailIntent(type);
        // Unlike openOnlineDetails, no NEW_TASK flag is set here.
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    private Intent createDetailIntent(ListItem.ItemType type) {
        // MOVIE and any unlisted type open MovieDetailsActivity.
        switch (type) {
            case SERIES:
                return new Intent(requireContext(), SerieDetailsActivity.class);
            case ANIME:
                return new Intent(requireContext(), AnimeDetailsActivity.class);
            case STREAMING:
                return new Intent(requireContext(), StreamingetailsActivity.class);
            case MOVIE:
            default:
                return new Intent(requireContext(), MovieDetailsActivity.class);
        }
    }

    private void configureLayout() {
        int numberOfColumms = MediaUtils.getColumnCount(requireContext(), 120);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), numberOfColumms));

        // loadData runs on create and on each resume; without this loop every load would stack
        // another spacing decoration.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }

        // Spacing is 8 dp converted to pixels and matched to the column count.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(
                numberOfColumms,
                MediaUtils.dpToPx(requireActivity(), 8),
                true));
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * Static class holding the fragment explicitly. On success it observes the server list for
     * this user; on failure it empties the adapter.
     */
    private static class UserInfoObserver implements Observer {

        private final MediaListFragment fragment;

        private UserInfoObserver(MediaListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Registering here lets onDestroyView cancel the request.
            fragment.disposables.add(disposable);
        }

        @Override
        public void onNext(Object rawResult) {
            handleUserInfo((UserAuthInfo) rawResult);
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure the list is emptied rather than falling back to the local lists.
            fragment.adapter.clearItems(fragment.getViewLifecycleOwner());
        }

        @Override
        public void onComplete() {

        }

        private void handleUserInfo(UserAuthInfo userAuthInfo) {
            // The user id becomes the trigger value before the list is observed, and the observed
            // LiveData is recorded so the next load detaches it.
            fragment.mediaRepository.trigger.setValue(String.valueOf(userAuthInfo.getId()));

            LiveData liveData =
                    fragment.mediaRepository.observeDownload("all");
            fragment.liveDataSources.add(liveData);
            // Type "anime" maps to ANIME, while "movie", any other string or null maps to MOVIE,
            // since each literal is compared with equals.
            liveData.observe(fragment.getViewLifecycleOwner(), movies -> {
                // The mapping runs on the calling thread through mainExecutor, and each server
                // favourite is built with the ItemType of its own type.
                ItemList<ListItem> items = ItemListTransforms.map(
                        (ItemList<Media>) movies,
                        fragment.mainExecutor,
                        (Function1<Media, ListItem>) item -> ListItem.fromMedia(item, "serie".equals(item.getType()) ? ListItem.ItemType.SERIES
                                : "anime".equals(item.getType()) ? ListItem.ItemType.ANIME
                                : "streaming".equals(item.getType()) ? ListItem.ItemType.STREAMING : ListItem.ItemType.MOVIE)
                );
                fragment.adapter.submitData(fragment.getViewLifecycleOwner(), items);
            });
        }
    }

    /**
     * Handles a server-side favourite deletion: a toast for each result and a reload 300 ms after
     * completion.
     */
    private static class WatchlistRemoveObserver implements Observer {

        private final MediaListFragment fragment;

        private WatchlistRemoveObserver(MediaListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Registering here lets onDestroyView cancel the deletion.
            fragment.disposables.add(disposable);
        }

        @Override
        public void onNext(Object rawResult) {
            onWatchlistRemoved((StatusFav) rawResult);
        }

        @Override
        public void onError(Throwable throwable) {}

        @Override
        public void onComplete() {
            // The delayed reload is not tracked by disposables; loadData's binding check makes it
            // do nothing if the view is gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(fragment::loadData, 300);
        }

        private void onWatchlistRemoved(StatusFav ignored) {
            Toast.makeText(fragment.requireContext(), "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        }
    }
}
