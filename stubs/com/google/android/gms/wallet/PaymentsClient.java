// Stand-in for com.google.android.gms.wallet.PaymentsClient (Play services Wallet, not served): the Google Pay
// client type the copied Stripe factories hand out; it offers no calls.
package com.google.android.gms.wallet;

public class PaymentsClient {
}
