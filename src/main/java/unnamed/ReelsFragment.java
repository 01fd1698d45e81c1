/*
 * Shows reels as a vertical ViewPager2 feed. onCreateView sets up the view model, ad manager,
 * adapter, swipe refresh and LiveData observers, then asks for page 1. showReels sets dataLoaded,
 * and isPlaybackReady checks that flag. Playback always starts through schedulePlayback, which
 * keeps at most one pending runnable on the main-thread handler. Lifecycle callbacks, settled
 * scrolls and finished ads all go through it. Each page selection counts toward the scroll
 * interstitial, and navigation actions are wrapped in runWithInterstitial so an ad can show first.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seldetia.data.model.comments.CommentTargetType;
import com.seldetia.data.model.reel.Reel;
import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.ReelsViewModel;

import java.util.Locale;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 *     Fragment of the Reels view with:
 *  <ul>
 *      <li>List of Reels</li>
 *      <li>Playback of the Reels in vertical using a ViewPager2</li>
 *      <li>Play/pause reels based on their visibility (scroll)</li>
 *  </ul>
 */
public class ReelsFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Consulted through getSettings() for the ad and comment flags and the reels ad frequency.
     */
    @Inject
    public AppDataStore dataStore;

    @Inject
    public SettingsStore settings;

    /**
     * Supplies the session whose access token decides whether likes and comments are allowed; it
     * is also passed to the adapter.
     */
    @Inject
    public AdManager authManager;

    @Inject
    public UserSessionStore imageLoader;

    @Inject
    public ApiService apiService;

    @Inject
    public SharedPreferences preferences;

    public FragmentReelsBinding binding;
    public ReelsViewModel viewModel;
    public ReelFeedAdapter reelsAdapter;
    public InterstitialAdsManager interstitialAd;


    /**
     * Becomes true when showReels handles a list, and goes back to false on refresh or on entering
     * the loading state. Playback never starts while it is false.
     */
    public boolean dataLoaded = false;
    /**
     * Mirrors the view model's loading LiveData so that page prefetch is not requested twice.
     */
    public boolean isLoading = false;
    /**
     * Counts page selections since the last refresh; maybeShowAd fires when it reaches a multiple
     * of the ad frequency.
     */
    public int swipeCount = 0;
    /**
     * Last page the pager selected; showReels clamps it to the list bounds before using it.
     */
    public int currentPosition = 0;
    /**
     * Time the last scroll interstitial was shown. It starts at 0, so the first ad is never
     * blocked by the cooldown.
     */
    public long lastAdTime = 0;
    /**
     * Time the pager last settled or reels first appeared; an ad needs 3 s to pass since this
     * moment.
     */
    public long lastScrollTime = 0;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single queued playback runnable, or null; removePendingPlayback cancels it.
     */
    public Runnable pendingPlayback;

    public ReelsFragment() {
    }


    /**
     * Sends the like toggle of a reel to the server and updates the list with the result.
     */
    public final void likeReelRemote( int reelId, boolean liked, int position ) {
        // Logged-in users only. The request runs on the io scheduler and its result is delivered
        // on the main thread, so adapter and view model updates happen on the UI thread.
        if (hasAccessToken()) {
            ((Observable<ApiResult>) apiService.toggleReelLike(reelId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull ApiResult response) {
                            handleResponse(response);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Toast.makeText(ReelsFragment.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }

                        private void handleResponse(ApiResult likeResponse) {

                            // The server's liked flag and count replace the local ones, both in
                            // the adapter row at position and in the view model. A null body
                            // leaves both unchanged.
                            if (reelsAdapter != null && likeResponse.getBody() != null) {
                                boolean likedResponse = ((ReelActionResponse) likeResponse.getBody()).isLiked();
                                int likesCount = ((ReelActionResponse) likeResponse.getBody()).getLikesCount();
                                reelsAdapter.updateLikes(position, likedResponse, likesCount);
                                viewModel.updateLike(reelId, likedResponse, likesCount);
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "Please log in to like reels", Toast.LENGTH_SHORT).show();
        }
    }
    void updateCommentCount(int reelId, int commentsCount, boolean increment) {
        // Passes the three arguments unchanged to the view model's likeReel; both adapter
        // listeners route onProgress here.
        viewModel.likeReel(reelId, commentsCount, increment);
    }

    // ================ UI COMPONENT METHODS ================
    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        // Stops the loading animation through MediaUtils before hiding the view.
        MediaUtils.stopLoading(binding.loadingView);
        binding.loadingView.setVisibility(View.GONE);
    }

    public final void showReels() {
        // Keeps the old flag so that repositioning and autoplay happen only on the first list
        // after a (re)load. Later pages from loadMore leave the pager where the user is.
        boolean wasDataLoaded = dataLoaded;
        dataLoaded = true;

        hideLoading();
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);

        if (reelsAdapter != null && reelsAdapter.getItemCount() != 0) {
            // Clamps a stale position into range: with 5 items, a currentPosition of 7 becomes 4.
            int target = Math.max(0, Math.min(currentPosition, reelsAdapter.getItemCount() - 1));
            currentPosition = target;

            if (!wasDataLoaded) {
                // Jumps without animation so no scroll callbacks fire while the list first
                // appears.
                binding.viewPager.setCurrentItem(currentPosition, false);
                reelsAdapter.setPlayingPosition(currentPosition);

                if (isPlaybackReady()) {
                    schedulePlayback(0);
                    // Starts the ad timing from when reels appear, not from an earlier scroll.
                    lastScrollTime = System.currentTimeMillis();
                }
            }
        }
    }





    public final void showEmptyState() {
        // The error layout is left as it is here.
        hideLoading();
        binding.viewPager.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setText("No reels available at the moment");
    }

    public final void refreshReels() {
        if (reelsAdapter != null) {
            reelsAdapter.pauseAll();
        }

        // Clears the swipe counter and position so the reloaded feed starts at the top with a
        // fresh ad count.
        swipeCount = 0;
        currentPosition = 0;
        dataLoaded = false;

        // The centre loader is shown only when the pull-to-refresh spinner is not already running,
        // so two spinners never show together.
        if (binding.swipeRefresh != null && !binding.swipeRefresh.isRefreshing()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        binding.emptyLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);

        viewModel.loadReels(1);
        Toast.makeText(getContext(), "Refreshing reels...", Toast.LENGTH_SHORT).show();
    }

    public final void pausePlayback() {
        // Cancels the queued runnable first so a delayed start cannot resume audio after a pause.
        removePendingPlayback();
        if (reelsAdapter != null) {
            reelsAdapter.pauseAll();
        }
    }

    public final void playCurrentReel() {
        if (isPlaybackReady()) {
            reelsAdapter.playPosition(currentPosition);
        }
    }

    public final void prepareLoadingState() {
        showLoading();
        binding.viewPager.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        dataLoaded = false;
        lastScrollTime = System.currentTimeMillis();
    }

    /**
     * Skipped while a load is running or before the adapter exists.
     */
    private void loadMoreIfNeeded() {
        if (!isLoading && reelsAdapter != null) {
            viewModel.loadMore();
        }
    }

    public final void openMediaType(int mediaId, String type) {
        // Invalid items are rejected before the ad step, so they never trigger an interstitial.
        if (mediaId <= 0 || type == null || type.trim().isEmpty()) {
            Toast.makeText(getContext(), "Media is not available", Toast.LENGTH_SHORT).show();
            return;
        }

        runWithInterstitial(() -> {
            // Lower-casing with Locale.US makes matching independent of case and of the device
            // locale: "Movie" and "MOVIE" both reach the "movie" branch.
            switch (type.toLowerCase(Locale.US)) {
                case "movie":
                    MediaUtils.openMovieDetails(getContext(), mediaId);
                    break;
                case "serie":
                    MediaUtils.openSeriesDetails(getContext(), mediaId);
                    break;
                case "streaming":
                    MediaUtils.openStreamingDetails(getContext(), mediaId);
                    break;
                case "anime":
                    MediaUtils.openAnimeDetails(getContext(), mediaId);
                    break;
                default:
                    Toast.makeText(getContext(), "Unknown media type", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void shareReelLink(int reelId, String shareLink) {
        // Hands MediaUtils the raw link and a message prefixed with "Check out this reel: ".
        MediaUtils.shareText(getContext(), shareLink, "Check out this reel: " + shareLink);
    }

    public final void recordReelView(int reelId) {
        // Called from onPageSelected, so every page change, including programmatic ones, counts as
        // a view.
        swipeCount++;
        maybeShowAd();
    }

    public final boolean isInterstitialEnabled() {
        // Ads need loaded settings, no ad-free status and enablePlayerInter equal to 1; if any is
        // missing the answer is false.
        return settings != null
                && settings.getSettings() != null
                && !settings.isAdFree()
                && settings.getSettings().getEnablePlayerInter() == 1;
    }

    // Shows an interstitial every few swipes, with a cooldown between ads
    public final void maybeShowAd() {
        if (isInterstitialEnabled()) {
            long now = System.currentTimeMillis();
            // With no recorded settle time, the elapsed time is 0, so no ad can pass the 3 s
            // check.
            long timeSinceLastScroll = lastScrollTime > 0 ? now - lastScrollTime : 0;
            int currentAdFrequency = getAdFrequency();
            // With a frequency of 5, the 5th, 10th, 15th and later selections qualify, and only if
            // at least 3000 ms passed since the previous settle.
            if (swipeCount % currentAdFrequency == 0 && timeSinceLastScroll >= 3000) {
                // lastAdTime is set only when a scroll ad is actually shown, so a failed ad starts
                // no cooldown.
                if (now - lastAdTime > 60000) {  // 1 minute cooldown
                    if (getActivity() != null) {
                        showInterstitialAd();
                    }
                }
            }
        }
    }

    /**
     * Runs action at once when ads are off or no manager or activity is available. Otherwise the
     * action waits until the ad is dismissed or fails. These ads do not update lastAdTime, so they
     * do not start the scroll ad cooldown.
     */
    public final void runWithInterstitial(Runnable action) {
        if (!isInterstitialEnabled()) {
            if (action != null) {
                action.run();
            }
            return;
        }

        if (interstitialAd == null || getActivity() == null) {
            if (action != null) {
                action.run();
            }
            return;
        }


        if (reelsAdapter != null) {
            // Pauses the reels so a video does not keep playing under the ad.
            reelsAdapter.pauseAll();
        }

        interstitialAd.showAd(getActivity(), settings, new InterstitialAdsManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
                AppLogger.tag("ReelsAd").debug("Navigation interstitial ad loaded");
            }

            @Override
            public void onAdShown() {
                Log.d("ReelsAd", "Navigation interstitial ad shown");
            }

            @Override
            public void onAdClicked() {
                Log.d("ReelsAd", "Navigation interstitial ad clicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d("ReelsAd", "Navigation interstitial ad dismissed");
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onAdFailed(String error) {
                AppLogger.tag("ReelsAd").debug("Navigation interstitial ad failed: %s", error);
                if (action != null) {
                    action.run();
                } else {
                    // With no action to run, a failed ad resumes the feed instead.
                    schedulePlayback(0);
                }
            }
        });
    }
    public final void showInterstitialAd() {
        // When ads are off, playback resumes right away, because callers may have paused it.
        if (!isInterstitialEnabled()) {
            schedulePlayback(0);
            return;
        }

        if (interstitialAd == null || getActivity() == null) {
            return;
        }


        if (reelsAdapter != null) {
            reelsAdapter.pauseAll();
        }

        interstitialAd.showAd(getActivity(), settings, new InterstitialAdsManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
                AppLogger.tag("ReelsAd").debug("Interstitial ad loaded for scrolling");
            }

            @Override
            public void onAdShown() {
                AppLogger.tag("ReelsAd").debug("Interstitial ad shown");
                // Stamps the cooldown only once the ad is visible.
                lastAdTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked() {
                AppLogger.tag("ReelsAd").debug("Interstitial ad clicked");
            }

            @Override
            public void onAdDismissed() {
                AppLogger.tag("ReelsAd").debug("Interstitial ad dismissed");

                // Waits 200 ms after dismissal before resuming the reel.
                schedulePlayback(200);
            }

            @Override
            public void onAdFailed(String error) {
                AppLogger.tag("ReelsAd").debug("Interstitial ad failed: %s", error);
                schedulePlayback(0);
            }
        });
    }

    // Get the frequency of ads to show based on the settings
    public final int getAdFrequency() {
        // Default is 5 unless the settings give a positive reelsAdFrequency
        try {
            if (settings != null && settings.getSettings() != null) {
                // The value arrives as a string. A non-numeric or null value throws and falls back
                // to 5, as do 0 and negatives; this keeps the modulo in maybeShowAd from dividing
                // by zero. "3" gives 3, "0" gives 5.
                int frequency = Integer.parseInt(settings.getSettings().getReelsAdFrequency());
                return frequency > 0 ? frequency : 5;
            }
        } catch (Exception e) {
            Log.e("ReelsAd", "Error getting ad frequency from settings: " + e.getMessage());
        }
        return 5;
    }

    public final void removePendingPlayback() {
        if (pendingPlayback != null) {
            handler.removeCallbacks(pendingPlayback);
            pendingPlayback = null;
        }
    }

    private void releaseResources() {
        // Frees resources in order: first the queued playback, then the page callback and the
        // adapter while binding still exists, then the ad manager, and binding last. Reversing the
        // order would make the earlier steps skip their view work.
        removePendingPlayback();
        if (binding != null && pageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
        if (reelsAdapter != null) {
            // Releases the adapter's players before detaching it from the pager.
            reelsAdapter.releaseAll();
            if (binding != null) {
                binding.viewPager.setAdapter(null);
            }
            reelsAdapter = null;
        }
        if (binding != null && binding.swipeRefresh != null) {
            binding.swipeRefresh.setOnRefreshListener(null);
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (binding != null) {
            binding = null;
        }
    }

    // ================ INITIALIZATION METHODS ================
    public final void initViewModel() {
        // Scoped to this fragment, so the same view model survives view recreation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ReelsViewModel.class);
    }

    public final void initAdManager() {
        // Created before the adapter in onCreateView, because both adapter constructors receive
        // interstitialAd.
        interstitialAd = new InterstitialAdsManager();
        if (getActivity() != null) {
            interstitialAd.initializeAds(getActivity(), settings);
        }
    }

    public final void setupData() {
        // Loads page 1, then registers observers tied to the view lifecycle. They receive the
        // latest values once that lifecycle is active.
        viewModel.loadReels(1);
        observeReels();
        observeLoadingState();
    }

    public final void observeLoadingState() {
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading == null) {
                return;
            }

            isLoading = loading;
            if (loading) {
                // The full-screen loader appears only for an empty feed and when no
                // pull-to-refresh spinner is showing, so paging loads never cover the reels.
                if (reelsAdapter == null || reelsAdapter.getItemCount() == 0) {
                    if (binding.swipeRefresh == null || !binding.swipeRefresh.isRefreshing()) {
                        showLoading();
                    }
                }
                return;
            }

            // Stops the refresh spinner when any load finishes, including one that returned
            // nothing.
            if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public final void observeReels() {
        viewModel.getReels().observe(getViewLifecycleOwner(), reels -> {
            if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }

            if (reels != null && !reels.isEmpty()) {
                // Data is submitted only once the adapter exists, and the adapter may be built
                // later, after the navigation bar is laid out. A null or empty list always
                // switches to the empty state.
                if (reelsAdapter != null) {
                    reelsAdapter.submitList(reels);
                    showReels();
                }
            } else {
                showEmptyState();
            }
        });
    }

    public final void setupPageChangeListener() {
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Only a settled page plays. Dragging cancels any queued start and pauses
                // everything, and settling schedules playback and stamps the time used by the ad
                // check.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    schedulePlayback(0);
                    lastScrollTime = System.currentTimeMillis();
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    removePendingPlayback();
                    if (reelsAdapter != null) {
                        reelsAdapter.pauseAll();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;

                recordReelView(position);

                // Prefetches when within the last three items: with 10 items, selecting position
                // 7, 8 or 9 asks for more.
                if (reelsAdapter != null && position >= reelsAdapter.getItemCount() - 3 && !isLoading) {
                    loadMoreIfNeeded();
                }
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


    public final void setupSwipeRefresh() {
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.setColorSchemeResources(
                    ColorIds.refreshColorStart,
                    ColorIds.refreshColorMiddle,
                    ColorIds.refreshColorEnd
            );
            binding.swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
            // Pull to refresh follows the same reset path as the retry and reload buttons.
            binding.swipeRefresh.setOnRefreshListener(this::refreshReels);
        }
    }

    public final void setupRecyclerView() {
        binding.viewPager.setAdapter(reelsAdapter);

        // ViewPager2's first child is its internal RecyclerView. Here it is given a fixed size, no
        // item animation and a cache of 2 views.
        RecyclerView rv = (RecyclerView) binding.viewPager.getChildAt(0);
        if (rv != null) {
            reelsAdapter.setRecyclerView(rv);
            rv.setHasFixedSize(true);
            rv.setItemAnimator(null);
            rv.setItemViewCacheSize(2);

        }
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one page on each side prepared beside the visible one.
        binding.viewPager.setOffscreenPageLimit(1);

        setupPageChangeListener();

        // Posted so it runs after the first layout pass, when the pager's children exist.
        binding.viewPager.post(() -> {
            if (reelsAdapter != null && reelsAdapter.getItemCount() > 0 && currentPosition == 0) {
                reelsAdapter.onPageHidden(0);
            }
        });
    }

    private boolean hasAccessToken() {
        // A blank or whitespace-only token counts as logged out.
        return authManager != null
                && authManager.getSession() != null
                && authManager.getSession().getAccessToken() != null
                && !authManager.getSession().getAccessToken().trim().isEmpty();
    }

    public final void openCommentsFor(Reel reel, int position) {
        // Comments open only when the settings say enableComments is 1.
        if (settings.getSettings() == null || settings.getSettings().getEnableComments() != 1) {
            return;
        }

        if (!hasAccessToken()) {
            // The login prompt needs a ConstraintLayout root to attach to; otherwise a toast is
            // shown instead.
            if (getActivity() != null && binding != null && binding.getRoot() instanceof ConstraintLayout) {
                MediaUtils.showLoginPrompt(getActivity(), (ConstraintLayout) binding.getRoot());
            } else {
                Toast.makeText(getContext(), StringIds.loginRequired, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        new CommentsDialogController(requireContext(), imageLoader, apiService, settings, CommentTargetType.REEL, String.valueOf(reel.getId()))
                .setCountListener(count -> {
                    // A new comment count from the dialog updates both the view model's cached
                    // reel and the visible row at position.
                    viewModel.updateCommentsCount(reel.getId(), count);

                    if (reelsAdapter != null) {
                        reelsAdapter.updateCommentsCount(position, count);
                    }
                })
                .show();
    }

    public final void showEpisodeList(int reelId) {
        Toast.makeText(getContext(), "Episodes for reel " + reelId, Toast.LENGTH_SHORT).show();
    }

    public final void setupClickListeners() {
        if (binding.retryButton != null) {
            binding.retryButton.setOnClickListener(v -> refreshReels());
        }

        if (binding.reloadButton != null) {
            binding.reloadButton.setOnClickListener(v -> refreshReels());
        }
    }

    public final void setupNavigationHeight() {
        // When a navigation view exists, the adapter waits for its first layout so the reel
        // overlay can clear it. Without one, the adapter is built at once with 81 dp.
        if (getActivity() != null) {
            View navigationView = getActivity().findViewById(ViewIds.navigation);
            if (navigationView != null) {
                navigationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed straight away, so the adapter is built only once even though
                        // global layout fires repeatedly.
                        navigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int measuredHeight = navigationView.getMeasuredHeight();
                        // A height of 0 measured before layout is replaced by 80 px.
                        int finalHeight = measuredHeight > 0 ? measuredHeight : 80;
                        Log.d("NavigationHeight", "Measured height: " + finalHeight + ", Final height: " + finalHeight);
                        createAdapterWithHeight(finalHeight);
                    }
                });
            } else {
                createAdapter();
            }
        } else {
            createAdapter();
        }
    }

    public final void createAdapter() {
        reelsAdapter = new ReelFeedAdapter(
                getContext(),
                imageLoader,
                new ReelInteractionListener(this),
                apiService,
                dpToPx(81),
                interstitialAd,
                settings,
                authManager
        );
        setupRecyclerView();
    }

    public final int dpToPx(int dp) {
        // Truncates toward zero: 81 dp at density 2.75 is 222.75, which gives 222 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final void createAdapterWithHeight(int navigationHeight) {
        reelsAdapter = new ReelFeedAdapter(
                getContext(),
                imageLoader,
                new ReelPlaybackListener(this),
                apiService,
                navigationHeight,
                interstitialAd,
                settings,
                authManager
        );
        setupRecyclerView();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first because every later step uses it. The ad manager is set up
        // before setupNavigationHeight because the adapter takes it. prepareLoadingState hides the
        // pager before setupData starts the load.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentReels, container, false);

        initViewModel();
        initAdManager();
        setupNavigationHeight();
        setupSwipeRefresh();
        prepareLoadingState();
        setupClickListeners();
        setupData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops all view-bound objects so nothing holds the destroyed view.
        releaseResources();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide or show transaction does not pause or resume the fragment, so playback is handled
        // here too.
        if (hidden) {
            pausePlayback();
        } else if (isPlaybackReady()) {
            // A 100 ms delay lets the view settle before playback is checked again.
            schedulePlayback(100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaybackReady()) {
            schedulePlayback(100);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reelsAdapter != null) {
            // Restores positions saved in onStop before playback may resume.
            reelsAdapter.restorePositions();
        }
        if (isPlaybackReady()) {
            schedulePlayback(100);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (reelsAdapter != null) {
            // Saves positions after pausing so the stored values match where playback stopped.
            removePendingPlayback();
            reelsAdapter.pauseAll();
            reelsAdapter.savePositions();
        }
    }

    public final boolean isPlaybackReady() {
        // Playback needs an adapter, loaded data, and an attached, visible, unhidden view with a
        // visible pager.
        if (reelsAdapter == null
                || !dataLoaded
                || !isAdded()
                || binding == null
                || getView() == null
                || isHidden()
                || !isVisible()
                || binding.viewPager.getVisibility() != View.VISIBLE) {
            return false;
        }

        // When another fragment is the primary navigation fragment, this feed stays silent behind
        // it.
        Fragment primaryNavigationFragment = getParentFragmentManager().getPrimaryNavigationFragment();
        return primaryNavigationFragment == null || primaryNavigationFragment == this;
    }

    public final void schedulePlayback(long delayMillis) {
        // Cancels first, so repeated calls collapse into one pending start and the latest delay
        // wins.
        removePendingPlayback();

        if (!isPlaybackReady()) {
            return;
        }

        pendingPlayback = () -> {
            // Clears the field and rechecks, because the fragment may have been hidden or paused
            // during the delay.
            pendingPlayback = null;
            if (isPlaybackReady()) {
                playCurrentReel();
            }
        };

        // Even a 0 ms delay is posted, so it runs after the current main-thread work finishes.
        handler.postDelayed(pendingPlayback, delayMillis);
    }


}
