/*
 * Shows genre media in a grid and switches between an unfiltered "allgenres" feed and a filtered
 * feed chosen in a full-screen filter dialog. onCreateView inflates the binding, gets the view
 * model, wires the grid and adapter, then starts four LiveData observers. The shared
 * filtersApplied flag decides which of the two feeds may push items into the adapter. The dialog's
 * apply and reset callbacks flip that flag, clear the adapter through loadItems, and post new
 * criteria or the allgenres key to the view model. The adapter's load-state callback drives the
 * progress bars and the empty view.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.data.model.FilterCriteria;
import com.seldetia.data.model.FilterOptionsResponse;
import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.List;
import com.seldetia.data.model.genres.GenresByID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GenresFragment2 extends Fragment implements Injectable {
    public GenresViewModel viewModel;
    public GenresBinding binding;
    public FilterCriteria filterCriteria = new FilterCriteria();
    /**
     * True from an applied filter until a reset; observeAllGenres forwards items only while it is
     * false, and observeItems only while it is true.
     */
    public boolean filtersApplied;
    /**
     * Stays null until the countries result arrives. While it is null, showFilterDialog offers no
     * servers, falls back to the genres field and passes no minimum release date.
     */
    public FilterOptionsResponse filterOptions;
    /**
     * Replaced by the categories result whenever that result is non-empty. The filter dialog reads
     * it only while filterOptions is null.
     */
    public List genres = new ArrayList<>();
    public MediaAdapter2 adapter;

    /**
     * Must be assigned before onCreateView runs, because it is passed straight to
     * ViewModelProvider there; adapter is likewise used there without a null check.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ApiService helper;


    public GenresFragment2() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.genresLayout, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        binding.headerView.setVisibility(View.GONE);
        binding.subheaderView.setVisibility(View.GONE);
        // spanCount is computed once and captured by both the span lookup and the spacing
        // decoration, so all three agree on the column count.
        int spanCount = MediaUtils.getColumnCount(requireActivity(), 120);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), spanCount);
        // An ad position spans the whole row and every other item takes one cell. For example,
        // with spanCount 3 an ad at position 4 fills all 3 columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isAdPosition(position) ? spanCount : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, MediaUtils.dpToPx(requireActivity(), 8), true));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // While a refresh is Loading, only the progress bar shows. NotLoading or Error shows the
        // list, hides both progress bars and recomputes the empty view from the new item count.
        adapter.setItemFilter((Function1<CombinedLoadStates, Unit>) loadState -> {
            LoadState refresh = loadState.getRefresh();
            if (refresh instanceof LoadState.Loading) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);

            } else if (refresh instanceof LoadState.NotLoading || refresh instanceof LoadState.Error) {
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                hideProgress();
                updateEmptyState();
            }
            // Function1 must return a value, so Unit.INSTANCE is returned.
            return Unit.INSTANCE;
        });
        observeAllGenres();
        observeGenresPlayer();
        observeFilterOptions();
        observeItems();
        return binding.getRoot();
    }

    /**
     * Puts the screen in unfiltered mode and posts the allgenres key. Each later letter-feed
     * emission reaches the adapter only if no filter has been applied since.
     */
    private void observeAllGenres() {
        binding.emptyView.setVisibility(View.GONE);
        filtersApplied = false;
        binding.selectorView.setVisibility(View.GONE);
        viewModel.genreKeyResult.setValue("allgenres");
        viewModel.getGenresByLetter().observe(getViewLifecycleOwner(), items -> {
            if(!filtersApplied) {
                adapter.observeItems(getViewLifecycleOwner(), (ItemList) items);
            }

        });
    }

    /**
     * Starts loading categories. A non-empty player genre list replaces the genres field and hides
     * the empty view, while an empty one shows it; updateEmptyState may later override that
     * visibility.
     */
    private void observeGenresPlayer() {
        viewModel.loadCategories();
        viewModel.categoriesResult.observe(getViewLifecycleOwner(), it -> {
            if(!((GenresByID) it).getGenresPlayer().isEmpty()) {
                binding.emptyView.setVisibility(View.GONE);
                genres = ((GenresByID) it).getGenresPlayer();
            }else {
                binding.emptyView.setVisibility(View.VISIBLE);

            }

        });
    }

    public final void hideProgress() {
        binding.loadMoreProgress.setVisibility(View.GONE);
    }

    /**
     * Filtered emissions are dropped while no filter is applied or when they are null.
     */
    public final void observeItems() {
        viewModel.getFilteredGenres()
                .observe(getViewLifecycleOwner(), pagingData -> {
                    if (filtersApplied && pagingData != null) {
                        adapter.observeItems(getViewLifecycleOwner(), (ItemList) pagingData);
                    }
                });
    }

    /**
     * Starts loading countries and keeps only the latest response, which the next dialog opening
     * reads.
     */
    public final void observeFilterOptions() {
        viewModel.loadCountries();
        viewModel.countriesResult.observe(getViewLifecycleOwner(), filterOptionsResponse -> {
            filterOptions = (FilterOptionsResponse) filterOptionsResponse;
        });
    }

    /**
     * Builds a new full-screen dialog on every call and binds a FilterView to the current
     * criteria, three fixed type options and the server, genre and date choices.
     */
    public void showFilterDialog() {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FilterView filterView = new FilterView(requireContext());

        List<FilterView.FilterOption> types = new ArrayList<>();
        types.add(new FilterView.FilterOption("movie", "Movies"));
        types.add(new FilterView.FilterOption("serie", "Series"));
        types.add(new FilterView.FilterOption("anime", "Animes"));

        List servers = (filterOptions == null) ? new ArrayList<>() : filterOptions.getServers();

        List genres = (filterOptions == null) ? this.genres : filterOptions.getGenres();
        String minReleaseDate = (filterOptions == null) ? null : filterOptions.getOldestReleaseDate();

        filterView.bind(
                filterCriteria,
                types,
                servers,
                genres,
                minReleaseDate,
                new FilterView.FilterListener() {
                    @Override
                    public void onApply(FilterCriteria criteria) {
                        // Stores a copy of the criteria rather than the dialog's instance.
                        // filtersApplied is set before filterResult is posted, so observeItems
                        // accepts the emissions that follow.
                        filterCriteria = criteria.copy();
                        filtersApplied = true;
                        loadItems();
                        viewModel.filterResult.setValue(filterCriteria);
                        dialog.dismiss();
                    }

                    @Override
                    public void onReset() {
                        // Returns to default criteria and re-posts the allgenres key. Unlike
                        // onApply, it leaves the dialog open.
                        filterCriteria = new FilterCriteria();
                        filtersApplied = false;
                        loadItems();
                        viewModel.genreKeyResult.setValue("allgenres");
                    }

                    @Override
                    public void onClose() {
                        dialog.dismiss();
                    }
                }
        );

        dialog.setContentView(filterView);
        dialog.show();

        // The window is sized after show(). Tablets get MediaUtils' dialog width with wrapped
        // height, and other devices fill the screen.
        Window window = dialog.getWindow();
        if (window != null) {


            if (MediaUtils.isTablet(requireContext())) {
                    window.setLayout(MediaUtils.getDialogWidth(requireContext()),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }

        }
    }

    /**
     * Clears the grid by giving the adapter an empty ItemList tied to the view lifecycle, then
     * shows the load-more spinner. hideProgress hides the spinner again when a refresh finishes or
     * fails.
     */
    public final void loadItems() {
        adapter.observeLifecycle(getViewLifecycleOwner().getLifecycle(), ItemList.empty());
        binding.loadMoreProgress.setVisibility(View.VISIBLE);
    }

    public final void updateEmptyState() {
        // The filter-specific empty message appears only when a filter is applied and the adapter
        // holds zero items. Otherwise the empty view is hidden.
        if (filtersApplied && adapter.getItemCount() == 0) {
            binding.emptyTitle.setText(StringIds.filterEmptyTitle);
            binding.emptyMessage.setText(StringIds.filterEmptyMessage);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

}
