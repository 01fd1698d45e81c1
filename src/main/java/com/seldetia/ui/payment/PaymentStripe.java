/*
 * Collects card details with Stripe's CardInputWidget and completes a plan purchase. initStripe
 * takes the publishable key from stored settings, and later from the view model's settings stream,
 * and builds the Stripe helper. ensureCardWidget adds the widget once both the layout and the
 * helper exist. The action button turns the card input into params and asks the helper to create a
 * payment method; its callback calls submitPayment. Results from onActivityResult go through
 * PaymentIntentCallback, which also calls submitPayment when the intent has succeeded.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seldetia.data.model.payment.StripeConfigResponse;
import com.seldetia.data.model.plans.Plan;
import com.seldetia.ui.splash.SplashActivity;
import com.seldetia.ui.viewmodels.LoginViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.PlanIntents;
import unnamed.ProgressLayoutBinding;
import unnamed.Resource;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.StripeHelper;
import unnamed.StripeModelCallback;
import unnamed.ViewIds;

public class PaymentStripe extends AppCompatActivity {

    public ProgressLayoutBinding binding;
    public LoginViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SettingsStore configHelper;

    /**
     * Stays null until a non-empty publishable key arrives; each payment path checks it before
     * use.
     */
    public StripeHelper stripeInstance;
    public com.stripe.android.view.CardInputWidget cardWidget;
    /**
     * The last key accepted by initStripe, kept so the same key arriving again is skipped.
     */
    public String publishableKey;

    /**
     * Copied from the plan in onCreate and sent with every submitPayment call.
     */
    public String stripePlanId, stripePlanPrice, planName, packDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                returnToSplash();
            }
        });
        AndroidInjection.inject(this);
        // This runs before setContentView, so binding is still null here. initStripe therefore
        // skips the widget and the button, and onCreate sets them up after the layout exists.
        initStripe(configHelper.loadSettings().getStripePublishableKey());

        binding = DataBindingUtil.setContentView(this, LayoutIds.paymentStripe);

        // Adds the widget only if initStripe above produced a helper. Otherwise
        // observeStripeConfig adds it later, when it supplies a key.
        ensureCardWidget();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        Plan plan = PlanIntents.getPlan(getIntent());
        if (plan == null) {
            Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        stripePlanId = plan.getstripePlanId();
        stripePlanPrice = plan.getStripePlanPrice();
        planName = plan.getName();
        packDuration = plan.getPackDuration();
        MediaUtils.applyFullscreen(this, true, 0);
        MediaUtils.applyWindowStyle(this);

        // The button stays disabled until a key has produced a helper; initStripe enables it when
        // a later key arrives.
        binding.actionButton.setEnabled(stripeInstance != null);
        observeStripeConfig();

        // Each early return below undoes the loading state set here, so a failed check shows the
        // form again rather than leaving only the progress indicator.
        binding.actionButton.setOnClickListener(v -> {
            binding.contentLayout.setVisibility(View.GONE);
            binding.progressIndicator.setVisibility(View.VISIBLE);

            if (stripeInstance == null) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.progressIndicator.setVisibility(View.GONE);
                Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            ensureCardWidget();
            com.stripe.android.view.CardInputWidget widget = cardWidget;
            if (widget == null) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.progressIndicator.setVisibility(View.GONE);
                Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            // With the Stripe library this is null when the card entry is incomplete or invalid,
            // which the branch below reports as an error.
            PaymentMethodCreateParams params = widget.getPaymentMethodCreateParams();
            if (params == null) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.progressIndicator.setVisibility(View.GONE);
                Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the callback calls submitPayment on this activity with the new payment
            // method's id.
            stripeInstance.createPaymentMethod(params, new PaymentMethodCallback(PaymentStripe.this));
        });

    }

    // The card widget is only added once both the layout and the Stripe instance exist.
    private void ensureCardWidget() {
        if (binding != null && stripeInstance != null && cardWidget == null) {
            cardWidget = new com.stripe.android.view.CardInputWidget(this);
            cardWidget.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.container.addView(cardWidget);
        }
    }

    /**
     * Ignores an empty key and a repeat of the current key. For example, a stored key A followed
     * by settings key A returns at once, while a later key B re-runs PaymentConfiguration.init and
     * replaces the helper.
     */
    private void initStripe(String key) {
        if (TextUtils.isEmpty(key) || key.equals(publishableKey)) return;

        publishableKey = key;
        PaymentConfiguration.init(this, key);
        stripeInstance = new StripeHelper(this, key);

        // binding is null when this is called from onCreate before the layout exists. In that case
        // onCreate sets up the widget and the button itself.
        if (binding != null) {
            ensureCardWidget();
            binding.actionButton.setEnabled(true);
        }
    }
    private void observeStripeConfig() {
        viewModel.getSettings().observe(this, result -> {
            // Non-success results and missing data are ignored, so the key from stored settings
            // stays in effect.
            if (result.status == Resource.Status.SUCCESS) {
                StripeConfigResponse data = (StripeConfigResponse) result.data;
                if (data != null && data.getData() != null) {
                    initStripe(data.getData().getPublishableKey());
                }
            }
        });
    }

    /**
     * paymentJson is either a payment method id from PaymentMethodCallback or the JSON of a
     * succeeded PaymentIntent from PaymentIntentCallback.
     */
    public void submitPayment(String paymentJson, StripeIntent.Status status) {
        viewModel.register(paymentJson, stripePlanId, stripePlanPrice, planName, packDuration).observe(this, result -> {
            switch (result.status) {
                case SUCCESS:
                    // Both the form and the progress indicator are hidden, so only the success
                    // dialog stays on screen.
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.progressIndicator.setVisibility(View.GONE);
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutIds.dialogSuccess);
                    // The dialog cannot be cancelled, so its close button, which goes to the
                    // splash screen, is the only way out.
                    dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
                    // Shows the form again so the user can retry after the generic error.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.progressIndicator.setVisibility(View.GONE);
                    ErrorHandler.showGenericError(this);
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no helper yet, the result is dropped because there is nothing to pass it to.
        if (stripeInstance != null) {
            stripeInstance.onPaymentResult(requestCode, data, new PaymentIntentCallback(this));
        }
    }

    private void returnToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the PaymentIntent result passed on from onActivityResult. It holds the activity
     * through a WeakReference and stops early once the activity is gone.
     */
    public class PaymentIntentCallback implements StripeModelCallback {

        public final WeakReference<PaymentStripe> activityRef;

        public PaymentIntentCallback(PaymentStripe activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(StripeModel result) {
            handlePaymentIntentResult((PaymentIntentResult) result);
        }


        public void handlePaymentIntentResult(PaymentIntentResult result) {
            final PaymentStripe activity = activityRef.get();
            if (activity == null) {
                return;
            }

            final PaymentIntent intent = result.getIntent();
            final StripeIntent.Status status = intent.getStatus();
            // Only Succeeded goes on to submitPayment. RequiresPaymentMethod shows the form again
            // with a toast, and any other status shows the form again without a message.
            if (status == StripeIntent.Status.Succeeded) {
                // The whole intent is turned into pretty-printed JSON with Gson and sent as the
                // payment reference.
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                String paymentJson = gson.toJson(intent);
                PaymentStripe.this.submitPayment(paymentJson, status);
            } else {
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.progressIndicator.setVisibility(View.GONE);

                if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(Exception e) {
            // Only restores the form; no message is shown for this error.
            final PaymentStripe activity = activityRef.get();
            if (activity != null) {
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.progressIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

}
