/*
 * Lets the user pick how to pay for the plan in the launching intent, or goes straight to one
 * method when preferred_payment_provider names it. Each route passes the plan on through
 * PlanIntents. Stripe and Offline each start their own screen. PayPal runs in place through the
 * checkout SDK's button; once the order is captured, the order id goes to PaymentDetails and this
 * screen finishes. setupPayPal reads both plan and binding, so onCreate sets both before calling
 * it.
 */
package com.seldetia.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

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
import com.seldetia.data.model.plans.Plan;
import com.seldetia.data.model.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import unnamed.PaymentBinding;
import unnamed.PlanIntents;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.UserSessionStore;

/**
 * The payment method choice for one plan (PlanIntents), opened by PlanListAdapter.startPayment.
 * Stripe opens PaymentStripe, PayPal runs the PayPal checkout and hands its approval to
 * PaymentDetails, Offline opens OfflinePaymentRequestsActivity with the plan. The
 * preferred_payment_provider extra goes straight to that method. Nothing is granted here: the
 * server decides once the payment screen confirms the purchase.
 */
public class Payment extends AppCompatActivity {

    @Inject
    public UserSessionStore userSessionStore;

    @Inject
    public SettingsStore settingsStore;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PaymentBinding binding;
    public Plan plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        plan = PlanIntents.getPlan(getIntent());
        // Nothing below can work without a plan, so the screen closes before any layout is
        // inflated.
        if (plan == null) {
            Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.planNameText.setText(plan.getName());
        // Reads as currency, price and duration, for example "USD 9.99 / 30" when the pack
        // duration is 30.
        binding.planPriceText.setText(plan.getCurrency() + " " + plan.getPrice() + " / " + plan.getPackDuration());
        binding.backButton.setOnClickListener(v -> finish());
        binding.stripeButton.setOnClickListener(v -> openStripe());
        binding.offlineButton.setOnClickListener(v -> openOffline());
        // The PayPal button is hidden when setupPayPal finds no client id or no plan currency.
        boolean payPalReady = setupPayPal();
        binding.paypalButton.setVisibility(payPalReady ? View.VISIBLE : View.GONE);

        String preferred = getIntent().getStringExtra("preferred_payment_provider");
        // Matching is exact and case-sensitive: "Stripe", "Offline" and "Paypal" with a lower-case
        // p. Any other value, or none, leaves the choice to the user.
        if ("Stripe".equals(preferred)) {
            openStripe();
            // This screen finishes right after starting the other screen, so pressing back there
            // skips the method choice.
            finish();
        } else if ("Offline".equals(preferred)) {
            openOffline();
            finish();
        } else if ("Paypal".equals(preferred) && payPalReady) {
            // Acts like a user tap on the PayPal button, which starts the checkout set up in
            // setupPayPal.
            binding.paypalButton.performClick();
        }
    }

    public final void openStripe() {
        Intent intent = new Intent(this, PaymentStripe.class);
        PlanIntents.putPlan(intent, plan);
        startActivity(intent);
    }

    public final void openOffline() {
        Intent intent = new Intent(this, OfflinePaymentRequestsActivity.class);
        PlanIntents.putPlan(intent, plan);
        startActivity(intent);
    }

    /** Sets up the PayPal button from the server's PayPal settings; false when PayPal is not configured. */
    public final boolean setupPayPal() {
        // A missing store and missing settings both mean no PayPal.
        Settings settings = settingsStore != null ? settingsStore.loadSettings() : null;
        if (settings == null || TextUtils.isEmpty(settings.getPaypalClientId()) || TextUtils.isEmpty(plan.getCurrency())) {
            return false;
        }
        CheckoutConfig config = new CheckoutConfig(
                getApplication(),
                settings.getPaypalClientId(),
                Environment.LIVE,
                CurrencyCode.valueOf(plan.getCurrency()),
                UserAction.PAY_NOW,
                PaymentButtonIntent.CAPTURE,
                new SettingsConfig(true, false),
                String.format("%s://paypalpay", "com.seldetia")
        );
        PayPalCheckout.setConfig(config);
        // The first callback builds the order each time checkout starts: one purchase unit with
        // the plan's price and currency, described by the plan name.
        binding.paypalButton.setup(actions -> {
            List<PurchaseUnit> purchaseUnits = new ArrayList<>();
            purchaseUnits.add(new PurchaseUnit.Builder()
                    .amount(new Amount.Builder()
                            .currencyCode(CurrencyCode.valueOf(plan.getCurrency()))
                            .value(plan.getPrice())
                            .build())
                    .description(plan.getName())
                    .build());
            OrderRequest order = new OrderRequest(
                    OrderIntent.CAPTURE,
                    new AppContext.Builder().userAction(UserAction.PAY_NOW).build(),
                    purchaseUnits);
            // No order-created callback is passed; the flow continues in the approval callback
            // below.
            actions.create(order, (CreateOrderActions.OnOrderCreated) null);
        }, approval -> approval.getOrderActions().capture(result -> {
            String orderId = approval.getData() == null ? null : approval.getData().getOrderId();
            // Without an order id there is nothing to confirm, so the user stays on this screen.
            if (TextUtils.isEmpty(orderId)) {
                Toast.makeText(this, "Unable to read PayPal payment reference.", Toast.LENGTH_LONG).show();
                return;
            }
            openPaymentDetails(orderId, "approved");
        }));
        return true;
    }

    /** PaymentDetails confirms the PayPal payment with the server and shows its answer. */
    public final void openPaymentDetails(String paymentId, String state) {
        try {
            // The extra sent to PaymentDetails is the JSON text {"response":{"id":<order
            // id>,"state":"approved"}}.
            JSONObject response = new JSONObject().put("id", paymentId).put("state", state);
            Intent intent = new Intent(this, PaymentDetails.class);
            PlanIntents.putPlan(intent, plan);
            intent.putExtra("PaymentDetails", new JSONObject().put("response", response).toString());
            startActivity(intent);
            // Finishing here means pressing back from PaymentDetails does not return to the method
            // choice.
            finish();
        } catch (JSONException e) {
            Toast.makeText(this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
