/*
 * Fragment that lists subscription plans and starts payment of the chosen one. onViewCreated wires
 * up the list and buttons and a SettingsViewModel. The view model's movieLoading drives the
 * progress bar, and its movieData feeds showPlans. showPlans fills the adapter and passes a
 * selection callback that enables the subscribe button. newInstance sets userInfo as a plain
 * field, not as a fragment argument.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.plans.Plan;
import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.SettingsViewModel;

import javax.inject.Inject;

/**
 * The subscription screen opened from the Account tab: the server's plans, with the current plan
 * marked, and a button that starts the payment of the chosen plan (PlanListAdapter.startPayment).
 */
public class SubscriptionFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SettingsStore settingsStore;

    @Inject
    public AdManager sessionManager;

    @Inject
    public UserSessionStore profileManager;

    /** The account the plans are shown for; null takes the stored one. */
    @Nullable
    public UserAuthInfo userInfo;

    public SubscriptionBinding binding;
    public PlanListAdapter adapter;

    /**
     * userInfo is kept only in the field, so a fragment the system recreates has it null, and
     * showPlans then falls back to the stored profile.
     */
    public static SubscriptionFragment newInstance(@Nullable UserAuthInfo userInfo) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.userInfo = userInfo;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SubscriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PlanListAdapter();
        binding.plansList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.plansList.setAdapter(adapter);
        // The button stays disabled until the adapter reports a selection through the callback
        // passed in showPlans.
        binding.subscribeButton.setEnabled(false);
        binding.closeButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.subscribeButton.setOnClickListener(v -> {
            Plan selected = adapter.getSelectedPlan();
            // Checked again on click: nothing happens with no selection or when the adapter says
            // the plan cannot be selected.
            if (selected == null || !adapter.isSelectable(selected)) {
                return;
            }
            PlanListAdapter.startPayment(requireContext(), settingsStore, sessionManager, selected);
        });

        SettingsViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // The progress bar is shown before loadMovies so loading appears at once. The movieLoading
        // observer then hides it whenever the value is not TRUE, null included.
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.movieLoading.observe(getViewLifecycleOwner(), loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        // movieData values are cast to MovieResponse, so a value of any other type throws
        // ClassCastException.
        viewModel.movieData.observe(getViewLifecycleOwner(), data -> showPlans((MovieResponse) data));
        viewModel.loadMovies();
    }

    public final void showPlans(@Nullable MovieResponse response) {
        // A null response, null list or empty list shows the empty text and hides the list. The
        // return below skips setData, so the adapter keeps its earlier rows.
        boolean hasPlans = response != null && response.getPlans() != null && !response.getPlans().isEmpty();
        binding.emptyText.setVisibility(hasPlans ? View.GONE : View.VISIBLE);
        binding.plansList.setVisibility(hasPlans ? View.VISIBLE : View.GONE);
        if (!hasPlans) {
            return;
        }
        // An explicit userInfo wins. Otherwise the stored session's info is used, or null when no
        // profile store was injected.
        UserAuthInfo info = userInfo != null ? userInfo : (profileManager != null ? profileManager.getUserAuthInfo() : null);
        // The callback enables the subscribe button only while a plan is selected, so a cleared
        // selection disables it again.
        adapter.setData(response.getPlans(), settingsStore, info, selected -> binding.subscribeButton.setEnabled(selected != null));
    }
}
