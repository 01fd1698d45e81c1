/*
 * Shows a paged grid of titles chosen by two spinners. The category spinner picks a LiveData
 * source from GenresViewModel. The genre spinner is filled once the categories load; picking a
 * genre stores its id and switches to the genre source for the category's type. Every source feeds
 * the single dataObserver, which hands each ItemList to the injected adapter, and replaceObserver
 * detaches the previous source first so only one source is observed through it. onDestroyView
 * detaches that source and drops the binding.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import com.seldetia.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.data.model.genres.GenresByID;
import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GenresFragment4 extends Fragment implements Injectable {
    /** The type each category lists (GenreKeySourceFactory's key), by spinner position. */
    static final String[] TYPES = {"movie", "serie", "serie", "anime", "movie"};

    /**
     * Scoped to this fragment through the injected factory in onCreateView.
     */
    public GenresViewModel viewModel;

    @Inject public MediaAdapter2 adapter;

    /**
     * Null before onCreateView and after onDestroyView; dataObserver checks it, so a late update
     * touches no views.
     */
    public GenresBinding binding;

    /**
     * Category titles in spinner order, matching the positions used by the switch in setupSpinner
     * and by TYPES.
     */
    public List genreTitles;

    @Inject public ViewModelProvider.Factory viewModelFactory;

    /**
     * The one source that dataObserver is attached to, or null when there is none.
     */
    public androidx.lifecycle.LiveData observedData;
    /**
     * Skips null lists, and hides the empty view only when a list arrives while the view exists.
     */
    public final Observer dataObserver = given0 -> {
        ItemList itemList = (ItemList) given0;
        if (itemList != null) {
            if (binding != null) {
                adapter.observeItems(getViewLifecycleOwner(), itemList);
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.genresLayout, container, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);

        // Right-to-left locales flip both selectors and swap their arrow backgrounds.
        if (MediaUtils.isRtl(Locale.getDefault())) {
            binding.genreSelector.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.genreSelector.setBackgroundResource(R.drawable.arrow_right_border);

            binding.categorySelector.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.categorySelector.setBackgroundResource(R.drawable.arrow_left_border);
        }



        // generate columns
        int posterWidth = 120;
        // The column count comes from a poster width of 120 and the activity; it also sets the
        // full-row span used for ads.
        int spanCount = MediaUtils.getColumnCount(requireActivity(), posterWidth);

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), spanCount);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An ad position spans every column, for example a whole row of 3 when spanCount
                // is 3, while titles take one cell.
                return adapter.isAdPosition(position) ? spanCount : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);

        int spacingInPixels;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Tablets use 1.2% of the screen width with a 4 dp floor, so 1600 px gives 19 px; phones
        // use 3% with no floor, so 1080 px gives 32 px.
        if (MediaUtils.isTablet(requireActivity())) {

            spacingInPixels = Math.max(MediaUtils.dpToPx(requireActivity(), 4), (int) (screenWidth * 0.012F));
        } else {

            spacingInPixels = (int) (screenWidth * 0.03F);
        }


        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacingInPixels, true));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // Sets visibility from the refresh state. Loading shows only the progress bar, while
        // not-loading and error both show the list and hide the progress bar, leaving the empty
        // view as it was.
        adapter.setItemFilter((Function1<CombinedLoadStates, Unit>) loadStates -> {
            LoadState loadState = loadStates.getRefresh();

            if (loadState instanceof LoadState.Loading) {

                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);

            } else if (loadState instanceof LoadState.NotLoading) {

                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);

            } else if (loadState instanceof LoadState.Error) {

                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);

            }

            return Unit.INSTANCE;
        });
        // Both setups rely on the binding and viewModel assigned above.
        setupSpinner();
        setupObservers();

        return binding.getRoot();
    }

    private void setupSpinner() {
        genreTitles = new ArrayList<>();
        genreTitles.add(getString(ResourceIds5.movies));
        genreTitles.add(getString(ResourceIds5.tv));
        genreTitles.add(getString(ResourceIds5.series));
        genreTitles.add(getString(ResourceIds5.anime));
        genreTitles.add(getString(ResourceIds5.letters));

        // Tapping the visible selector opens the spinner's dropdown.
        binding.categorySelector.setOnClickListener(view -> binding.categorySpinner.performClick());

        binding.emptyView.setVisibility(View.GONE);
        binding.categorySpinner.setItem(genreTitles);
        binding.categorySpinner.setSelection(0);
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 and 2 both observe seriesByYearLive and differ only in the title
                // shown; position 4 asks the view model for a letter source on each selection.
                switch (position) {
                    case 0: {
                        String value = (String) genreTitles.get(0);
                        binding.categoryTitle.setText(value);
                        observeSource(viewModel.movieGenresLive);
                        break;
                    }
                    case 1:
                        String value1 = (String) genreTitles.get(1);
                        binding.categoryTitle.setText(value1);
                        observeSource(viewModel.seriesByYearLive);
                        break;
                    case 2:
                        String value2 = (String) genreTitles.get(2);
                        binding.categoryTitle.setText(value2);
                        observeSource(viewModel.seriesByYearLive);
                        break;
                    case 3:
                        String value3 = (String) genreTitles.get(3);
                        binding.categoryTitle.setText(value3);
                        observeSource(viewModel.animeGenresLive);
                        break;
                    case 4:
                        String value4 = (String) genreTitles.get(4);
                        binding.categoryTitle.setText(value4);
                        observeSource(viewModel.getGenresByLetter());
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupObservers() {

        binding.genreSelector.setOnClickListener(view -> binding.genreSpinner.performClick());

        // Starts the category load; the result arrives through categoriesResult below.
        viewModel.loadCategories();

        viewModel.categoriesResult.observe(getViewLifecycleOwner(), given0 -> {

            GenresByID genresKey = (GenresByID) given0;

            // A non-empty list fills the genre spinner and attaches a new GenreSelectionListener
            // each time; an empty list shows the empty view.
            if (!genresKey.getGenresPlayer().isEmpty()) {

                binding.emptyView.setVisibility(View.GONE);
                binding.genreSpinner.setItem((List) genresKey.getGenresPlayer());
                binding.genreSpinner.setOnItemSelectedListener(new GenreSelectionListener(this));
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Public entry point that GenreSelectionListener uses to switch sources.
     */
    public void observeSource(androidx.lifecycle.LiveData source) {
        replaceObserver(source);
    }

    private void replaceObserver(androidx.lifecycle.LiveData newSource) {
        // Removing the shared observer from the old source first keeps a stale source from feeding
        // the adapter after a switch.
        androidx.lifecycle.LiveData previousSource = observedData;
        if (previousSource != null) {
            previousSource.removeObserver(dataObserver);
        }
        observedData = newSource;
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        newSource.observe(getViewLifecycleOwner(), dataObserver);
    }

    @Override
    public void onDestroyView() {
        // Detaches the source and nulls the binding, so no view objects are kept after the view
        // goes away.
        androidx.lifecycle.LiveData dataSource = observedData;
        if (dataSource != null) {
            dataSource.removeObserver(dataObserver);
            observedData = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
