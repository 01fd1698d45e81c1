/*
 * Collects a manual payment declaration for one credit package and posts it as a multipart request
 * through LoginViewModel. onCreate reads the package from the intent extras and wires the buttons.
 * The attach button opens an image picker whose answer lands in onActivityResult and is kept in
 * proofUri. submit checks the form, turns the proof into a file part through proofPart and
 * readAll, and shows progress until the view model's answer arrives. A successful answer closes
 * the screen; any other answer re-enables the form and shows the server's message.
 */
package com.seldetia.ui.credits;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seldetia.ui.viewmodels.LoginViewModel;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.CreditOfflinePaymentBinding;
import unnamed.Resource;

/**
 * An offline (bank transfer, cash...) request for one credit package, started by
 * CreditPackagesActivity with the package in its extras. The server books the credits once an
 * administrator approves the request; nothing is credited here.
 */
public class CreditOfflinePaymentActivity extends AppCompatActivity {
    /**
     * Ties the picker's answer back to this screen; onActivityResult ignores answers carrying any
     * other request code.
     */
    public static final int PICK_PROOF_REQUEST_CODE = 301;

    /**
     * Filled by AndroidInjection.inject in onCreate and used there to obtain the LoginViewModel.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public CreditOfflinePaymentBinding binding;
    public LoginViewModel viewModel;
    /**
     * Stays 0 when the extra is missing, and submit refuses any id of 0 or less.
     */
    public int packageId;
    public String packagePrice;
    /**
     * Null until an image is picked; submit reads null as "no proof attached".
     */
    public Uri proofUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is already set when anything
        // first uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = CreditOfflinePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        Intent intent = getIntent();
        packageId = intent.getIntExtra("credit_package_id", 0);
        packagePrice = intent.getStringExtra("credit_package_price");
        String currency = intent.getStringExtra("credit_package_currency");
        binding.packageText.setText(intent.getStringExtra("credit_package_name") + " - " + intent.getStringExtra("credits_amount") + " credits");
        // With currency "EUR" and price "25.00" this shows "EUR 25.00"; without a currency it
        // shows "25.00"; with neither it shows an empty text.
        binding.amountText.setText((currency != null ? currency + " " : "") + (packagePrice != null ? packagePrice : ""));

        binding.backButton.setOnClickListener(v -> finish());
        binding.attachButton.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PROOF_REQUEST_CODE);
        });
        binding.submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Uri, leaves proofUri as it was, so an earlier
        // choice is kept.
        if (requestCode == PICK_PROOF_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            proofUri = data.getData();
            // Only the Uri's last path segment is shown, as a label for the attachment.
            binding.attachmentText.setText(proofUri.getLastPathSegment());
        }
    }

    public static String textOf(com.google.android.material.textfield.TextInputLayout layout) {
        // Gives "" when the layout has no EditText; trimming makes input of only spaces count as
        // empty in submit.
        return layout.getEditText() != null ? layout.getEditText().getText().toString().trim() : "";
    }

    public final void submit() {
        String method = textOf(binding.methodInput);
        String reference = textOf(binding.referenceInput);
        // For example, method "Bank transfer" with reference "   " trims to "" and is refused
        // before anything is sent.
        if (packageId <= 0 || TextUtils.isEmpty(method) || TextUtils.isEmpty(reference)) {
            Toast.makeText(this, "Enter the payment method and its reference.", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // Computed before the check below: a null part with a null proofUri means nothing was
        // attached, and the request is sent without a file.
        MultipartBody.Part proof = proofPart();
        // Stops only when the user did choose a proof that could not be read, so the request never
        // goes out silently without it.
        if (proofUri != null && proof == null) {
            Toast.makeText(this, "Unable to read the attached proof.", Toast.LENGTH_LONG).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabled while the request is in flight so repeated taps don't send it twice; the
        // observer re-enables it whatever the outcome.
        binding.submitButton.setEnabled(false);
        // Every text field goes out as a text/plain part; a missing price is sent as "" and an
        // empty note as an empty part.
        viewModel.submitOfflineCreditPurchase(
                RequestBody.create(String.valueOf(packageId), text),
                RequestBody.create(packagePrice != null ? packagePrice : "", text),
                RequestBody.create(reference, text),
                RequestBody.create(method, text),
                RequestBody.create(textOf(binding.noteInput), text),
                proof).observe(this, response -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.submitButton.setEnabled(true);
            // Only SUCCESS closes the screen; every other status keeps it open and shows the
            // server's message, or a fallback when there is none.
            if (response.status == Resource.Status.SUCCESS) {
                Toast.makeText(this, "Request sent. Credits are added once it is approved.", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, response.message != null ? response.message : "Unable to send the request.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The chosen proof image as the request's file part, or null when none was chosen. */
    public final MultipartBody.Part proofPart() {
        if (proofUri == null) return null;
        // try-with-resources closes the stream on every path; a null stream from the resolver
        // gives a null part, which submit reports as unreadable.
        try (InputStream in = getContentResolver().openInputStream(proofUri)) {
            if (in == null) return null;
            byte[] bytes = readAll(in);
            String type = getContentResolver().getType(proofUri);
            return MultipartBody.Part.createFormData("file", "proof",
                    RequestBody.create(bytes, MediaType.parse(type != null ? type : "image/*")));
        } catch (IOException e) {
            // Any read failure gives null, the same answer as an unreadable Uri.
            return null;
        }
    }

    /**
     * Copies the stream in 8192-byte chunks into memory until read returns -1 at its end; a
     * 20000-byte image is read as 8192, 8192 and 3616 bytes.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
