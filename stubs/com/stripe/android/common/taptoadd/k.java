// Stand-in for Stripe's obfuscated common.taptoadd.k (tap-to-add controller; no release has this name).
package com.stripe.android.common.taptoadd;

public interface k {
    void a(androidx.activity.result.ActivityResultCaller activityResultCaller, androidx.lifecycle.LifecycleOwner lifecycleOwner);

    interface a {}
}
