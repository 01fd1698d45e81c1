/*
 * Lets a logged-in user buy credit packages by Stripe card payment, PayPal checkout or an offline
 * payment screen, and shows the current credit balance. onCreate wires the list and configures
 * Stripe and PayPal from stored settings. onResume leaves if credits are disabled, sends a
 * logged-out user to login once, and otherwise loads the balance and the packages. Tapping a
 * package builds the allowed payment methods, then starts the only one or offers a choice in a
 * dialog. The Stripe and PayPal flows both end in submitPurchase, which sends the package id,
 * gateway name and payment reference through the view model and updates the balance, while the
 * pending fields carry state from the start of a payment to its asynchronous result.
 */
package com.seldetia.ui.credits;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.data.model.credits.CreditPackage;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.viewmodels.LoginViewModel;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.paypal.checkout.config.PaymentButtonIntent;
import com.paypal.checkout.config.SettingsConfig;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.OrderRequest;
import com.paypal.checkout.order.PurchaseUnit;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.CreditPackagesBinding;
import unnamed.SettingsStore;
import unnamed.ViewUtils;
import unnamed.UserSessionStore;
import unnamed.StringIds;
import unnamed.GridSpacingDecoration;
import unnamed.StripeModelCallback;
import unnamed.AuthRepository;
import unnamed.LayoutIds;
import unnamed.StripeHelper;
import unnamed.Resource;

public class CreditPackagesActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthRepository userSession;

    @Inject
    public UserSessionStore currentUser;

    @Inject
    public SettingsStore appSettings;

    public CreditPackagesBinding binding;
    public LoginViewModel viewModel;
    public CreditPackageAdapter adapter;
    public StripeHelper stripeHelper;
    public String stripePublishableKey;
    /**
     * Package id of the Stripe payment in progress, read back when StripeResultCallback gets the
     * result; every Stripe failure path sets it back to 0.
     */
    public int pendingPurchaseId;
    /**
     * Package chosen for PayPal; the PayPal button's create-order callback reads it, and the
     * capture callback clears it, so it is the only link between the tap and those callbacks.
     */
    public CreditPackage pendingPackage;
    /**
     * Set once login has been opened, so coming back still logged out closes the screen instead of
     * opening login again.
     */
    private boolean loginRequested;

    /**
     * Receives the Stripe confirmation result passed on from onActivityResult; it holds the
     * activity only weakly, and each method returns quietly if the activity is already gone.
     */
    public static class StripeResultCallback implements StripeModelCallback {

        public final WeakReference<CreditPackagesActivity> activityRef;

        public StripeResultCallback(CreditPackagesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(Exception e) {
            CreditPackagesActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.setLoading(false);
            // Clearing the pending id marks that no Stripe purchase is in progress any more.
            activity.pendingPurchaseId = 0;
            Toast.makeText(activity, "Stripe payment failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(StripeModel stripeModel) {
            PaymentIntentResult paymentIntentResult = (PaymentIntentResult) stripeModel;
            handlePaymentResult(paymentIntentResult);
        }

        public void handlePaymentResult(PaymentIntentResult paymentIntentResult) {
            CreditPackagesActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            PaymentIntent paymentIntent = paymentIntentResult.getIntent();
            // Only the Succeeded status counts; any other status is reported as not completed,
            // hides the overlay and clears the pending id.
            if (paymentIntent.getStatus() == StripeIntent.Status.Succeeded) {
                // The PaymentIntent id becomes the payment reference for gateway "stripe"; the
                // loading overlay stays up until the response in submitPurchase hides it.
                activity.submitPurchase(activity.pendingPurchaseId, "stripe", paymentIntent.getId());
            } else {
                activity.setLoading(false);
                activity.pendingPurchaseId = 0;
                Toast.makeText(activity, "Stripe payment was not completed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before viewModelFactory, appSettings or the
        // session stores are read below, since they are null until injected.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityCreditPackages);
        // The view model is scoped to this activity through the injected factory, and every server
        // call on this screen goes through it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        binding.getRoot().setTextDirection(View.TEXT_DIRECTION_LOCALE);

        binding.closeButton.setOnClickListener(v -> finish());
        binding.transactionsButton.setOnClickListener(v -> startActivity(new Intent(this, CreditTransactionsActivity.class)));

        // A tap on any package's purchase button goes straight to choosePaymentMethod.
        adapter = new CreditPackageAdapter(this::choosePaymentMethod);
        binding.recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        binding.recyclerView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, ViewUtils.dpToPx(this, 8), true));
        binding.recyclerView.setAdapter(adapter);

        // Stripe is first set up from the stored settings, then set up again whenever the settings
        // response brings a different key; configureStripe ignores keys that are empty or already
        // in use.
        configureStripe(appSettings.getSettings().getStripePublishableKey());
        observeStripeConfig();
        // PayPal is configured only here, so a later change in PayPal settings takes effect only
        // when the activity is created again.
        setupPayPal();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is checked on every resume, so if credits were disabled while the user was away,
        // the screen closes on return.
        if (!isCreditsEnabled()) {
            Toast.makeText(this, "Credits system is currently disabled.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (!isLoggedIn()) {
            // Login opens at most once: if the user returns from it still logged out, the activity
            // finishes rather than opening login again.
            if (loginRequested) {
                finish();
                return;
            }
            loginRequested = true;
            Toast.makeText(this, "Please login to manage credits.", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // The balance and the package list are requested on every resume that passes both checks,
        // including the return from login or from the offline payment screen.
        observeCreditBalance();
        loadCreditPackages();
    }

    /**
     * Sets up Stripe for a new publishable key. If settings send key A while A is already active,
     * nothing happens. A different non-empty key sets up PaymentConfiguration again and replaces
     * stripeHelper, so repeated settings updates do not rebuild it needlessly.
     */
    public final void configureStripe(String publishableKey) {
        if (TextUtils.isEmpty(publishableKey) || publishableKey.equals(stripePublishableKey)) {
            return;
        }

        stripePublishableKey = publishableKey;
        PaymentConfiguration.init(this, publishableKey);
        stripeHelper = new StripeHelper(getApplicationContext(), publishableKey);
    }

    public final void observeStripeConfig() {
        viewModel.getSettings().observe(this, response -> {
            // Only a successful response with nested data is used; any other status leaves the
            // current Stripe setup as it is.
            if (response.status == Resource.Status.SUCCESS && response.data != null && response.data.getData() != null) {
                configureStripe(response.data.getData().getPublishableKey());
            }
        });
    }

    public final void observeCreditBalance() {
        viewModel.getQualities().observe(this, response -> {
            // On success the balance is both saved to settings and shown; other responses leave
            // the last shown balance in place.
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                appSettings.setCreditBalance(response.data.getBalance());
                binding.balanceText.setText(getString(StringIds.creditBalanceLabel, response.data.getBalance()));
            }
        });
    }

    /**
     * Shows the overlay, and the first response of any status hides it again. A successful list
     * goes to the adapter, and an empty one swaps the list for the empty view.
     */
    public final void loadCreditPackages() {
        setLoading(true);
        binding.emptyView.setVisibility(View.GONE);
        viewModel.getOfflineAccounts().observe(this, response -> {
            setLoading(false);
            if (response.status == Resource.Status.SUCCESS && response.data != null && response.data.getData() != null) {
                adapter.submitList(response.data.getData());
                boolean isEmpty = response.data.getData().isEmpty();
                binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            } else {
                // On failure the empty view is shown, but the list keeps the contents and
                // visibility it already had.
                binding.emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(this, response.message != null ? response.message : "Unable to load credit packages.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the choices in the fixed order Stripe, Paypal, Offline, filtered by the
     * default-payment setting and by whether each gateway has its settings; Offline needs none.
     * Example: a setting of "Paypal" with PayPal configured gives just [Paypal], so
     * choosePaymentMethod starts it with no dialog.
     */
    public final List<String> getAvailablePaymentMethods() {
        List<String> methods = new ArrayList<>();
        String defaultPayment = appSettings.getSettings().getDefaultPayment();
        if (isPaymentMethodAllowed(defaultPayment, "Stripe") && isStripeConfigured()) {
            methods.add("Stripe");
        }
        if (isPaymentMethodAllowed(defaultPayment, "Paypal") && isPayPalConfigured()) {
            methods.add("Paypal");
        }
        if (isPaymentMethodAllowed(defaultPayment, "Offline")) {
            methods.add("Offline");
        }
        return methods;
    }

    public final void choosePaymentMethod(CreditPackage creditPackage) {
        List<String> methods = getAvailablePaymentMethods();
        if (methods.isEmpty()) {
            Toast.makeText(this, "No payment methods are configured.", Toast.LENGTH_LONG).show();
            return;
        }

        // A single method skips the dialog. The dialog's item index maps back into the same list,
        // so the order of items matches the order of methods.
        if (methods.size() == 1) {
            startPayment(creditPackage, methods.get(0));
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Buy " + creditPackage.getCreditsAmount() + " credits")
                .setItems(methods.toArray(new String[0]), (dialog, which) -> startPayment(creditPackage, methods.get(which)))
                .show();
    }

    public final void startPayment(CreditPackage creditPackage, String paymentMethod) {
        // Names are matched ignoring case, and any name other than Stripe or Paypal falls through
        // to the offline screen.
        if ("Stripe".equalsIgnoreCase(paymentMethod)) {
            startStripePayment(creditPackage);
        } else if ("Paypal".equalsIgnoreCase(paymentMethod)) {
            startPayPalPayment(creditPackage);
        } else {
            openOfflinePayment(creditPackage);
        }
    }

    /**
     * Collects card details in a dialog before any server call. The positive button's listener is
     * replaced in the show listener, so a tap with incomplete card details keeps the dialog open
     * instead of closing it.
     */
    public final void startStripePayment(CreditPackage creditPackage) {
        if (stripeHelper == null) {
            Toast.makeText(this, "Stripe is not configured.", Toast.LENGTH_SHORT).show();
            return;
        }

        com.stripe.android.view.CardInputWidget cardInputWidget = new com.stripe.android.view.CardInputWidget(this);
        FrameLayout container = new FrameLayout(this);
        int padding = ViewUtils.dpToPx(this, 18);
        container.setPadding(padding, padding, padding, 0);
        container.addView(cardInputWidget, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Pay " + creditPackage.getPriceLabel())
                .setView(container)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("Pay", null)
                .create();

        dialog.setOnShowListener(item -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // CardInputWidget returns null here when the entered card fields are incomplete or
            // invalid.
            PaymentMethodCreateParams paymentMethodCreateParams = cardInputWidget.getPaymentMethodCreateParams();
            if (paymentMethodCreateParams == null) {
                Toast.makeText(this, "Please enter your card details.", Toast.LENGTH_SHORT).show();
                return;
            }

            dialog.dismiss();
            submitStripePurchase(creditPackage, paymentMethodCreateParams);
        }));
        dialog.show();
    }

    /**
     * First the pending id is set and the view model is asked for a purchase with gateway
     * "stripe". Its response must carry a client secret, which joins the card params to form the
     * confirmation given to stripeHelper. The result comes back through onActivityResult and
     * StripeResultCallback.
     */
    public final void submitStripePurchase(CreditPackage creditPackage, PaymentMethodCreateParams paymentMethodCreateParams) {
        setLoading(true);
        pendingPurchaseId = creditPackage.getId();
        viewModel.updateOfflineFileRequest(creditPackage.getId(), "stripe").observe(this, response -> {
            // A missing or empty client secret counts as an error: loading ends and the pending id
            // is cleared before the message shows.
            if (response.status != Resource.Status.SUCCESS || response.data == null || TextUtils.isEmpty(response.data.getStripeClientSecret())) {
                setLoading(false);
                pendingPurchaseId = 0;
                Toast.makeText(this, response.message != null ? response.message : "Unable to start Stripe payment.", Toast.LENGTH_LONG).show();
                return;
            }

            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(paymentMethodCreateParams, response.data.getStripeClientSecret());
            stripeHelper.confirmPayment(this, confirmParams);
        });
    }

    /**
     * Stores the package, then clicks the PayPal payment button in code, so the create-order
     * callback in setupPayPal picks up pendingPackage.
     */
    public final void startPayPalPayment(CreditPackage creditPackage) {
        if (!isPayPalConfigured()) {
            Toast.makeText(this, "PayPal is not configured.", Toast.LENGTH_SHORT).show();
            return;
        }

        pendingPackage = creditPackage;
        binding.paypalButton.performClick();
    }

    /**
     * Only a payment mode of "sandbox", trimmed and in any case, selects SANDBOX; null, empty or
     * any other value gives LIVE.
     */
    public final Environment getPayPalEnvironment() {
        String paymentMode = appSettings.getSettings().getPaymentMode();
        if (paymentMode != null && paymentMode.trim().equalsIgnoreCase("sandbox")) {
            return Environment.SANDBOX;
        }
        return Environment.LIVE;
    }

    public final void setupPayPal() {
        if (!isPayPalConfigured()) {
            return;
        }

        // The currency setting must be the name of a CurrencyCode constant, since valueOf throws
        // IllegalArgumentException for any other string.
        CheckoutConfig config = new CheckoutConfig(
                getApplication(),
                appSettings.getSettings().getPaypalClientId(),
                getPayPalEnvironment(),
                CurrencyCode.valueOf(appSettings.getSettings().getPaypalCurrency()),
                UserAction.PAY_NOW,
                PaymentButtonIntent.CAPTURE,
                new SettingsConfig(true, false),
                String.format("%s://paypalpay", "com.seldetia")
        );
        PayPalCheckout.setConfig(config);
        // This first callback builds the order from pendingPackage when the button fires; with no
        // pending package it returns without creating an order.
        binding.paypalButton.setup(actions -> {
            CreditPackage creditPackage = pendingPackage;
            if (creditPackage == null) {
                return;
            }

            List<PurchaseUnit> purchaseUnits = new ArrayList<>();
            // One purchase unit per order, priced in the package's own currency, which must also
            // be a CurrencyCode name. getCurrentUserId gives 0 when no user is known; user 42
            // buying package 7 gives the custom id "credit:42:7".
            purchaseUnits.add(
                    new PurchaseUnit.Builder()
                            .amount(
                                    new Amount.Builder()
                                            .currencyCode(CurrencyCode.valueOf(creditPackage.getCurrency()))
                                            .value(creditPackage.getPrice())
                                            .build()
                            )
                            .description(creditPackage.getName() + " - " + creditPackage.getCreditsAmount() + " credits")
                            // Format: credit:<user id>:<package id>
                            .customId("credit:" + getCurrentUserId() + ":" + creditPackage.getId())
                            .build()
            );
            OrderRequest order = new OrderRequest(
                    OrderIntent.CAPTURE,
                    new AppContext.Builder()
                            .userAction(UserAction.PAY_NOW)
                            .build(),
                    purchaseUnits
            );

            // No order-created listener is passed; the approval callback below carries the flow on
            // after the buyer approves.
            actions.create(order, (CreateOrderActions.OnOrderCreated) null);
        }, approval -> approval.getOrderActions().capture(result -> {
            // pendingPackage is read and cleared together, so a second capture result for the same
            // tap finds null and does nothing. The PayPal order id becomes the payment reference,
            // sent with gateway "paypal".
            CreditPackage creditPackage = pendingPackage;
            pendingPackage = null;
            if (creditPackage == null) {
                return;
            }

            String paymentId = approval.getData() == null ? null : approval.getData().getOrderId();
            if (TextUtils.isEmpty(paymentId)) {
                Toast.makeText(this, "Unable to read PayPal payment reference.", Toast.LENGTH_LONG).show();
                return;
            }

            submitPurchase(creditPackage.getId(), "paypal", paymentId);
        }));
    }

    /**
     * Offline payment is handed to another screen. Package id, name, credit amount, price and
     * currency travel as extras under these keys, so the receiving activity must read them under
     * the same names and types.
     */
    public final void openOfflinePayment(CreditPackage creditPackage) {
        Intent intent = new Intent(this, CreditOfflinePaymentActivity.class);
        intent.putExtra("credit_package_id", creditPackage.getId());
        intent.putExtra("credit_package_name", creditPackage.getName());
        intent.putExtra("credits_amount", creditPackage.getCreditsAmount());
        intent.putExtra("credit_package_price", creditPackage.getPrice());
        intent.putExtra("credit_package_currency", creditPackage.getCurrency());
        startActivity(intent);
    }

    /**
     * Shared last step for Stripe and PayPal: it shows the overlay and sends the package id,
     * gateway and payment reference. On success it saves and shows the returned balance at once
     * and then subscribes to the balance again through observeCreditBalance.
     */
    public final void submitPurchase(int packageId, String gateway, String paymentToken) {
        setLoading(true);
        viewModel.updateProfile(packageId, gateway, paymentToken).observe(this, response -> {
            setLoading(false);
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                appSettings.setCreditBalance(response.data.getBalance());
                binding.balanceText.setText(getString(StringIds.creditBalanceLabel, response.data.getBalance()));
                Toast.makeText(this, "Credits added successfully.", Toast.LENGTH_LONG).show();
                observeCreditBalance();
            } else {
                Toast.makeText(this, response.message != null ? response.message : "Unable to confirm credit payment.", Toast.LENGTH_LONG).show();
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

    public final boolean isCreditsEnabled() {
        return appSettings != null
                && appSettings.getSettings() != null
                && appSettings.getSettings().isCreditsSystemEnabled();
    }

    public final boolean isLoggedIn() {
        return userSession != null
                && userSession.getToken() != null
                && !TextUtils.isEmpty(userSession.getToken().getAccessToken());
    }

    /**
     * Returns the stored user id, or 0 when there is no session store, no auth info, or the stored
     * id is itself 0.
     */
    public final int getCurrentUserId() {
        if (currentUser != null && currentUser.getUserAuthInfo() != null && currentUser.getUserAuthInfo().getId() != 0) {
            return currentUser.getUserAuthInfo().getId();
        }
        return 0;
    }

    /**
     * True when either the active key or the key in stored settings is non-empty.
     */
    public final boolean isStripeConfigured() {
        return !TextUtils.isEmpty(stripePublishableKey)
                || !TextUtils.isEmpty(appSettings.getSettings().getStripePublishableKey());
    }

    /**
     * PayPal counts as configured only when it has both a client id and a currency.
     */
    public final boolean isPayPalConfigured() {
        return !TextUtils.isEmpty(appSettings.getSettings().getPaypalClientId())
                && !TextUtils.isEmpty(appSettings.getSettings().getPaypalCurrency());
    }

    // An empty or "All" default payment setting allows every method.
    public final boolean isPaymentMethodAllowed(String defaultPayment, String method) {
        // Otherwise only the exact method name matches, ignoring case; for example "stripe" allows
        // Stripe alone.
        return TextUtils.isEmpty(defaultPayment) || "All".equalsIgnoreCase(defaultPayment) || method.equalsIgnoreCase(defaultPayment);
    }

    /**
     * Whatever its request code, each result is passed to stripeHelper with a new callback bound
     * to this activity, and only once Stripe has been set up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (stripeHelper != null) {
            stripeHelper.onPaymentResult(requestCode, data, new StripeResultCallback(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
