/*
 * Forwards the ads SDK's full-screen content callbacks to an AdShowListener2. Show failures are
 * wrapped in an AdError2 that carries the SDK error's code and message.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenCallbackAdapter extends FullScreenContentCallback {
    public final AdShowListener2 delegate;

    public FullScreenCallbackAdapter(AdShowListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdClicked() {
        this.delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal is reported to the delegate twice, first as dismissed and then as closed, in
        // that order.
        this.delegate.onDismissed();
        this.delegate.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdError2 adError2 = new AdError2(AdError2.SHOW_FAILED, error.getCode(), error.getMessage());
        this.delegate.onAdShowFailed(adError2);
    }

    @Override
    public void onAdImpression() {
        this.delegate.onAdShown();
    }
}
