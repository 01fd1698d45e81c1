/*
 * Shows the result of a finished payment and records it against the chosen plan. onCreate reads a
 * plan and a JSON string from the launching intent. If either is missing, or the JSON has no
 * "response" object, it shows an error toast and closes. Otherwise it passes that object to
 * showPaymentResult. That method fills the id and state labels, then sends the plan fields and the
 * response id to the view model. It observes the returned live data and opens a success dialog or
 * a generic error. Back, the continue button and the dialog's close button each open
 * SplashActivity and finish this screen.
 */
package com.seldetia.ui.payment;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seldetia.data.model.plans.Plan;
import com.seldetia.ui.splash.SplashActivity;
import com.seldetia.ui.viewmodels.LoginViewModel;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityPaymentDetailsBinding;
import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.PlanIntents;
import unnamed.StringIds;
import unnamed.ViewIds;

public class PaymentDetails extends AppCompatActivity {

    public ActivityPaymentDetailsBinding binding;
    public LoginViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered enabled (true), so system back always goes to the splash
        // screen instead of just popping this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goToSplash();
            }
        });
        // Injection must run before the view model is built below, because viewModelFactory stays
        // null until it does.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, LayoutIds.paymentDetails);
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(LoginViewModel.class);

        Intent intent = getIntent();
        Plan plan = PlanIntents.getPlan(intent);
        // The extra must be JSON with a nested "response" object holding "id" and "state" strings,
        // e.g. {"response":{"id":"...","state":"..."}}.
        String paymentDetailsJson = intent.getStringExtra("PaymentDetails");

        // A null plan or a null or empty string ends the screen before any parsing. The return
        // also stops the continue listener from being set on a finishing activity.
        if (plan == null || TextUtils.isEmpty(paymentDetailsJson)) {
            Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A parse error, a missing "response" key, or a missing "id" or "state" inside
        // showPaymentResult all reach this one catch, so a partial response also closes the
        // screen.
        try {
            JSONObject payment = new JSONObject(paymentDetailsJson);
            JSONObject response = payment.getJSONObject("response");
            showPaymentResult(response, plan);
        } catch (JSONException e) {
            Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.continueButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
    }

    /**
     * Both getString calls run before the view model call, so a missing "id" or "state" throws
     * before loginWithEmail is ever reached.
     */
    public final void showPaymentResult(JSONObject response, Plan plan) throws JSONException {
        binding.idText.setText(response.getString("id"));
        binding.stateText.setText(response.getString("state"));

        // The plan id is turned into text with String.valueOf. The same response id shown in
        // idText is the second argument, and the last argument is a fixed payment-method label.
        viewModel.loginWithEmail(
                String.valueOf(plan.getId()),
                response.getString("id"),
                plan.getName(),
                plan.getPackDuration(),
                "paypal").observe(this, result -> {
            // Every status other than SUCCESS shows the generic error and leaves this screen open.
            switch (result.status) {
                case SUCCESS:
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutIds.dialogSuccess);
                    // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it.
                    // Its close button is the only way out, and it goes to the splash screen.
                    dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The wrap-content size is copied onto the window's current attributes here
                    // but only applied after show() below.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.findViewById(ViewIds.dialogCloseButton).setOnClickListener(view -> {
                        startActivity(new Intent(this, SplashActivity.class));
                        finish();
                    });

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    break;

                default:
                    ErrorHandler.showGenericError(this);
                    break;
            }
        });
    }

    /**
     * Used by the back callback; it does the same navigation as the continue button.
     */
    private void goToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }
}
