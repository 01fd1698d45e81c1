/*
 * Shows the streaming screen in one of two modes: a list of per-genre rows when no genre is
 * chosen, or a paged grid for one genre. onCreateView builds the adapters, the playback launcher
 * and the view model, registers observers and requests genres. When genres arrive,
 * showSelectedContent picks the mode from selectedGenreId, where 0 means all genres. All-genres
 * mode fetches each genre's media directly through the API service with RxJava. Single-genre mode
 * sets the view model's query and waits for its paged result. Both modes share compositeDisposable
 * and clear it on every switch, so only the latest load can update the views.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.di.Injectable;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.player.cast.CastManager;
import com.seldetia.ui.search.DiscoverFragment;
import com.seldetia.ui.viewmodels.StreamingGenresViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.AppConfig;
import androidx.databinding.DataBindingUtil;
import unnamed.ColorIds;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.GeneratedBindingBase;
import io.reactivex.rxjava3.core.Observable;
import unnamed.IconIds;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.StringIds;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserSessionStore;
import unnamed.ViewIds;

public class StreamingFragment extends Fragment implements Injectable {

    /**
     * These public fields are filled by StreamingFragment_MembersInjector and must be set before
     * onCreateView runs, because that method reads them to build the view model, ads setup and
     * playback launcher.
     */
    public AppConfig appConfig;
    public UserSessionStore playbackHelper;
    public RewardedAdsManager castHelper;
    public SharedPreferences sharedPreferences;
    public SettingsStore userManager;
    public AdManager downloadManager;
    public ViewModelProvider.Factory viewModelFactory;
    public GeneratedBindingBase binding;
    public ApiService genresRepository;
    public StreamingGenresViewModel genresViewModel;
    public StreamingGenresAdapter genresAdapter;
    /**
     * Holds only the current content load; each load clears it first, so a slow earlier response
     * cannot overwrite newer content.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Handed to the playback launcher and kept apart from compositeDisposable, so switching genres
     * does not cancel playback work.
     */
    public final CompositeDisposable playbackDisposables = new CompositeDisposable();
    public StreamingPlaybackLauncher playbackLauncher;
    public StreamingCategoryRowsAdapter categoryRowsAdapter;
    /**
     * Raw list of Genre objects from the view model. An empty list means genres are not loaded
     * yet, and refresh and the selector reload them in that case.
     */
    public final List genres = new ArrayList<>();
    /**
     * 0 selects all-genres mode; any other value is the id of the genre shown in the paged grid.
     */
    public int selectedGenreId = 0;

    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        MediaUtils.setupToolbar(activity, binding.toolbarLayout.toolbar, binding.appBar);
        MediaUtils.applyStyle(requireContext(), binding.toolbarLayout.logoImage);
        binding.toolbarLayout.toolbarSecondaryAction.setVisibility(View.GONE);
        binding.toolbarLayout.toolbarExtraAction.setVisibility(View.GONE);
        binding.toolbarLayout.searchButton.setOnClickListener(v -> openDiscover());
        CastManager.getInstance().attach(activity);
    }

    private void openDiscover() {
        BottomNavigationView bottomNavigation = requireActivity()
                .findViewById(ViewIds.bottom_navigation);
        // The bottom navigation is synced only when it and its discover item exist. The fragment
        // swap below still happens, and it requires the host context to be a BaseActivity.
        if (bottomNavigation != null && bottomNavigation.getMenu().findItem(ViewIds.navigation_discover) != null) {
            bottomNavigation.getMenu().findItem(ViewIds.navigation_discover).setChecked(true);
            bottomNavigation.setSelectedItemId(ViewIds.navigation_discover);
        }
        ((BaseActivity) requireContext()).changeFragment(
                new DiscoverFragment(),
                DiscoverFragment.class.getSimpleName()
        );
    }

    private void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Alpha is reset together with visibility, so the bar is fully opaque whenever it shows.
        binding.progressBar.setAlpha(loading ? 1f : 0f);
    }

    private void showContent() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Prefers globaldata over genres. When both are null it returns an empty list, and
     * loadCategoryRows then filters that row out.
     */
    public final List extractGenres(GenresData genresData) {
        if (genresData.getGlobaldata() != null) {
            return genresData.getGlobaldata();
        }

        if (genresData.getGenres() != null) {
            return genresData.getGenres();
        }

        return Collections.emptyList();
    }

    public final void loadCategoryRows() {
        // Cancels any earlier row or grid load still in flight before starting this one.
        compositeDisposable.clear();
        setLoading(true);
        binding.errorLayout.setVisibility(View.GONE);
        // Switches the recycler back to a linear list of rows and blanks it, so rows from a
        // previous load are not shown while this one runs.
        binding.recyclerView.setAdapter(categoryRowsAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        categoryRowsAdapter.submitRows(Collections.emptyList());

        // The API key is read once per load and shared by every genre request.
        String apiKey = userManager.loadSettings().getApiKey();

        // concatMapEager subscribes to every genre request at once on the io scheduler but emits
        // rows in genre order. For genres A, B, C, if C answers first it is held until A and B
        // emit. Rows with no media are dropped, and toList waits for all requests. A single failed
        // request sends the whole load to the error handler, so no rows are shown.
        compositeDisposable.add(
                Observable.fromIterable((List<Genre>) genres)
                        .concatMapEager(genre -> ((Observable<GenresData>) genresRepository.getStreamById(genre.getId(), apiKey))
                                .subscribeOn(Schedulers.io())
                                .map(response -> new StreamingCategoryRowsAdapter.StreamingCategoryRow(
                                        genre,
                                        extractGenres(response)
                                )))
                        .filter(row -> !row.media.isEmpty())
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rows -> {
                                    // Every genre came back empty, so an error is shown instead of
                                    // a blank list.
                                    if (rows.isEmpty()) {
                                        showError(getString(StringIds.error_message));
                                    } else {
                                        categoryRowsAdapter.submitRows(rows);
                                        showContent();
                                    }
                                    setLoading(false);
                                },
                                error -> {
                                    showError(getString(StringIds.error_message));
                                    setLoading(false);
                                }
                        )
        );
    }

    public final void showGenreMedia(Genre genre) {
        compositeDisposable.clear();
        setLoading(true);
        binding.errorLayout.setVisibility(View.GONE);

        // On a tablet the number of columns comes from the screen width divided by 190dp. For
        // example, 1600px wide at density 2 gives 1600 / 380 = 4 columns. Math.max keeps at least
        // one column on a narrow screen; phones always get 2.
        int spanCount = MediaUtils.isTablet(requireActivity())
                ? Math.max(1, getResources().getDisplayMetrics().widthPixels / MediaUtils.dpToPx(requireActivity(), 190))
                : 2;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.recyclerView.setAdapter(genresAdapter);
        binding.genreTitle.setText(genre.getName());
        // Setting the query makes the view model load the genre. The result arrives through
        // observeStreamState, which hides the spinner.
        genresViewModel.queryData.setValue(
                String.valueOf(genre.getId())
        );
    }

    public final void observeGenres() {
        // Each emission replaces the whole genre list. It is not merged with the old one.
        genresViewModel.genresData.observe(getViewLifecycleOwner(), data -> {
            genres.clear();
            if (data.getGenres() != null) {
                genres.addAll(data.getGenres());
            }

            // With no genres the selector stays hidden and only the error shows.
            if (genres.isEmpty()) {
                showError(getString(StringIds.error_message));
                return;
            }

            binding.genresPlaceholder.setVisibility(View.GONE);
            binding.genreSelector.setVisibility(View.VISIBLE);
            // Reapplies the current selection, so a refresh keeps the same genre rather than
            // returning to all genres.
            showSelectedContent();
        });
    }

    public final void observeStreamState() {
        genresViewModel.genresByName().observe(getViewLifecycleOwner(), result -> {
            // Paged results are ignored in all-genres mode, so a late emission cannot replace the
            // category rows.
            if (selectedGenreId == 0) {
                return;
            }
            genresAdapter.submitPagedList(result);
            showContent();
            setLoading(false);
        });
    }

    /**
     * Called from the selector dialog and from category row headers. The dialog's all-genres entry
     * carries id 0, which switches back to rows.
     */
    public final void onGenreSelected(Genre genre) {
        selectedGenreId = genre.getId();
        binding.genreTitle.setText(genre.getName());

        if (selectedGenreId == 0) {
            loadCategoryRows();
            return;
        }

        showGenreMedia(genre);
    }

    public final void onMediaClick(Media media, View itemView) {
        // playbackLauncher is null after onDestroyView, so clicks that arrive then are ignored.
        StreamingPlaybackLauncher launcher = playbackLauncher;
        if (launcher != null) {
            launcher.launch(media, itemView);
        }
    }

    public final void showSelectedContent() {
        if (selectedGenreId == 0) {
            binding.genreTitle.setText(StringIds.all_genres);
            loadCategoryRows();
            return;
        }

        // If the selected id is no longer in the reloaded list, the code falls through to the
        // all-genres fallback below.
        for (Genre genre : (List<Genre>) genres) {
            if (genre.getId() == selectedGenreId) {
                showGenreMedia(genre);
                return;
            }
        }

        selectedGenreId = 0;
        binding.genreTitle.setText(StringIds.all_genres);
        loadCategoryRows();
    }

    public final void showGenreSelector() {
        // Tapping the selector before genres have loaded starts a load instead of opening an empty
        // dialog.
        if (genres.isEmpty()) {
            genresViewModel.loadGenres();
            return;
        }

        StreamingGenreSelectorDialog.showGenreDialog(
                requireActivity(),
                genres,
                selectedGenreId,
                this::onGenreSelected
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding is inflated first because setupToolbar and every later step read its views.
        binding = (GeneratedBindingBase) DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_streaming,
                container,
                false
        );

        setupToolbar();

        // The view model is built with the injected factory and must exist before the observers
        // below attach to it.
        genresViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        castHelper.initializeAds(requireActivity(), userManager);
        playbackLauncher = new StreamingPlaybackLauncher(
                requireActivity(),
                genresRepository,
                userManager,
                playbackHelper,
                downloadManager,
                sharedPreferences,
                castHelper,
                playbackDisposables
        );

        genresAdapter = new StreamingGenresAdapter(
                requireContext(),
                this::onMediaClick
        );
        categoryRowsAdapter = new StreamingCategoryRowsAdapter(
                requireContext(),
                this::onGenreSelected,
                this::onMediaClick
        );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.genreTitle.setText(StringIds.all_genres);

        // The observers are registered before loadGenres, so the first genres result is not
        // missed.
        observeGenres();
        observeStreamState();

        genresViewModel.loadGenres();

        if (MediaUtils.isRtl(Locale.getDefault())) {
            binding.genreSelector.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.genreSelector.setBackgroundResource(IconIds.genre_selector_background_rtl);
        }

        binding.genreSelector.setOnClickListener(v -> showGenreSelector());

        // Content stays hidden behind the spinner until the first rows, grid or error appear.
        setLoading(true);
        binding.contentContainer.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the launcher and clears both disposable sets, so no callback touches the
        // binding after the view is gone.
        StreamingPlaybackLauncher launcher = playbackLauncher;
        if (launcher != null) {
            launcher.release();
            playbackLauncher = null;
        }
        compositeDisposable.clear();
        playbackDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every menu item while this fragment is shown.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // Refresh reloads genres when none are held; otherwise it reloads the current selection.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            setLoading(true);
            if (genres.isEmpty()) {
                genresViewModel.loadGenres();
            } else {
                showSelectedContent();
            }

            // The swipe indicator is hidden after a fixed 1.2 s whether or not loading has
            // finished; progressBar still tracks the real load.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> binding.swipeRefresh.setRefreshing(false),
                    1200L
            );
        });

        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireActivity(), ColorIds.refresh_color_primary),
                ContextCompat.getColor(requireActivity(), ColorIds.refresh_color_secondary),
                ContextCompat.getColor(requireActivity(), ColorIds.refresh_color_tertiary)
        );
    }

    /**
     * Makes the container visible because it starts hidden, while hiding the list and empty view.
     */
    public final void showError(String message) {
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
        binding.emptyView.setVisibility(View.GONE);
        setLoading(false);
    }

}
