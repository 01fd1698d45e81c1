// Stand-in for Stripe's com.stripe.android.model.LinkConsumerIncentive (newer release than the served 20.47.3).
package com.stripe.android.model;

import android.os.Parcel;
import com.stripe.android.core.model.StripeModel;

public class LinkConsumerIncentive implements StripeModel {
    /**
     * Both arguments are dropped and writeToParcel writes nothing, whereas Stripe's class keeps
     * and parcels them.
     */
    public LinkConsumerIncentive(IncentiveParams incentiveParams, String incentiveDisplayText) {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {}

    public static class IncentiveParams {
        public IncentiveParams(String paymentMethod) {}
    }
}
