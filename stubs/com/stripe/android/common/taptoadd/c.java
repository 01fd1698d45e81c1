// Stand-in for Stripe's obfuscated common.taptoadd.c (tap-to-add helper; no release has this name).
package com.stripe.android.common.taptoadd;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import java.util.Set;

public interface c {
    class b implements c {
        public b(Context context, Set supportedPaymentMethods, String stripePublishableKey, EventReporter eventReporter,
                SavedStateHandle savedStateHandle, EventReporter.Mode mode) {}
    }
}
