/*
 * Exercises the plan payment screens. planIntent builds a plan from JSON and puts it on each
 * intent through PlanIntents. The first test checks that Payment shows the plan and the PayPal
 * button, then opens PaymentDetails with an approval payload and expects a showing dialog whose
 * views contain the app's error message. The second test fills in the offline request form,
 * submits it, and waits for the request to appear as a pending row.
 */
package com.seldetia.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.credits.CreditPackagesTest;
import com.seldetia.data.model.plans.Plan;
import com.seldetia.ui.payment.OfflinePaymentRequestsActivity;
import com.seldetia.ui.payment.Payment;
import com.seldetia.ui.payment.PaymentDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlanIntents;

/** Paying for a plan: PayPal's answer is not accepted here (unpaid), an offline request waits as pending. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    /**
     * Gives every screen the same plan, id 1 named Premium, in the way the plans list passes a
     * chosen plan.
     */
    static Intent planIntent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // as PlanListAdapter and Payment pass the chosen plan
        PlanIntents.putPlan(intent, new Gson().fromJson("{\"id\":1,\"name\":\"Premium\",\"price\":\"4.99\",\"currency\":\"USD\",\"pack_duration\":\"30\"}", Plan.class));
        return intent;
    }

    /**
     * Searches a view tree depth first for a TextView whose text contains the given text. It
     * returns false when no view in the tree matches, including trees without text views.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void aPayPalApprovalIsAnsweredUnpaid() throws Exception {
        CreditPackagesTest.signIn("ben@example.com", "secret2");
        // the plan chosen in the plans list opens Payment, which offers the PayPal button
        Payment payment = Robolectric.buildActivity(Payment.class, planIntent(Payment.class)).setup().get();
        assertEquals("Premium", payment.binding.planNameText.getText().toString());
        assertEquals(View.VISIBLE, payment.binding.paypalButton.getVisibility());
        Intent intent = planIntent(PaymentDetails.class);
        // as Payment.openPaymentDetails sends PayPal's approval
        intent.putExtra("PaymentDetails", "{\"response\":{\"id\":\"ORDER-1\",\"state\":\"approved\"}}");
        PaymentDetails screen = Robolectric.buildActivity(PaymentDetails.class, intent).setup().get();
        // The expected message is read from the app's resources, so the check follows the string
        // resource.
        String error = screen.getString(R.string.errorMessage);
        assertTrue(StartHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's whole decor view is searched, so the check does not depend on which view
        // inside the dialog holds the message.
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), error));
    }

    @Test
    public void anOfflineRequestIsListedAsPending() throws Exception {
        CreditPackagesTest.signIn("ben@example.com", "secret2");
        OfflinePaymentRequestsActivity screen = Robolectric.buildActivity(OfflinePaymentRequestsActivity.class,
                planIntent(OfflinePaymentRequestsActivity.class)).setup().get();
        screen.binding.methodInput.getEditText().setText("Bank transfer");
        screen.binding.referenceInput.getEditText().setText("TX-42");
        screen.binding.submitButton.performClick();
        RecyclerView list = screen.binding.recyclerView;
        // Each poll measures the list and lays it out at 480 by 2000 pixels before counting
        // children, because the rows are only attached as children once the list has been laid
        // out.
        assertTrue(StartHost.runUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() > 0;
        }, 10000));
        // The toast is checked only after the row has appeared, once the submission has been
        // answered.
        assertTrue(ShadowToast.showedToast("Request sent. The plan starts once it is approved."));
        // The status view of the first row must read Pending, since the request waits for
        // approval.
        assertEquals("Pending", ((TextView) list.getChildAt(0).findViewById(R.id.statusText)).getText().toString());
    }
}
