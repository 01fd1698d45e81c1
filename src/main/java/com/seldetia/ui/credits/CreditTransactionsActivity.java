/*
 * Shows the user's credit transactions in a list. onCreate wires the back button and the adapter,
 * then calls loadTransactions. That method shows a progress overlay and subscribes to the view
 * model's getOfflineInvoices result. When the result comes, it either fills the adapter and
 * switches between the empty view and the list, or shows the empty view with the response message
 * or a fallback toast.
 */
package com.seldetia.ui.credits;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.ui.viewmodels.LoginViewModel;

import javax.inject.Inject;

import unnamed.ViewUtils;
import unnamed.GridSpacingDecoration;
import unnamed.LayoutIds;
import unnamed.CreditTransactionsBinding;
import unnamed.Resource;
import unnamed.CreditTransactionAdapter;

public class CreditTransactionsActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public CreditTransactionsBinding binding;
    public LoginViewModel viewModel;
    public CreditTransactionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityCreditTransactions);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        binding.backButton.setOnClickListener(v -> finish());

        adapter = new CreditTransactionAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, ViewUtils.dpToPx(this, 8), true));
        binding.recyclerView.setAdapter(adapter);

        // The list is loaded only here, on creation, and is not refreshed when the screen comes
        // back to the front.
        loadTransactions();
    }

    public final void loadTransactions() {
        setLoading(true);
        // The empty view is hidden while loading, so it never shows together with the progress
        // overlay.
        binding.emptyView.setVisibility(View.GONE);
        viewModel.getOfflineInvoices().observe(this, response -> {
            // Loading ends on every response, successful or not, before its status is checked.
            setLoading(false);
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                adapter.submitList(response.data.getTransactions());
                // An empty transaction list hides the list and shows the empty view instead; a
                // non-empty one does the reverse.
                boolean isEmpty = response.data.getTransactions().isEmpty();
                binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            } else {
                // On failure the list keeps whatever it showed before; only the empty view and a
                // toast signal the error.
                binding.emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(this, response.message != null ? response.message : "Unable to load transactions.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The progress bar and its overlay always change visibility together.
     */
    private void setLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.progressOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
