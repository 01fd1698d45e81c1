/*
 * Shows a grid of media filtered either by one of five fixed filters or by a chosen genre. Each
 * selection passes a LiveData source from the view model to observeSource, which moves
 * sourceObserver from the previous source to the new one, so at most one source feeds the adapter
 * at a time. The adapter's refresh state toggles the progress bar and the list, and genres from
 * categoriesResult fill the genre spinner. onDestroyView detaches the observer and drops the
 * binding. viewModelFactory and adapter are read in onCreateView but not assigned here, so both
 * must be set before the view is created.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.List;
import com.seldetia.data.model.genres.GenresByID;
import java.util.Locale;

import kotlin.Unit;

    public class GenresFragment  extends Fragment implements Injectable {
    public ViewModelProvider.Factory viewModelFactory;
    public GenresBinding binding;
    public MediaAdapter2 adapter;
    public GenresViewModel viewModel;
    /**
     * Filter labels; their order must match the case numbers in the filter spinner's listener.
     */
    public List genres;

    /**
     * Pushes each non-null source value into the adapter; the binding check skips values that
     * arrive once the binding has been cleared.
     */
    public final Observer<ItemList> sourceObserver = paged -> {
        if (paged != null) {
            if (binding != null) {
                adapter.observeItems(getViewLifecycleOwner(), paged);
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The source sourceObserver is currently attached to. It is null before the first selection
     * and after the view is destroyed.
     */
    public androidx.lifecycle.LiveData<ItemList> observedSource;


    public SettingsStore tabsHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = (GenresBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_genres, container, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);


        // For right-to-left locales, both selector layouts are mirrored and given the alternate
        // border drawables.
        if (MediaUtils.isRtl(Locale.getDefault())){
            binding.genreLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.genreLayout.setBackgroundResource(R.drawable.arrow_right_border);
            binding.filterLayout
                    .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.filterLayout
                    .setBackgroundResource(R.drawable.arrow_left_border);
        }

        // spanCount is captured by the span lookup below, so ads can fill a whole row.
        final int spanCount = MediaUtils.getColumnCount(requireActivity(), 120);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), spanCount);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                // Ad positions span the full row and every other item takes one column; with 4
                // columns an ad spans 4 cells.
                return adapter.isAdPosition(index) ? spanCount : 1;
            }
        });


        binding.recyclerView.setLayoutManager(gridLayoutManager);


        int spacing = getResources().getDisplayMetrics().widthPixels;
        boolean tabRTL = MediaUtils.isTablet(requireActivity());
        // Spacing is a fraction of screen width. On a phone 1080 pixels wide: 1080*0.03 = 32.4,
        // cast to 32. When isTablet is true, it is 1.2% of the width, but never below the dpToPx
        // value for 4.
        int value = tabRTL ? Math.max(MediaUtils.dpToPx(requireActivity(), 4), (int) ((spacing * 0.012f))) : (int) (spacing * 0.03f);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, value, true));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.setAdapter(adapter);


        // Only the refresh state is read. Loading shows the progress bar and hides both the list
        // and the empty view. Not-loading or error shows the list again and leaves the empty view
        // as it is.
        adapter.setItemFilter(state -> {
            final LoadState loadState = state.getRefresh();
            if (loadState instanceof LoadState.Loading) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                if ((loadState instanceof LoadState.NotLoading) || (loadState instanceof LoadState.Error)) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // The lambda is a Kotlin function returning Unit, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Both setup methods dereference binding and viewModel, so they must run after those are
        // assigned above.
        setupSpinner();

        setupObservers();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the observer and forgets the source, so a recreated view starts with nothing
        // attached; the binding is cleared afterwards.
        androidx.lifecycle.LiveData<ItemList> current = observedSource;
        if (current != null) {
            current.removeObserver(sourceObserver);
            observedSource = null;
        }
        binding = null;
        super.onDestroyView();
    }

    /**
     * Removing first stops two sources from feeding the adapter at once; passing the same source
     * again just re-adds the observer. Observing uses the view lifecycle owner, so this may only
     * be called while the view exists.
     */
    public final void observeSource(androidx.lifecycle.LiveData<ItemList> nextSource) {
        androidx.lifecycle.LiveData<ItemList> current = observedSource;
        if (current != null) {
            current.removeObserver(sourceObserver);
        }
        observedSource = nextSource;
        nextSource.observe(getViewLifecycleOwner(), sourceObserver);
    }

    public final void setupSpinner() {
        genres = new ArrayList<>();
        genres.add(getString(R.string.filter_default));
        genres.add(getString(R.string.filter_results));
        genres.add(getString(R.string.filter_by_letter));
        genres.add(getString(R.string.filter_by_country));
        genres.add(getString(R.string.filter_by_genre_key));

        binding.filterLayout.setOnClickListener(view -> binding.filterSpinner.performClick());
        binding.emptyView.setVisibility(View.GONE);
        binding.filterSpinner.setItem(genres);
        binding.filterSpinner.setSelection(0);


        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order of the labels added above, and case 4 uses the movie
                // key. A position outside 0 to 4 changes nothing.
                switch (position) {
                    case 0:
                        String item = (String) genres.get(0);
                        binding.selectedFilter.setText(item);
                        observeSource(viewModel.filterGenresLive);
                        break;

                    case 1:
                        String item1 = (String) genres.get(1);
                        binding.selectedFilter.setText(item1);
                        observeSource(viewModel.getFilteredGenres());
                        break;
                    case 2:
                        String item2 = (String) genres.get(2);
                        binding.selectedFilter.setText(item2);
                        observeSource(viewModel.getGenresByLetter());
                        break;
                    case 3:
                        String item3 = (String) genres.get(3);
                        binding.selectedFilter.setText(item3);
                        observeSource(viewModel.countriesLive);
                        break;
                    case 4:
                        String item4 = (String) genres.get(4);
                        binding.selectedFilter.setText(item4);
                        observeSource(viewModel.getGenresByKey("movie"));

                        break;
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void setupObservers() {
        binding.genreLayout.setOnClickListener(view -> binding.genreSpinner.performClick());

        // Loading is triggered before observing; LiveData still delivers any value
        // categoriesResult already holds once the observer becomes active.
        viewModel.loadCategories();

        viewModel.categoriesResult.observe(getViewLifecycleOwner(), genresById -> {
            // An empty genre list shows the empty view and leaves the genre spinner as it was. A
            // non-empty list refills the spinner and installs a fresh GenreSelectedListener on
            // every update.
            if (!((GenresByID) genresById).getGenresPlayer().isEmpty()) {
                binding.emptyView.setVisibility(View.GONE);
                binding.genreSpinner.setItem(((GenresByID) genresById).getGenresPlayer());
                binding.genreSpinner.setOnItemSelectedListener(new GenreSelectedListener(GenresFragment.this));

            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
