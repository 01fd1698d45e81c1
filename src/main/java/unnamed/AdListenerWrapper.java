/*
 * Forwards the load-failure, expiry, click, shown and show-failure callbacks unchanged to the
 * AdDelegate passed at construction, which both the public field and getDelegate expose.
 */
package unnamed;

public abstract class AdListenerWrapper implements AdLoadCallback2, AdShowCallback {

    /**
     * Null is accepted here; a null delegate only fails once a callback fires.
     */
    public final AdDelegate delegate;

    public AdListenerWrapper(AdDelegate adListener) {
        this.delegate = adListener;
    }

    @Override
    public void onAdLoadFailed(AdError2 error) {
        delegate.onAdLoadFailed(error);
    }

    @Override
    public void onAdExpired() {
        delegate.onAdExpired();
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdShown() {
        delegate.onAdShown();
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        delegate.onAdShowFailed(error);
    }

    public AdDelegate getDelegate() {
        return delegate;
    }
}
