/*
 * Shows a searchable, paged live-TV channel list backed by a local PlaylistRepository, plus a
 * second view of category names that narrows the channel list when one is picked. reload takes the
 * saved playlist path and checks the repository. If channels for that path are already stored,
 * they are read on a single-thread executor. Otherwise the playlist is downloaded with OkHttp and
 * imported. For URLs carrying username and password of a player_api.php server, categories and
 * streams JSON are fetched instead and converted to M3U before import. Background results return
 * through mainHandler and are dropped once the view is gone, while loadPage uses requestId to keep
 * only the newest query. The flags loaded, loading, hasMore, showingCategories and categoryFilter
 * decide which actions are allowed, and onDestroyView cancels all work and nulls binding, which
 * the UI methods check.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.iptvplaylist.PlaylistItem;
import com.seldetia.di.Injectable;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.player.cast.CastManager;
import com.seldetia.ui.search.DiscoverFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTvFragment extends Fragment
        implements Injectable, NumberedItemAdapter.ItemClickListener, PlaylistAdapter2.OnItemClickListener {

    /**
     * Prefix that isApiUrl compares against, case-insensitively, to decide whether buildRequest
     * may attach the bearer token.
     */
    private static final String BASE_URL = "https://streaming.example/api/";
    /**
     * Number of channels asked for in every queryChannels call, for the first page and for each
     * appended page.
     */
    private static final int PAGE_SIZE = 60;
    /**
     * Paging starts once the last visible row is within this many rows of the end; with 60 items
     * loaded that is position 48 or later.
     */
    private static final int PRELOAD_THRESHOLD = 12;

    /**
     * Created in onCreateView only after the login check passes, so it stays null when the
     * fragment redirected to login; loadPage checks for that.
     */
    public PlaylistRepository repository;
    /**
     * A single thread, so repository imports and queries submitted here run one at a time in
     * submission order.
     */
    public ExecutorService executor;
    public OkHttpClient httpClient;
    /**
     * Holds only the latest network call; loadPlaylistUrl and loadXtreamCategories cancel it
     * before starting another, and onDestroyView cancels it.
     */
    public Call activeCall;
    /**
     * Null before onCreateView and after onDestroyView; nearly every UI method returns early when
     * it is null.
     */
    public BaseScreenBinding binding;
    public ItemViewModel movieStreamViewModel;
    public PlaylistAdapter2 channelAdapter;
    public NumberedItemAdapter searchAdapter;
    /**
     * Not assigned in this class; reload reads its settings without a null check, so it must be
     * set before the view is created.
     */
    public SettingsStore downloadRepository;
    /**
     * Supplies the session whose access token decides the login redirect and the Authorization
     * header.
     */
    public AdManager authManager;

    public UserSessionStore castHelper;
    public LinearLayoutManager layoutManager;
    /**
     * Filled only by applyChannels and handed to searchAdapter in setupRecyclerView; being final,
     * the same instance stays shared with that adapter.
     */
    public final List<String> categoryNames = new ArrayList<>();

    /**
     * Null means all channels; otherwise channel queries are limited to this category name.
     */
    public String categoryFilter;
    public String searchQuery = "";
    /**
     * True while the list shows category names through searchAdapter instead of channels; paging
     * is suspended in that mode.
     */
    public boolean showingCategories = false;
    /**
     * Set true only by applyChannels; search, paging and the category button do nothing until a
     * playlist yields channels.
     */
    public boolean loaded = false;

    /**
     * True from the start of loadPage until the newest request's page is applied; blocks
     * overlapping appends.
     */
    public boolean loading = false;
    /**
     * Copied from the last page received; false stops scroll-triggered loads.
     */
    public boolean hasMore = true;
    /**
     * The offset of the last page applied; the next append passes this plus one.
     */
    public int currentOffset = 0;
    /**
     * Increased by every reload and loadPage; a posted result whose captured id differs is stale
     * and ignored.
     */
    public int requestId = 0;

    /**
     * The debounced search runnable currently posted, kept so a newer keystroke or reload can
     * remove it.
     */
    public Runnable pendingSearch;

    /**
     * Background results are posted here so views and state fields are only changed on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentLiveTv, container, false);
        binding.setViewModel(movieStreamViewModel);

        // When playlistauth is 1 and there is no non-empty token, the login screen is started and
        // the bare root returned, skipping the repository, executor, client and listener setup
        // below.
        if (isXtreamPlaylist() && !hasAccessToken()) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            return binding.getRoot();
        }

        repository = new PlaylistRepository(requireContext());
        // Created per view and shut down in onDestroyView, so a recreated view gets a fresh
        // executor.
        executor = Executors.newSingleThreadExecutor();

        // The long read and write timeouts let a large playlist download keep streaming into
        // importPlaylist.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build();

        // Listeners are wired before reload, because reload clears the search field and relies on
        // the watcher already being attached.
        setupToolbar();
        setupRecyclerView();
        setupSearchWatcher();
        setupClearButton();
        setupFilterButton();

        // Tapping the search area reruns the whole load, which acts as a retry from the empty
        // state.
        binding.searchScreenShow.setOnClickListener(v -> reload());

        reload();

        return binding.getRoot();
    }

    /**
     * Hides two toolbar actions, sends the search button to openDiscover and attaches the activity
     * to CastManager; the host must be an AppCompatActivity or the cast fails.
     */
    public final void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();

        MediaUtils.setupActionBar(activity, binding.extraBinding.toolbar, binding.appBar);
        MediaUtils.tintIcon(requireContext(), binding.extraBinding.logoImage);

        binding.extraBinding.toolbarSecondaryAction.setVisibility(View.GONE);
        binding.extraBinding.toolbarExtraAction.setVisibility(View.GONE);

        binding.extraBinding.searchButton.setOnClickListener(v -> openDiscover());

        CastManager.getInstance().attachActivity(activity);
    }

    private void setupRecyclerView() {
        // Vertical list that prefetches 18 rows initially and caches 36 off-screen views; item
        // animations are turned off, so updateItems and appendItems redraw without change
        // animations.
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        layoutManager.setInitialPrefetchItemCount(18);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(36);
        binding.recyclerView.setItemAnimator(null);

        // Starts with an empty list; applyChannels and loadPage fill it later.
        channelAdapter = new PlaylistAdapter2(
                requireContext(),
                new ArrayList<>(),
                this,
                downloadRepository,
                castHelper,
                authManager
        );

        // Reports category picks back to onItemClick(String).
        searchAdapter = new NumberedItemAdapter(requireContext(), categoryNames, this);

        binding.recyclerView.setAdapter(channelAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls in channel mode, with no load running and more pages left,
                // may request another page.
                if (dy <= 0 || showingCategories || loading || !hasMore) return;

                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: 120 items loaded and last visible position 108 gives 108 >= 120 - 12,
                // so the next page loads.
                if (lastVisibleItem >= totalItemCount - PRELOAD_THRESHOLD) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Shows the spinner and hides both the list and the message card. It also dims the search area
     * to 0.65 and disables the category button until updateHeader or showEmptyState restore them.
     */
    private void showLoadingState() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.cardHeaderSign.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        movieStreamViewModel.loading.set(Boolean.FALSE);

        binding.noLabel.setText(ResourceIds5.liveTvTitle);
        binding.noSign.setText(ResourceIds5.loadingPlaylist);

        binding.searchScreen.setAlpha(0.65f);
        binding.categoriesLayout.setEnabled(false);
    }

    /**
     * Clears search and filter state and loads the saved playlist again from the start.
     */
    public final void reload() {
        if (binding == null) return;

        showLoadingState();

        loaded = false;
        // Bumping requestId makes any in-flight loadPage result compare unequal and be discarded.
        requestId++;

        searchQuery = "";
        categoryFilter = null;
        showingCategories = false;

        if (pendingSearch != null) {
            mainHandler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }

        String playlistPath = downloadRepository.loadSettings().getM3uplaylistpath();

        // With no playlist configured, the empty state is shown and nothing is fetched.
        if (TextUtils.isEmpty(playlistPath)) {
            showEmptyState();
            return;
        }

        // Clearing the field fires the text watcher, whose scheduleSearch returns early because
        // loaded is now false; with an already empty field the clear button is hidden directly.
        if (binding.editSearch.length() > 0) {
            binding.editSearch.setText("");
        } else {
            updateClearVisibility("");
        }

        // Channels already stored for this path are read locally; otherwise the path is treated as
        // a URL and downloaded.
        if (repository.hasChannelsFor(playlistPath)) {
            loadPlaylistFromPath(playlistPath);
            return;
        }

        loadPlaylistUrl(playlistPath);
    }

    /**
     * Reads the categories and the first unfiltered page on the executor, then applies them on the
     * main thread.
     */
    public final void loadPlaylistFromPath(String playlistPath) {
        executor.execute(() -> {
            List<String> categories = repository.getCategories();
            PlaylistRepository.ChannelPage page = repository.queryChannels(null, "", 0, PAGE_SIZE);

            mainHandler.post(() -> {
                if (!isAttachedAndBound()) return;

                // An empty first page, with no stored channels for the path either, falls back to
                // a network load of the same path.
                if (page.getChannels().isEmpty() && !repository.hasChannelsFor(playlistPath)) {
                    loadPlaylistUrl(playlistPath);
                    return;
                }

                applyChannels(categories, page);
            });
        });
    }

    /**
     * True only when a session exists and its access token is non-empty.
     */
    private boolean hasAccessToken() {
        return authManager != null
                && authManager.getSession() != null
                && !TextUtils.isEmpty(authManager.getSession().getAccessToken());
    }

    /**
     * A playlistauth of 1 is the mode in which onCreateView demands a token and buildRequest may
     * attach it.
     */
    public final boolean isXtreamPlaylist() {
        return downloadRepository != null
                && downloadRepository.loadSettings() != null
                && downloadRepository.loadSettings().getPlaylistauth() == 1;
    }

    /**
     * Both strings are lower-cased in Locale.US, so a differently cased scheme or host still
     * matches the prefix.
     */
    public final boolean isApiUrl(String url) {
        if (!TextUtils.isEmpty(BASE_URL)) {
            Locale locale = Locale.US;
            return url.toLowerCase(locale).startsWith(BASE_URL.toLowerCase(locale));
        }
        return false;
    }

    /**
     * Background callbacks check this first, since they may finish after the fragment is detached
     * or its view destroyed.
     */
    public final boolean isAttachedAndBound() {
        return isAdded() && binding != null;
    }

    public final void scheduleSearch() {
        // Searches are ignored until a playlist is loaded.
        if (!loaded || binding == null) return;

        if (pendingSearch != null) {
            mainHandler.removeCallbacks(pendingSearch);
        }

        // The mode is read when the task runs, so a switch made during the 300 ms delay decides
        // whether categories are filtered locally or channels are queried again from offset 0.
        pendingSearch = () -> {
            if (showingCategories) {
                filterCategories(true);
                updateHeader();
                return;
            }

            loadPage(true, true);
        };

        // Debounce typing before querying
        mainHandler.postDelayed(pendingSearch, 300L);
    }

    /**
     * Empties the field and refreshes at once, without the debounce; the setText also makes the
     * watcher schedule a debounced search with the same empty query.
     */
    public final void setupClearButton() {
        binding.backButton.setOnClickListener(v -> {
            if (binding == null) return;

            binding.editSearch.setText("");
            searchQuery = "";

            if (showingCategories) {
                filterCategories(true);
                updateHeader();
            } else {
                loadPage(true, true);
            }
        });
    }

    public final void setupSearchWatcher() {
        binding.editSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Every edit refreshes the clear button, stores the trimmed text in searchQuery and restarts
     * the debounce.
     */
    public final TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Uses the untrimmed text, so a field holding only spaces still shows the clear
            // button.
            updateClearVisibility(charSequence == null ? "" : charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimmed, so "  news " is queried as "news", and all-blank input counts as an empty
            // search.
            searchQuery = editable == null ? "" : editable.toString().trim();
            scheduleSearch();
        }

    };

    /** Xtream Codes server and credentials taken from a playlist URL. */
    public static final class XtreamSource {
        public final String serverUrl;
        public final String username;
        public final String password;
        /**
         * The untouched input URL, used as the repository key when importing and when falling back
         * to stored channels.
         */
        public final String sourceUrl;

        public XtreamSource(String serverUrl, String username, String password, String sourceUrl) {
            this.serverUrl = serverUrl;
            this.username = username;
            this.password = password;
            this.sourceUrl = sourceUrl;
        }

        /**
         * Returns null unless the URL parses and has non-empty username and password query
         * parameters. It must also have a path containing player_api.php, or an action or type
         * parameter. For example, a get.php URL with username, password and type qualifies through
         * type. Its serverUrl keeps only the scheme, host and port, with path "/" and no query or
         * fragment.
         */
        public static XtreamSource parseCredentials(String rawUrl) {
            if (TextUtils.isEmpty(rawUrl)) {
                return null;
            }

            HttpUrl url = HttpUrl.parse(rawUrl);
            if (url == null) {
                return null;
            }

            String username = url.queryParameter("username");
            String password = url.queryParameter("password");

            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                return null;
            }

            String path = url.encodedPath().toLowerCase(Locale.ROOT);
            if (!path.contains("player_api.php") && url.queryParameter("action") == null
                    && url.queryParameter("type") == null) {
                return null;
            }

            HttpUrl root = url.newBuilder()
                    .encodedPath("/")
                    .query(null)
                    .fragment(null)
                    .build();

            return new XtreamSource(root.toString(), username, password, rawUrl);
        }

        /**
         * Appends player_api.php to the server root and adds username, password and action as
         * encoded query parameters; serverUrl was produced by HttpUrl, so it parses again.
         */
        public String buildApiUrl(String action) {
            return HttpUrl.parse(serverUrl)
                    .newBuilder()
                    .addPathSegment("player_api.php")
                    .addQueryParameter("username", username)
                    .addQueryParameter("password", password)
                    .addQueryParameter("action", action)
                    .build()
                    .toString();
        }

        /**
         * Drops one leading dot, so ".m3u8" and "m3u8" both give "42.m3u8" for id 42; the result
         * is root/live/username/password/id.ext, with each segment encoded by addPathSegment.
         */
        public String buildStreamUrl(int streamId, String extension) {
            String safeExtension = extension.startsWith(".") ? extension.substring(1) : extension;
            return HttpUrl.parse(serverUrl)
                    .newBuilder()
                    .addPathSegment("live")
                    .addPathSegment(username)
                    .addPathSegment(password)
                    .addPathSegment(streamId + "." + safeExtension)
                    .build()
                    .toString();
        }
    }

    /**
     * reset=true replaces the list with the first page of the current filter and query;
     * reset=false appends the following page.
     */
    public final void loadPage(boolean reset, boolean scrollToTop) {
        if (!loaded || binding == null || repository == null) return;
        // Appends are refused in category mode, while a load runs or when no pages remain; resets
        // always go ahead and supersede any running load through requestId.
        if (!reset && (showingCategories || loading || !hasMore)) return;

        // After two appended pages currentOffset is 2, so this call passes 3; a reset always
        // passes 0.
        int offset = reset ? 0 : currentOffset + 1;
        int currentRequest = ++requestId;

        // Captured now, so the background query uses the values current at call time even if they
        // change before it runs.
        String category = categoryFilter;
        String query = searchQuery;

        if (reset) {
            currentOffset = 0;
            hasMore = true;
        }

        // A superseded result returns before clearing this, so it stays true until the newest
        // request's page arrives.
        loading = true;

        executor.execute(() -> {
            PlaylistRepository.ChannelPage page =
                    repository.queryChannels(category, query, offset, PAGE_SIZE);

            mainHandler.post(() -> {
                // Drop results of requests superseded by a newer one
                if (!isAttachedAndBound() || currentRequest != requestId) return;

                if (reset) {
                    channelAdapter.updateItems(page.getChannels());
                    currentOffset = 0;

                    if (scrollToTop) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                } else {
                    // currentOffset only advances when an appended page actually lands.
                    currentOffset = offset;
                    channelAdapter.appendItems(page.getChannels());
                }

                // The received page decides whether scrolling may request more.
                hasMore = page.hasMore();
                loading = false;

                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.cardHeaderSign.setVisibility(View.GONE);

                updateClearVisibility(searchQuery);
                updateHeader();
            });
        });
    }

    public final void loadNextPage() {
        loadPage(false, false);
    }

    public final void setupFilterButton() {
        binding.categoriesLayout.setVisibility(View.VISIBLE);
        updateFilterButton();

        binding.categoriesLayout.setOnClickListener(v -> {
            // The button does nothing until a playlist has loaded.
            if (!loaded) return;
            toggleFilter();
        });
    }

    /**
     * Cycles the category button. With a category selected, it clears the filter and returns to
     * the category list. In the category list, it goes back to all channels. From all channels, it
     * opens the category list.
     */
    public final void toggleFilter() {
        if (categoryFilter != null) {
            categoryFilter = null;
            showCategories();
            return;
        }

        if (showingCategories) {
            showAllChannels();
            return;
        }

        showCategories();
    }

    /**
     * Clears the filter, puts the channel adapter back and reloads the first page using the
     * current search text.
     */
    public final void showAllChannels() {
        categoryFilter = null;
        showingCategories = false;

        // The state fields are reset even when the view is already gone.
        if (binding == null) return;

        binding.recyclerView.setAdapter(channelAdapter);

        updateClearVisibility(searchQuery);
        updateFilterButton();
        updateHeader();

        loadPage(true, true);
    }

    /**
     * Switches the list to the category names held in categoryNames. With no categories it falls
     * back to all channels.
     */
    public final void showCategories() {
        if (binding == null) return;

        if (categoryNames.isEmpty()) {
            showAllChannels();
            return;
        }

        // Only the adapter is swapped; the channel adapter keeps its items while hidden.
        showingCategories = true;
        binding.recyclerView.setAdapter(searchAdapter);

        filterCategories(true);
        updateFilterButton();
        updateHeader();
    }

    /**
     * An empty query copies every category; otherwise it keeps names containing the query
     * case-insensitively in Locale.US, so "sp" keeps "Sports" and "ESPN", and null names are
     * skipped.
     */
    public final void filterCategories(boolean scrollToTop) {
        if (binding == null) return;

        List<String> filteredList = new ArrayList<>();

        if (TextUtils.isEmpty(searchQuery)) {
            filteredList.addAll(categoryNames);
        } else {
            String cleanQuery = searchQuery.toLowerCase(Locale.US);

            for (String category : categoryNames) {
                if (category == null) continue;

                if (category.toLowerCase(Locale.US).contains(cleanQuery)) {
                    filteredList.add(category);
                }
            }
        }

        // A new list is always passed, so filtering never modifies categoryNames itself.
        searchAdapter.updateItems(filteredList);

        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Reached through onItemClick from the category list. The current searchQuery is kept, so the
     * category's channels are also matched against the text already typed.
     */
    public final void setCategoryFilter(String category) {
        this.categoryFilter = category;
        showingCategories = false;

        if (binding == null) return;

        binding.recyclerView.setAdapter(channelAdapter);

        updateClearVisibility(searchQuery);
        updateFilterButton();
        updateHeader();

        loadPage(true, true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item from the options menu whenever it is prepared.
        menu.clear();
    }

    /**
     * Marks the discover tab checked when the bottom navigation has it, then asks the host to show
     * DiscoverFragment; the host context must be a BaseActivity or the cast fails.
     */
    private void openDiscover() {
        BottomNavigationView bottomNavigationView =
                requireActivity().findViewById(ViewIds5.bottomNavigation);

        if (bottomNavigationView != null
                && bottomNavigationView.getMenu().findItem(ViewIds5.navigationDiscover) != null) {
            bottomNavigationView.getMenu().findItem(ViewIds5.navigationDiscover).setChecked(true);
            bottomNavigationView.setSelectedItemId(ViewIds5.navigationDiscover);
        }

        ((BaseActivity) requireContext()).changeFragment(
                new DiscoverFragment(),
                DiscoverFragment.class.getSimpleName());
    }

    /**
     * Installs a freshly loaded playlist: it replaces the category names, resets paging and filter
     * state, and shows the first page in channel mode at the top.
     */
    public final void applyChannels(List<String> categories, PlaylistRepository.ChannelPage page) {
        if (binding == null) return;

        categoryNames.clear();
        categoryNames.addAll(categories);
        searchAdapter.updateItems(new ArrayList<>(categoryNames));

        // Setting loaded here is what enables search, paging and the category button.
        loaded = true;
        loading = false;
        currentOffset = 0;
        hasMore = page.hasMore();

        categoryFilter = null;
        showingCategories = false;

        channelAdapter.updateItems(page.getChannels());

        binding.progressBar.setVisibility(View.GONE);
        binding.cardHeaderSign.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setAdapter(channelAdapter);
        binding.recyclerView.scrollToPosition(0);

        movieStreamViewModel.loading.set(Boolean.FALSE);

        updateClearVisibility("");
        updateFilterButton();
        updateHeader();
    }

    public final void updateClearVisibility(String query) {
        if (binding == null) return;

        // The clear button shows only for a non-empty query.
        binding.backButton.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
    }

    /**
     * With no categories the button is disabled and dimmed to 0.5; its label names what the next
     * tap will do under toggleFilter.
     */
    public final void updateFilterButton() {
        if (binding == null) return;

        boolean hasCategories = !categoryNames.isEmpty();

        binding.categoriesLayout.setEnabled(hasCategories);
        binding.categoriesLayout.setAlpha(hasCategories ? 1f : 0.5f);

        if (categoryFilter != null) {
            binding.skip.setText(ResourceIds5.backLabel);
            return;
        }

        if (showingCategories) {
            binding.skip.setText(ResourceIds5.showAllChannelsLabel);
        } else {
            binding.skip.setText(ResourceIds5.showCategoriesLabel);
        }
    }

    public final void updateHeader() {
        if (binding == null) return;

        // Restores the full alpha that showLoadingState dimmed; the category button is enabled
        // only after a load that produced categories.
        binding.searchScreen.setAlpha(1f);
        binding.categoriesLayout.setEnabled(loaded && !categoryNames.isEmpty());

        if (!loaded) {
            binding.noLabel.setText(ResourceIds5.liveTvTitle);
            return;
        }

        if (showingCategories) {
            binding.noLabel.setText(ResourceIds5.categoriesTitle);
            binding.noSign.setText(ResourceIds5.selectCategory);
            binding.editSearch.setHint(ResourceIds5.searchCategoriesHint);
            return;
        }

        binding.noLabel.setText(ResourceIds5.liveTvTitle);

        if (categoryFilter != null) {
            // The selected category name fills the format string shown under the title.
            binding.noSign.setText(getString(ResourceIds5.categoryChannelsFormat, categoryFilter));
        } else {
            binding.noSign.setText(ResourceIds5.allChannelsLabel);
        }

        binding.editSearch.setHint(ResourceIds5.searchChannelsHint);
    }

    /**
     * The bearer token is added only when playlistauth is 1, the token is non-empty and the URL
     * starts with BASE_URL; requests to other hosts go without it.
     */
    public final Request buildRequest(String url) {
        Request.Builder requestBuilder = new Request.Builder().url(url);

        String token = authManager != null && authManager.getSession() != null
                ? authManager.getSession().getAccessToken()
                : null;

        if (isXtreamPlaylist() && !TextUtils.isEmpty(token) && isApiUrl(url)) {
            requestBuilder.header("Authorization", "Bearer " + token);
        }

        return requestBuilder.build();
    }

    @Override
    public void onItemClick(String category) {
        setCategoryFilter(category);
    }

    @Override
    public void onItemClick(PlaylistItem playlistItem) {

    }

    /**
     * URLs that parseCredentials accepts go through the two-request JSON route; any other URL is
     * downloaded as M3U and streamed into importPlaylist.
     */
    public final void loadPlaylistUrl(String playlistUrl) {
        XtreamSource xtreamSource = XtreamSource.parseCredentials(playlistUrl);
        if (xtreamSource != null) {
            loadXtreamCategories(xtreamSource);
            return;
        }

        Request request = buildRequest(playlistUrl);

        // Cancelling the earlier call makes its callbacks return early, so only this download's
        // result is applied.
        if (activeCall != null) {
            activeCall.cancel();
        }

        activeCall = httpClient.newCall(request);

        activeCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelled calls, from a new load or from onDestroyView, end silently.
                if (call.isCanceled()) return;

                // On a network failure, channels imported earlier for this URL are shown instead
                // of the empty state.
                if (repository.hasChannelsFor(playlistUrl)) {
                    loadPlaylistFromPath(playlistUrl);
                    return;
                }

                mainHandler.post(() -> {
                    if (isAttachedAndBound()) {
                        showEmptyState();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }

                if (!response.isSuccessful()) {
                    response.close();

                    if (repository.hasChannelsFor(playlistUrl)) {
                        loadPlaylistFromPath(playlistUrl);
                    } else {
                        mainHandler.post(() -> {
                            if (isAttachedAndBound()) {
                                showEmptyState();
                            }
                        });
                    }

                    return;
                }

                // The import and the first queries run here on OkHttp's callback thread, not on
                // the executor; only the UI update is posted.
                try (ResponseBody responseBody = response.body()) {

                    if (responseBody == null) {
                        throw new IOException("Playlist response body is empty");
                    }

                    try (BufferedReader reader = new BufferedReader(
                            responseBody.charStream(),
                            256 * 1024)) {

                        int importedCount =
                                repository.importPlaylist(playlistUrl, reader);

                        List<String> categories = repository.getCategories();

                        PlaylistRepository.ChannelPage page =
                                repository.queryChannels(null, "", 0, PAGE_SIZE);

                        mainHandler.post(() -> {
                            if (!isAttachedAndBound()) return;

                            // Zero imported channels or an empty first page gives the empty state
                            // even though the download succeeded.
                            if (importedCount <= 0 || page.getChannels().isEmpty()) {
                                showEmptyState();
                            } else {
                                applyChannels(categories, page);
                            }
                        });
                    }

                } catch (IOException e) {
                    // A read or import failure falls back to stored channels, as a network error
                    // does.
                    if (repository.hasChannelsFor(playlistUrl)) {
                        loadPlaylistFromPath(playlistUrl);
                    } else {
                        mainHandler.post(() -> {
                            if (isAttachedAndBound()) {
                                showEmptyState();
                            }
                        });
                    }
                } finally {
                    response.close();
                }
            }

        });
    }

    /**
     * First of two chained requests. The categories body is read fully into a string, then the
     * streams request starts. It is built without buildRequest, so no Authorization header is
     * sent.
     */
    public final void loadXtreamCategories(XtreamSource source) {
        Request request = new Request.Builder()
                .url(source.buildApiUrl("get_live_categories"))
                .build();

        if (activeCall != null) {
            activeCall.cancel();
        }

        activeCall = httpClient.newCall(request);

        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                fallbackOnLoadFailure(source.sourceUrl);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }

                String categoriesJson;
                if (!response.isSuccessful()) {
                    response.close();
                    fallbackOnLoadFailure(source.sourceUrl);
                    return;
                }

                try (ResponseBody responseBody = response.body()) {
                    // A null body becomes "", which new JSONArray rejects in buildM3uFromStreams,
                    // so the load still ends in fallbackOnLoadFailure.
                    categoriesJson = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fallbackOnLoadFailure(source.sourceUrl);
                    }
                    return;
                } finally {
                    response.close();
                }

                // Chained after the try block, so the categories response is closed before the
                // streams request starts.
                loadXtreamStreams(source, categoriesJson);
            }
        });
    }

    public final void loadXtreamStreams(XtreamSource source, String categoriesJson) {
        Request request = new Request.Builder()
                .url(source.buildApiUrl("get_live_streams"))
                .build();

        // Replaces activeCall, so a reload or onDestroyView during this step cancels the streams
        // request too.
        activeCall = httpClient.newCall(request);

        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                fallbackOnLoadFailure(source.sourceUrl);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }

                if (!response.isSuccessful()) {
                    response.close();
                    fallbackOnLoadFailure(source.sourceUrl);
                    return;
                }

                try (ResponseBody responseBody = response.body()) {
                    if (responseBody == null) {
                        throw new IOException("Xtream streams response body is empty");
                    }

                    String streamsJson = responseBody.string();
                    // The generated M3U is imported under sourceUrl, the saved playlist path, so a
                    // later reload finds it through hasChannelsFor.
                    String syntheticPlaylist =
                            buildM3uFromStreams(source, categoriesJson, streamsJson);

                    try (BufferedReader reader = new BufferedReader(
                            new StringReader(syntheticPlaylist),
                            256 * 1024)) {

                        int importedCount =
                                repository.importPlaylist(source.sourceUrl, reader);

                        List<String> categories = repository.getCategories();

                        PlaylistRepository.ChannelPage page =
                                repository.queryChannels(null, "", 0, PAGE_SIZE);

                        mainHandler.post(() -> {
                            if (!isAttachedAndBound()) return;

                            if (importedCount <= 0 || page.getChannels().isEmpty()) {
                                showEmptyState();
                            } else {
                                applyChannels(categories, page);
                            }
                        });
                    }

                } catch (IOException | JSONException e) {
                    // Malformed JSON in either response ends in the same fallback as a network
                    // error.
                    fallbackOnLoadFailure(source.sourceUrl);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Converts Xtream category and stream JSON into an M3U playlist. */
    public final String buildM3uFromStreams(XtreamSource source,
                                            String categoriesJson,
                                            String streamsJson) throws JSONException {
        // Maps category_id to category_name; entries missing either field are skipped, and streams
        // pointing at them get an empty group-title.
        Map<String, String> categoryMap = new HashMap<>();
        JSONArray categories = new JSONArray(categoriesJson);

        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            if (category == null) continue;

            String categoryId = category.optString("category_id", "");
            String categoryName = category.optString("category_name", "");
            if (!categoryId.isEmpty() && !categoryName.isEmpty()) {
                categoryMap.put(categoryId, categoryName);
            }
        }

        StringBuilder builder = new StringBuilder("#EXTM3U\n");
        JSONArray streams = new JSONArray(streamsJson);

        for (int i = 0; i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            if (stream == null) continue;

            int streamId = stream.optInt("stream_id", 0);
            // Streams without a positive stream_id are dropped, since the id becomes the file name
            // of the stream URL.
            if (streamId <= 0) continue;

            String name = stream.optString("name", "");
            if (name.isEmpty()) {
                // A stream with id 42 and no name is listed as "Channel 42".
                name = "Channel " + streamId;
            }

            String categoryName = categoryMap.get(stream.optString("category_id", ""));
            if (categoryName == null) {
                categoryName = "";
            }

            String logo = stream.optString("stream_icon", "");
            String epgChannelId = stream.optString("epg_channel_id", "");
            // Falls back to "ts" whether container_extension is absent or empty.
            String extension = stream.optString("container_extension", "ts");
            if (extension.isEmpty()) {
                extension = "ts";
            }

            // Writes an #EXTINF line with tvg-id, tvg-name, tvg-logo and group-title, then the
            // display name after the comma, then the stream URL line. Only the attribute values
            // pass through escapeAttribute; the display name is appended as is.
            builder.append("#EXTINF:-1 tvg-id=\"")
                    .append(escapeAttribute(epgChannelId))
                    .append("\" tvg-name=\"")
                    .append(escapeAttribute(name))
                    .append("\" tvg-logo=\"")
                    .append(escapeAttribute(logo))
                    .append("\" group-title=\"")
                    .append(escapeAttribute(categoryName))
                    .append("\",")
                    .append(name)
                    .append('\n')
                    .append(source.buildStreamUrl(streamId, extension))
                    .append('\n');
        }

        return builder.toString();
    }

    /**
     * Replaces each double quote with a single one, so a value cannot close its quoted attribute
     * early: a"b becomes a'b; null gives "".
     */
    public final String escapeAttribute(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\"", "'");
    }

    /**
     * Shared failure path of the JSON route: it shows channels already stored for the source URL
     * if there are any, otherwise the empty state on the main thread.
     */
    public final void fallbackOnLoadFailure(String playlistPath) {
        if (repository.hasChannelsFor(playlistPath)) {
            loadPlaylistFromPath(playlistPath);
            return;
        }

        mainHandler.post(() -> {
            if (isAttachedAndBound()) {
                showEmptyState();
            }
        });
    }

    /**
     * Clearing loaded and hasMore disables search, paging and the category button; the message
     * card stays up until a tap on the search area reloads.
     */
    public final void showEmptyState() {
        if (binding == null) return;

        loaded = false;
        loading = false;
        hasMore = false;

        binding.progressBar.setVisibility(View.GONE);
        binding.cardHeaderSign.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);

        movieStreamViewModel.loading.set(Boolean.TRUE);

        binding.noLabel.setText(ResourceIds5.liveTvTitle);
        binding.noSign.setText(ResourceIds5.playlistUnavailable);

        binding.searchScreen.setAlpha(1f);
        binding.categoriesLayout.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The watcher is detached before binding is dropped, so later text changes no longer
            // call back into this fragment.
            binding.editSearch.removeTextChangedListener(searchTextWatcher);
        }

        // Removes every runnable still queued on mainHandler, including a pending search and
        // undelivered results; anything posted later still meets the isAttachedAndBound check.
        mainHandler.removeCallbacksAndMessages(null);

        if (activeCall != null) {
            activeCall.cancel();
            activeCall = null;
        }

        if (executor != null) {
            // shutdownNow interrupts a running query and discards queued ones; onCreateView
            // creates a new executor next time.
            executor.shutdownNow();
        }

        if (httpClient != null) {
            // Cancels every call on this client and shuts down its dispatcher's threads, so the
            // client is not reused; onCreateView builds a new one.
            httpClient.dispatcher().cancelAll();
            httpClient.dispatcher().executorService().shutdown();
            httpClient.connectionPool().evictAll();
        }

        if (repository != null) {
            repository.close();
        }

        // With binding null, late callbacks and the UI methods return without touching views.
        binding = null;

        super.onDestroyView();
    }
}
