/*
 * Shows networks from a view model in a grid, or a no-results view when the list is missing or
 * empty. onCreateView inflates the data-bound layout, gets the view model from the injected
 * factory and builds the adapter from two injected dependencies. It then starts loading and
 * observing before returning the root view. The injected fields must be set before onCreateView
 * runs, because they are read there.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.seldetia.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.NetworksViewModel;

import javax.inject.Inject;

public class NetworksFragment extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ApiService imageUtils;

    @Inject
    public MediaListAdapter imageLoader;

    public NetworksBinding binding;
    public NetworksViewModel viewModel;

    public NetworkListAdapter networkAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (NetworksBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_networks, container, false
        );
        // The view model is scoped to this fragment, not to its activity.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(NetworksViewModel.class);
        networkAdapter = new NetworkListAdapter(imageUtils, imageLoader);
        observeNetworks();
        return binding.getRoot();
    }

    private void observeNetworks() {
        // The load is requested before observing. LiveData hands its latest value to an observer
        // once that observer is active, so an early result still arrives.
        viewModel.loadNetworks();
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed, and
        // a new one is registered when the view is recreated.
        viewModel.networksLiveData
                .observe(getViewLifecycleOwner(), genresByID -> {
                            if (genresByID != null && genresByID.getNetworks() != null && !genresByID.getNetworks()
                                    .isEmpty()) {
                                binding.noResults.setVisibility(View.GONE);
                                networkAdapter.setNetworks(
                                        genresByID.getNetworks(),
                                        requireActivity(),
                                        true
                                );
                                // The column count comes from MediaUtils with 172 as its argument.
                                // The side padding uses the same spacing dimension as the item
                                // decoration.
                                final int spanCount = MediaUtils.getColumnCount(requireActivity(), 172);
                                int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid_spacing_horizontal);
                                binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
                                // With clipping off, children are drawn into the side padding
                                // while scrolling.
                                binding.recyclerView.setClipToPadding(false);
                                binding.recyclerView.setPadding(spacingInPixels, 0,
                                        spacingInPixels, 0
                                );
                                binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacingInPixels, true));
                                binding.recyclerView.setHasFixedSize(true);
                                binding.recyclerView.setAdapter(networkAdapter);
                            } else {
                                // Null, missing or empty lists only show the no-results view; the
                                // adapter and the grid setup are left as they were.
                                binding.noResults.setVisibility(View.VISIBLE);
                            }
                        }
                );
    }
}
