// Stand-in for Stripe's obfuscated cards.g (card account range repository; no release has this name).
package com.stripe.android.cards;

import android.content.Context;
import java.util.Set;

public class g {
    public g(Context context, Set set, unnamed.PaymentFeatureFlag flag, com.stripe.android.core.networking.b requestExecutor) {}
}
