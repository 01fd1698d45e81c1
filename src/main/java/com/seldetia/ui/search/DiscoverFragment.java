/*
 * Runs a search screen with a horizontal list of suggested movies, a horizontal list of search
 * results, a panel of past queries and a dialog that shows all results in a grid. Typed text
 * reaches a TextWatcher that pushes queries into a PublishSubject; observeSearchInput debounces
 * and filters them, checks resultCache, and otherwise calls SearchViewModel.search off the main
 * thread before handleSearchResult updates the views. The keyboard's search action and taps on
 * past queries go through performSearch instead, which uses the same cache and the same check
 * against the current input. The binding exists from onCreateView until onDestroyView, which also
 * clears every subscription, and the setup methods assume the binding and both adapters already
 * exist.
 */
package com.seldetia.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.search.SearchResponse;
import com.seldetia.di.Injectable;
import com.seldetia.ui.downloadmanager.core.utils.Utils;
import com.seldetia.ui.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.AppExecutors;
import unnamed.FragmentDiscoverBinding;
import unnamed.GridSpacingDecoration;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import unnamed.SearchState;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;
import unnamed.ViewIds5;
import unnamed.ViewTransitions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import androidx.databinding.DataBindingUtil;

public class DiscoverFragment extends Fragment implements Injectable {
    /**
     * Holds the input stream and every one-off search request. It is cleared rather than disposed
     * in onDestroyView, so the same container can take new subscriptions when the view is created
     * again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keys come from toCacheKey, so "Star  Wars" and " star wars" share one entry. An empty list
     * means the query returned nothing; a missing key means it was never fetched. The map is
     * synchronized because the debounced stream reads it off the main thread while results are
     * written on the main thread.
     */
    public final Map<String, List> resultCache = Collections.synchronizedMap(new HashMap<>());
    @Inject
    public UserSessionStore imageLoader;
    public FragmentDiscoverBinding binding;
    @Inject
    public SearchState stateHolder;
    @Inject
    public ApiService requestManager;
    @Inject
    public SharedPreferences preferences;
    public SearchAdapter searchResultAdapter;
    public SearchAdapter suggestedMoviesAdapter;
    /**
     * Set by loadDataOnce and never reset here, so suggested movies are fetched at most once per
     * fragment instance.
     */
    public boolean initialized;
    /**
     * Kept so the watcher can be removed before a new one is added and when the view is destroyed.
     */
    public TextWatcher searchTextWatcher;
    /**
     * The last list passed to showResults; the all-results dialog displays it.
     */
    public List results;
    @Inject
    public SettingsStore settings;
    @Inject
    public AdManager navigator;
    /**
     * Stays null when the history setting is 0, and every history method checks for that.
     */
    public AdapterSuggestionSearch searchSuggestionAdapter;
    public SearchViewModel searchViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Pairs a query with either its response or its error. The query lets the main-thread handler
     * drop results for text the user has since changed, and carrying the error as a value keeps
     * the input stream alive after a failed request.
     */
    public static class SearchUiResult {
        public final String query;
        public final SearchResponse response;
        public final Throwable error;

        public SearchUiResult(String query, SearchResponse response, Throwable error) {
            this.query = query;
            this.response = response;
            this.error = error;
        }

        public static SearchUiResult success(String query, SearchResponse response) {
            return new SearchUiResult(query, response, null);
        }

        public static SearchUiResult failure(String query, Throwable error) {
            return new SearchUiResult(query, null, error);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Removes every item from the options menu while this screen is shown;
        // setHasOptionsMenu(true) below is what makes the system call this method.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The theme has to be set before inflation, because views read theme attributes only when
        // they are inflated.
        requireActivity().setTheme(Utils.getThemeResId(requireActivity()));
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_discover, container,
                false);
        binding.setState((SearchState)stateHolder);

        // Scoped to this fragment, so the view model and its suggestedMovies data outlive a
        // recreated view.
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        // Both adapters must exist before the setup calls below attach them and register
        // observers.
        searchResultAdapter = new SearchAdapter();
        suggestedMoviesAdapter = new SearchAdapter();

        // setupSearchSuggestions has to run before showSearchHistory further down, because
        // showSearchHistory hides the panel when no history adapter exists.
        setupToolbar();
        setupResultsList();
        setupSearchSuggestions();
        setupSuggestedList();
        setupPlaceholder();
        setupViewAllButton();
        observeSearchInput();
        setupEditorAction();
        setupScrollListener();

        setHasOptionsMenu(true);

        // A setting of 1 turns history on; the panel then appears at start only if it holds
        // entries.
        if (settings.loadSettings().getSearchhistory() == 1) {
            showSearchHistory();
        } else {
            binding.historyContainer.setVisibility(View.GONE);
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.resultsList.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);

        loadDataOnce();

        // Clearing the text also fires the text watcher, which switches to the suggested state.
        // The loadDataOnce call returns at once after the first fetch.
        binding.clearButton.setOnClickListener(v -> {
            if (binding.loadingView.getVisibility() == View.VISIBLE) {
                binding.loadingView.setVisibility(View.GONE);
            }
            binding.resultsList.setVisibility(View.GONE);
            searchResultAdapter.updateItems(Collections.emptyList(), requireActivity(), settings,
                    requestManager, imageLoader);
            binding.searchInput.setText("");
            binding.suggestedList.setVisibility(View.VISIBLE);
            binding.resultsHeader.setVisibility(View.GONE);
            binding.viewAllButton.setVisibility(View.GONE);
            binding.suggestedHeader.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.clearButton.setVisibility(View.GONE);
            loadDataOnce();
        });

        binding.backButton.setOnClickListener(
                v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());

        // The history button toggles the panel only while history is on; otherwise a tap does
        // nothing.
        binding.historyButton.setOnClickListener(v -> {
            if (settings.loadSettings().getSearchhistory() == 1) {
                if (binding.historyContainer.getVisibility() == View.GONE) {
                    showSearchHistory();
                } else {
                    hideSuggestions();
                }
            }
        });

        // Tapping the input toggles the history panel the same way. With history off it keeps the
        // panel hidden.
        binding.searchInput.setOnClickListener(v -> {
            if (settings.loadSettings().getSearchhistory() == 1) {
                if (binding.historyContainer.getVisibility() == View.GONE) {
                    showSearchHistory();
                } else {
                    hideSuggestions();
                }
            } else {
                binding.historyContainer.setVisibility(View.GONE);
            }
        });

        binding.searchIcon.setOnClickListener(v -> binding.searchInput.performClick());

        // Clears stored queries when the adapter exists, then animates the panel out.
        binding.clearHistoryButton.setOnClickListener(v -> {
            if (searchSuggestionAdapter != null) {
                searchSuggestionAdapter.clearHistory();
            }
            hideSuggestions();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The watcher calls back into this fragment, and the binding is about to be nulled.
        // Clearing the disposables stops pending searches from touching views that no longer
        // exist.
        if (binding != null && searchTextWatcher != null) {
            binding.searchInput.removeTextChangedListener(searchTextWatcher);
        }
        disposables.clear();
        searchTextWatcher = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already called loadDataOnce, so this call returns early unless
        // initialized is still false.
        if (MediaUtils.canLoadData(requireActivity())) {
            loadDataOnce();
        }
    }

    public final void setupToolbar() {
        MediaUtils.setToolbar((AppCompatActivity) requireActivity(), binding.toolbar, null);
        MediaUtils.applyWindowStyle(getActivity());
    }

    /**
     * Nested scrolling is off so that the enclosing NestedScrollView handles vertical scrolling,
     * while the list scrolls only sideways.
     */
    public final void setupResultsList() {
        binding.resultsList.setLayoutManager(
                new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.resultsList.setAdapter(searchResultAdapter);
        binding.resultsList.setItemViewCacheSize(12);
        binding.resultsList.setClipToPadding(false);
        binding.resultsList.setNestedScrollingEnabled(false);

        // When items change, the horizontal list and the scroll view around it are asked to
        // measure again, so the list's height follows its new content.
        searchResultAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                requestResultsLayout();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                requestResultsLayout();
            }
        });
    }

    /**
     * The request is posted so that it runs after the adapter update has finished. The binding is
     * checked again inside the runnable because the view may be destroyed before the runnable
     * runs.
     */
    public final void requestResultsLayout() {
        if (binding == null)
            return;

        binding.resultsList.post(() -> {
            if (binding != null) {
                binding.resultsList.requestLayout();
                binding.scrollView.requestLayout();
            }
        });
    }

    public final void setupSuggestedList() {
        binding.suggestedList.setLayoutManager(
                new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.suggestedList.setAdapter(suggestedMoviesAdapter);
        binding.suggestedList.setItemViewCacheSize(12);
        binding.suggestedList.setClipToPadding(false);
        binding.suggestedList.setNestedScrollingEnabled(false);

        suggestedMoviesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                requestSuggestedLayout();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                requestSuggestedLayout();
            }
        });

        // Observed with the view's lifecycle owner, so the observer goes away with the view. A
        // null response shows an empty list.
        searchViewModel.suggestedMovies.observe(getViewLifecycleOwner(), response -> {
            List data = response != null ? response.getGlobaldata() : Collections.emptyList();
            suggestedMoviesAdapter.updateItems(data, requireActivity(), settings, requestManager, imageLoader);
        });
    }

    public final void requestSuggestedLayout() {
        if (binding == null) {
            return;
        }
        binding.suggestedList.post(() -> {
            if (binding != null) {
                binding.suggestedList.requestLayout();
                binding.scrollView.requestLayout();
            }
        });
    }

    /**
     * Builds the typing pipeline. For example, "ba", "bat" and "batm" typed within 400 ms emit
     * only "batm"; "  Bat   Man " becomes "Bat Man"; a single character is dropped. switchMap
     * disposes the request for an older query as soon as a newer one arrives. A cache hit skips
     * both the network and saveToHistory.
     */
    public void observeSearchInput() {
        binding.resultsHeader.setVisibility(View.GONE);

        // Replaces any earlier text watcher, so only the newest subject receives text.
        Observable<String> input = observeTextChanges(binding.searchInput);

        disposables.add(input
                .debounce(400, TimeUnit.MILLISECONDS)
                .map(this::normalizeQuery)
                .filter(q -> q.length() >= 2)
                .switchMap(q -> {
                    // A cached list is wrapped in a SearchResponse so that it takes the same route
                    // through handleSearchResult as a network result.
                    List cachedResults = resultCache.get(toCacheKey(q));
                    if (cachedResults != null) {
                        return Observable.just(SearchUiResult.success(q, wrapResults(cachedResults)));
                    }

                    if (settings.loadSettings().getSearchhistory() == 1) {
                        saveToHistory(q);
                    }

                    // subscribeOn moves the request onto the io scheduler. onErrorReturn turns a
                    // failure into a value, so the outer stream does not end when one request
                    // fails.
                    return searchViewModel.search(q, settings.loadSettings().getApiKey())
                            .subscribeOn(Schedulers.io())
                            .map(searchResponse -> SearchUiResult.success(q, searchResponse))
                            .onErrorReturn(error -> SearchUiResult.failure(q, error));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSearchResult,
                        error -> {
                            // Errors that the inner onErrorReturn does not catch end the stream
                            // here.
                            Logger7.logError(error);
                            hideLoading();
                            showEmptyState();
                            binding.clearButton.setVisibility(View.GONE);
                            // The stream ended with the error, so listen to the input again.
                            startSearchObserver();
                        }));
    }

    /**
     * Drops any result whose query no longer matches the normalized input. For example, a result
     * for "bat" that arrives after the user has typed "batm" is ignored. The comparison is
     * case-sensitive, unlike the cache key.
     */
    public final void handleSearchResult(SearchUiResult result) {
        String currentQuery = normalizeQuery(binding.searchInput.getText().toString());
        if (!currentQuery.equals(result.query)) {
            return;
        }

        // Failures are not cached, so searching for the same text again goes back to the network.
        if (result.error != null) {
            Logger7.logError(result.error);
            showEmptyState();
            binding.clearButton.setVisibility(View.VISIBLE);
            return;
        }

        List data = result.response == null
                ? Collections.emptyList()
                : result.response.getSearch();
        if (data == null) {
            data = Collections.emptyList();
        }

        // A copy is cached, and empty results are cached too, so repeating a query that found
        // nothing skips the request.
        resultCache.put(toCacheKey(result.query), new ArrayList<>(data));
        if (!data.isEmpty()) {
            binding.clearButton.setVisibility(View.VISIBLE);
            showResults(data);
        } else {
            showEmptyState();
            binding.clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the suggested and result views until a result or an empty state replaces the loader.
     */
    private void showLoadingState() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.resultsList.setVisibility(View.GONE);
        binding.suggestedList.setVisibility(View.GONE);
        binding.suggestedHeader.setVisibility(View.GONE);
        binding.viewAllButton.setVisibility(View.GONE);
    }

    /**
     * The title reads like "<search results label> - 5". The view-all button needs 3 or more
     * items, the same threshold that showAllResultsDialog checks.
     */
    private void showResults(List data) {
        stateHolder.historyVisible.set(false);
        binding.historyContainer.setVisibility(View.GONE);
        binding.resultsTitle.setText(getString(ResourceIds5.search_results) + " - " + data.size());
        binding.viewAllButton.setVisibility(
                data.size() >= 3 ? View.VISIBLE : View.GONE);

        results = data;

        hideLoading();
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.suggestedList.setVisibility(View.GONE);
        binding.suggestedHeader.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.VISIBLE);

        searchResultAdapter.updateItems(data, requireActivity(), settings, requestManager, imageLoader);
        binding.resultsList.post(() -> {
            if (binding != null) {
                binding.resultsList.requestLayout();
                binding.scrollView.requestLayout();
            }
        });

        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Leaves the clear button alone; each caller sets it.
     */
    public final void showEmptyState() {
        hideLoading();
        binding.resultsList.setVisibility(View.GONE);
        binding.suggestedList.setVisibility(View.GONE);
        binding.suggestedHeader.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.GONE);
        binding.viewAllButton.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the suggested list. loadDataOnce only fetches if no fetch has happened yet.
     */
    public final void showSuggestedState() {
        hideLoading();
        binding.resultsList.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.GONE);
        binding.viewAllButton.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.suggestedList.setVisibility(View.VISIBLE);
        binding.suggestedHeader.setVisibility(View.VISIBLE);
        loadDataOnce();
    }

    public final void setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only downward scrolling, where scrollY grows, hides the history panel; scrolling up
            // leaves it as it is.
            if (scrollY > oldScrollY) {
                binding.historyContainer.setVisibility(View.GONE);
            }
        });
    }

    public final void setupEditorAction() {
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Returning false lets other editor actions get
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = v.getText().toString();
                performSearch(query);
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    private void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token; with nothing focused, it
        // is left as it is.
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (binding.historyContainer.getVisibility() == View.VISIBLE) {
            binding.historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a search at once, without the 400 ms debounce. Unlike the stream, it saves history
     * before checking the cache. The loading state is set first and replaced right away on a cache
     * hit.
     */
    public final void performSearch(String query) {
        String normalizedQuery = normalizeQuery(query);
        if (normalizedQuery.length() < 2) {
            return;
        }

        if (settings.loadSettings().getSearchhistory() == 1) {
            saveToHistory(normalizedQuery);
        }

        showLoadingState();

        List cachedResults = resultCache.get(toCacheKey(normalizedQuery));
        if (cachedResults != null) {
            if (cachedResults.isEmpty()) {
                showEmptyState();
            } else {
                showResults(new ArrayList<>(cachedResults));
            }
            return;
        }

        // Each request is added to disposables, so leaving the view cancels it. The result is
        // shown only if the input still holds this query.
        disposables.add(searchViewModel
                .search(normalizedQuery, settings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResponse -> {
                    String currentQuery = normalizeQuery(binding.searchInput.getText().toString());
                    if (!currentQuery.equals(normalizedQuery)) {
                        return;
                    }

                    // A null list is cached as empty, so the next search for this query shows the
                    // empty state without a request.
                    List data = searchResponse.getSearch();
                    resultCache.put(toCacheKey(normalizedQuery),
                            data == null ? Collections.emptyList() : new ArrayList<>(data));
                    if (data == null) {
                        data = Collections.emptyList();
                    }

                    if (!data.isEmpty()) {
                        showResults(data);
                    } else {
                        showEmptyState();
                    }
                },
                        error -> {
                            Logger7.logError(error);
                            String currentQuery = normalizeQuery(binding.searchInput.getText().toString());
                            if (currentQuery.equals(normalizedQuery)) {
                                showEmptyState();
                                binding.clearButton.setVisibility(View.VISIBLE);
                            }
                        }));
    }

    /**
     * Reloads stored queries before counting them. With no entries the panel stays hidden;
     * otherwise the list is sized first and the panel is then animated in.
     */
    public final void showSearchHistory() {
        if (searchSuggestionAdapter == null) {
            binding.historyContainer.setVisibility(View.GONE);
            return;
        }

        searchSuggestionAdapter.reloadHistory();

        if (searchSuggestionAdapter.getItemCount() == 0) {
            binding.historyContainer.setVisibility(View.GONE);
            stateHolder.historyVisible.set(false);
        } else {
            stateHolder.historyVisible.set(true);
            updateSuggestionsHeight();
            ViewTransitions.show(binding.historyContainer);
        }
    }

    public final void hideSuggestions() {
        stateHolder.historyVisible.set(false);
        ViewTransitions.hide(binding.historyContainer);
    }

    /**
     * With the setting at 0 no adapter is created, which turns every history method into a no-op.
     * Any other value sets the panel up.
     */
    public final void setupSearchSuggestions() {
        if (settings.loadSettings().getSearchhistory() == 0) {
            return;
        }

        binding.historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.historyList.setHasFixedSize(true);
        binding.historyList.setItemViewCacheSize(8);

        searchSuggestionAdapter = new AdapterSuggestionSearch(requireActivity());
        binding.historyList.setAdapter(searchSuggestionAdapter);

        stateHolder.historyVisible
                .set(searchSuggestionAdapter.getItemCount() > 0);

        // Setting the text also runs the text watcher, so the debounced stream gets the same query
        // while performSearch searches at once.
        searchSuggestionAdapter.setOnItemClickListener((view, query, position) -> {
            binding.searchInput.setText(query);
            binding.searchInput.setSelection(binding.searchInput.getText().length());
            ViewTransitions.hide(binding.historyContainer);
            hideKeyboard();
            performSearch(query);
        });
    }

    /**
     * Searches start at 2 characters, but only queries of 3 or more are stored, so "ab" is
     * searched and not saved. The write runs on AppExecutors.executor, away from the calling
     * thread.
     */
    public final void saveToHistory(String query) {
        if (query.length() >= 3) {
            AppExecutors.executor.execute(() -> {
                if (searchSuggestionAdapter != null) {
                    searchSuggestionAdapter.saveQuery(query);
                }
            });
        }
    }

    public final void setupPlaceholder() {
    }

    public final void setupViewAllButton() {
        binding.viewAllButton.setVisibility(View.GONE);
        binding.viewAllButton.setOnClickListener(v -> showAllResultsDialog());
    }

    /**
     * Needs at least 3 results, matching when the view-all button is shown. The dialog gets its
     * own adapter and copies the title, so the count appears in it as well.
     */
    public final void showAllResultsDialog() {
        if (results == null || results.size() < 3) {
            return;
        }

        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_all_results);
        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        RecyclerView recyclerView = dialog.findViewById(
                ViewIds5.recycler_view);
        TextView title = dialog.findViewById(
                ViewIds5.title);
        View separator = dialog.findViewById(
                ViewIds5.separator);

        if (separator != null) {
            separator.setVisibility(View.GONE);
        }

        title.setText(binding.resultsTitle.getText());

        SearchAdapter dialogAdapter = new SearchAdapter();
        // Tablets get a column count from MediaUtils.getColumnCount with 150 as its second
        // argument; other devices always get 2 columns.
        int spanCount = MediaUtils.isTablet(requireContext())
                ? MediaUtils.getColumnCount(requireContext(), 150)
                : 2;

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));

        recyclerView.addItemDecoration(new GridSpacingDecoration(
                spanCount,
                MediaUtils.dpToPx(requireContext(), 8),
                true));

        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.updateItems(results, requireActivity(), settings, requestManager, imageLoader);

        dialog.findViewById(ViewIds5.close_button)
                .setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // Once the dialog is shown, its window is resized to fill the screen and anchored to the
        // bottom.
        Window dialogWindow2 = dialog.getWindow();
        if (dialogWindow2 != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogWindow2.getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow2.setAttributes(layoutParams);
            MediaUtils.styleDialog(dialog, requireContext());
        }
    }

    public final void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the view is gone. Otherwise it rebuilds the pipeline, which also installs
     * a fresh text watcher and subject.
     */
    public final void startSearchObserver() {
        if (binding == null) {
            return;
        }
        observeSearchInput();
    }

    /**
     * Trims the text and collapses any run of whitespace, including tabs and newlines, into one
     * space. For example, "  star \t wars " becomes "star wars"; null becomes "".
     */
    public final String normalizeQuery(String query) {
        if (query == null) {
            return "";
        }
        return query.trim().replaceAll("\\s+", " ");
    }

    public final String toCacheKey(String query) {
        // Locale.ROOT keeps lowercasing independent of the device language, so "Star Wars" always
        // maps to "star wars".
        return normalizeQuery(query).toLowerCase(Locale.ROOT);
    }

    public final SearchResponse wrapResults(List results) {
        SearchResponse response = new SearchResponse();
        response.setSearch(results);
        return response;
    }

    /**
     * The flag is set before the fetch, so a repeated call returns even if the first fetch has not
     * finished.
     */
    public final void loadDataOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        searchViewModel.fetchSuggested();
    }

    /**
     * Creates a new subject on each call and removes the previous watcher, so text reaches only
     * the newest subject.
     */
    public Observable<String> observeTextChanges(EditText editText) {
        PublishSubject<String> subject = PublishSubject.create();

        if (searchTextWatcher != null) {
            editText.removeTextChangedListener(searchTextWatcher);
        }

        searchTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so the clear button stays hidden.
                int length = s.toString().trim().length();
                if (length == 0) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is handled by its normalized length. Empty text shows the suggested
                // state; 2 or more characters show the loader and emit the text, as with "ab"; a
                // single character, such as "a", hides every list.
                String newText = normalizeQuery(s.toString());

                // When the text becomes empty after a search, the shown results are cleared and
                // the inline list is emptied before switching to the suggested state.
                if (newText.isEmpty() && results != null) {
                    results.clear();
                    searchResultAdapter.updateItems(Collections.emptyList(), requireActivity(), settings,
                            requestManager,
                            imageLoader);
                    showSuggestedState();
                    binding.resultsHeader.setVisibility(View.GONE);
                    binding.clearButton.setVisibility(View.GONE);
                }

                if (newText.isEmpty()) {
                    showSuggestedState();
                } else if (newText.length() >= 2) {
                    showLoadingState();
                    subject.onNext(newText);
                } else {
                    hideLoading();
                    searchResultAdapter.updateItems(Collections.emptyList(), requireActivity(), settings,
                            requestManager,
                            imageLoader);
                    binding.resultsList.setVisibility(View.GONE);
                    binding.resultsHeader.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.GONE);
                    binding.suggestedList.setVisibility(View.GONE);
                    binding.suggestedHeader.setVisibility(View.GONE);
                }
            }
        };

        editText.addTextChangedListener(searchTextWatcher);
        return subject;
    }

    public final void updateSuggestionsHeight() {
        if (binding == null || searchSuggestionAdapter == null) {
            return;
        }

        ViewGroup.LayoutParams params = binding.historyList.getLayoutParams();
        // At most four rows are shown, at least one.
        int visibleItems = Math.min(searchSuggestionAdapter.getItemCount(), 4);
        int itemHeightDp = 54;
        int calculatedHeight = MediaUtils.dpToPx(requireContext(),
                Math.max(visibleItems, 1) * itemHeightDp);

        params.height = calculatedHeight;
        binding.historyList.setLayoutParams(params);
    }
}
