// Stand-in for Stripe's core.frauddetection.FraudDetectionData (newer release than the served 20.47.3).
package com.stripe.android.core.frauddetection;

public class FraudDetectionData {
    public String c() {
        return null;
    }
}
