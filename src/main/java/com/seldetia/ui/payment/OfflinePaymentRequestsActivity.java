/*
 * Lists the user's offline payment requests from LoginViewModel.getOfflineRequest and, when the
 * launching intent carries a plan, shows a form for sending a new request. The attach button opens
 * the system picker, and onActivityResult keeps the chosen Uri in proofUri; submitRequest later
 * reads that Uri into a multipart file part. A successful submit hides the form and calls
 * loadRequests again so the new request shows up. The plan is read only in onCreate, and the form
 * listeners are attached only when it is non-null, so submitRequest always runs with a plan.
 */
package com.seldetia.ui.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.plans.Plan;
import com.seldetia.ui.credits.CreditOfflinePaymentActivity;
import com.seldetia.ui.viewmodels.LoginViewModel;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.OfflinePaymentRequestsBinding;
import unnamed.PaymentRequestAdapter;
import unnamed.PlanIntents;
import unnamed.Resource;

/**
 * The user's offline payment requests for plans, newest as the server lists them. Started with a
 * plan (PlanIntents), it also shows the form that sends a request for that plan; the plan is only
 * granted once an administrator approves the request on the server.
 */
public class OfflinePaymentRequestsActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult to tell the proof picker's result apart from any other result
     * this activity receives.
     */
    public static final int PICK_PROOF_REQUEST_CODE = 302;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public OfflinePaymentRequestsBinding binding;
    public LoginViewModel viewModel;
    public PaymentRequestAdapter adapter;
    public Plan plan;
    public Uri proofUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills viewModelFactory, which the ViewModelProvider below needs, so injection must come
        // first.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = OfflinePaymentRequestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        binding.backButton.setOnClickListener(v -> finish());
        adapter = new PaymentRequestAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        plan = PlanIntents.getPlan(getIntent());
        // Without a plan the screen is only the list: the form stays hidden and its buttons get no
        // listeners.
        binding.formLayout.setVisibility(plan != null ? View.VISIBLE : View.GONE);
        if (plan != null) {
            // For example, a plan named Gold priced 9.99 in USD shows as "Gold - USD 9.99"; a null
            // field is printed as the text null.
            binding.planText.setText(plan.getName() + " - " + plan.getCurrency() + " " + plan.getPrice());
            binding.attachButton.setOnClickListener(v -> {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PROOF_REQUEST_CODE);
            });
            binding.submitButton.setOnClickListener(v -> submitRequest());
        }
        loadRequests();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves any earlier proof in place.
        if (requestCode == PICK_PROOF_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            proofUri = data.getData();
            // Shows the Uri's last path segment as a label; submitRequest uses the Uri itself.
            binding.attachmentText.setText(proofUri.getLastPathSegment());
        }
    }

    public final void loadRequests() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each call adds a new observer to the LiveData that getOfflineRequest returns, and the
        // progress bar hides on the first answer, whether it succeeded or not.
        viewModel.getOfflineRequest().observe(this, response -> {
            binding.progressBar.setVisibility(View.GONE);
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                adapter.submitList(response.data.getData());
                // The empty view shows when the adapter holds no rows after the server's list is
                // submitted.
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
                // Any non-success answer, and a success with null data, shows the empty view
                // together with the server's message or a fallback text.
                Toast.makeText(this, response.message != null ? response.message : "Unable to load payment requests.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Sends the form for the plan; fields are sent in the order the server's form expects. */
    public final void submitRequest() {
        String method = CreditOfflinePaymentActivity.textOf(binding.methodInput);
        String reference = CreditOfflinePaymentActivity.textOf(binding.referenceInput);
        // Method and reference are the only required fields; name, email, phone and note may be
        // sent as empty text.
        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(reference)) {
            Toast.makeText(this, "Enter the payment method and its reference.", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part proof = null;
        // The proof is optional: with no picked image, or when reading it fails, the request is
        // sent without a file part.
        if (proofUri != null) {
            try (java.io.InputStream in = getContentResolver().openInputStream(proofUri)) {
                if (in != null) {
                    String type = getContentResolver().getType(proofUri);
                    // Form field "file" with the fixed filename "proof"; its content is what
                    // readAll returns while the stream is still open.
                    proof = MultipartBody.Part.createFormData("file", "proof",
                            RequestBody.create(CreditOfflinePaymentActivity.readAll(in), MediaType.parse(type != null ? type : "image/*")));
                }
            } catch (java.io.IOException e) {
                proof = null;
            }
        }
        // Submit stays disabled until the answer arrives, so a second tap cannot send a duplicate
        // request.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(false);
        // Parts go in this order: plan id, price, currency, reference, method, name, email, phone,
        // note, proof. A null price or currency is sent as empty text.
        viewModel.submitOfflinePayment(
                RequestBody.create(String.valueOf(plan.getId()), text),
                RequestBody.create(plan.getPrice() != null ? plan.getPrice() : "", text),
                RequestBody.create(plan.getCurrency() != null ? plan.getCurrency() : "", text),
                RequestBody.create(reference, text),
                RequestBody.create(method, text),
                RequestBody.create(CreditOfflinePaymentActivity.textOf(binding.nameInput), text),
                RequestBody.create(CreditOfflinePaymentActivity.textOf(binding.emailInput), text),
                RequestBody.create(CreditOfflinePaymentActivity.textOf(binding.phoneInput), text),
                RequestBody.create(CreditOfflinePaymentActivity.textOf(binding.noteInput), text),
                proof).observe(this, response -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.submitButton.setEnabled(true);
            if (response.status == Resource.Status.SUCCESS) {
                Toast.makeText(this, "Request sent. The plan starts once it is approved.", Toast.LENGTH_LONG).show();
                binding.formLayout.setVisibility(View.GONE);
                // Reloads the list so the new request appears; the form stays hidden for the rest
                // of this screen's life.
                loadRequests();
            } else {
                Toast.makeText(this, response.message != null ? response.message : "Unable to send the request.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
