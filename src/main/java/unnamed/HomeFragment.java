/*
 * Builds the Home tab in onCreateView: a vertical featured list and a horizontal continue-watching
 * row, each with an adapter built from injected fields, and then starts both loads. Featured
 * content comes from an RxJava call that runs on the io scheduler, delivers on the main thread,
 * and is tracked in disposables so pauseContent and onDestroyView can drop it. The
 * continue-watching row uses WatchHistoryRepository callbacks instead. The fields must be injected
 * before onCreateView, because the adapters receive their values at that point.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.data.model.featureds.Featured;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.data.remote.ApiInterface;
import com.seldetia.di.Injectable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Home tab of BaseActivity: the server's home content (its featured titles, through
 * FeaturedAdapter) and the signed-in
 * user's continue-watching row (WatchHistoryAdapter), loaded each time the view is created. Fields
 * are filled by HomeFragmentInjector.
 */
public class HomeFragment extends Fragment implements Injectable, WatchHistoryAdapter.WatchHistoryListener {
    public ApiInterface apiService;
    public SettingsStore configStore;
    /**
     * One list instance, cleared and refilled on every load and passed to the adapter each time.
     */
    public final List<Featured> featured = new ArrayList<>();
    public FeaturedAdapter featuredAdapter;
    /**
     * It is cleared rather than disposed, so it still accepts new subscriptions when
     * loadHomeContent runs again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerView recyclerView;
    public TextView noResults;
    public WatchHistoryRepository historyRepository;
    public WatchHistoryAdapter historyAdapter;
    public RecyclerView continueWatching;

    // Further fields HomeFragmentInjector fills; the continue-watching row hands some to WatchHistoryAdapter.
    public DownloadManager downloadManager;
    public boolean refreshing;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public Navigator navigator;
    public AdManager eventBus;
    public ViewModelProvider.Factory viewModelFactory;
    public String searchQuery;
    public String sortOrder;
    public String filterType;
    public String language;
    public String baseUrl;
    public String imageUrl;
    public String trailerUrl;
    public String backdropUrl;
    public String overview;
    public String releaseDate;
    public DeviceIdProvider castList;
    public Cache2 ratingState;
    public CastDialogs watchlistState;
    public boolean favorite;
    public SubscriptionState subscriptionState;
    public NotificationState notificationState;
    public DetailsViewModel themeState;
    public SharedPreferences securePreferences;
    public RewardedAdsManager sessionRepository;
    public PlaybackController playbackController;
    public AnimeRepository2 movieSource;
    public ItemState adController;
    public UserSessionStore downloadTask;
    public UserAccountRepository seasonList;
    public MediaListAdapter mediaItem;
    public LanguageAdapter userProfile;
    public ApiService settings;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach false, so the fragment framework adds the returned root to the
        // container.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = root.findViewById(R.id.featuredList);
        noResults = root.findViewById(R.id.noResults);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter receives the field values as they are now; if a field is reassigned later,
        // this adapter does not see the change.
        featuredAdapter = new FeaturedAdapter(sessionRepository, requireActivity());
        recyclerView.setAdapter(featuredAdapter);
        continueWatching = root.findViewById(R.id.continueWatchingRecyclerView);
        // The row scrolls horizontally and is not reversed.
        continueWatching.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new WatchHistoryAdapter(requireContext(), this, settings, movieSource, configStore, downloadTask,
                eventBus, watchlistState, sessionRepository, requireActivity());
        continueWatching.setAdapter(historyAdapter);
        // Both loads run on every onCreateView, so a view recreated after returning from the back
        // stack loads again.
        loadHomeContent();
        loadContinueWatching();
        return root;
    }

    /** The continue-watching row: the signed-in user's history from the server; hidden while empty. */
    public void loadContinueWatching() {
        historyRepository.refreshContinueWatching(20, new WatchHistoryRepository.ContinueWatchingCallback() {
            @Override
            public void onSuccess(List data) {
                // Visibility is recomputed after the new items arrive: an empty result hides the
                // row, and any item shows it.
                historyAdapter.setItems(data);
                continueWatching.setVisibility(historyAdapter.hasItems() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
                // On failure the row keeps what it showed before; only a warning is logged.
                AppLogger.warn("Continue watching: %s", error);
            }
        });
    }

    /** The row's menu and its options' remove button: the title leaves the history on the server, then the row. */
    @Override
    public void onItemClick(WatchHistoryItem item) {
        // The row is changed only after the server confirms, so a failed removal leaves the title
        // in the row.
        historyRepository.removeFromContinueWatching(item.getId(), new WatchHistoryRepository.ClearCallback() {
            @Override
            public void onSuccess() {
                historyAdapter.removeById(item.getId());
                continueWatching.setVisibility(historyAdapter.hasItems() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
                AppLogger.warn("Continue watching: %s", error);
            }
        });
    }

    @Override
    public void onItemLongClick(WatchHistoryItem item) {
    }

    public void loadHomeContent() {
        // The settings are read again on each load, so a changed value takes effect at the next
        // load.
        disposables.add(apiService.getMobileContent(configStore.loadSettings().getCue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Clearing first keeps repeated loads from duplicating titles. If getFeatured
                    // is null the list stays empty and noResults is shown.
                    featured.clear();
                    if (data.getFeatured() != null) featured.addAll(data.getFeatured());
                    noResults.setVisibility(featured.isEmpty() ? View.VISIBLE : View.GONE);
                    // requireContext throws when the fragment is detached; clearing disposables in
                    // onDestroyView keeps this callback from running after the view is gone.
                    featuredAdapter.setFeaturedItems(featured, requireContext(), preferences, settings, downloadTask, configStore,
                            eventBus, movieSource, seasonList, null, ratingState, themeState);
                }, e -> {
                    AppLogger.error(e, "Home content failed");
                    // On error only noResults is shown; the adapter keeps the titles from the last
                    // successful load.
                    noResults.setVisibility(View.VISIBLE);
                }));
    }

    /** Called by BaseActivity before another tab replaces this one: stops loads still running. */
    public void pauseContent() {
        // clear keeps the composite usable, so a later loadHomeContent can add to it again.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so no featured callback reaches views that are being torn down.
        disposables.clear();
        super.onDestroyView();
    }
}
