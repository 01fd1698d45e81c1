/*
 * Relays VAST activity events to a fullscreen ad callback. A fired event reports a click and tries
 * to open the given URL. onRenderCompleted reports a show failure with a converted error, and
 * onAdFinished reports the ad as shown. onMuteChanged reports the ad as closed, and onAdSkipped
 * reports it as finished. The two optional trackers may be null; each runs only when present and
 * before its report.
 */
package unnamed;

import io.bidmachine.iab.vast.activity.VastActivity;

public class VastAdsListener implements VastActivityCallback {

    public final FullscreenAdCallback listener;
    public final CloseTracker onCloseListener;
    public final CompletionTracker playerHolder;

    public VastAdsListener(FullscreenAdCallback listener, CompletionTracker playerHolder,
                            CloseTracker onCloseListener) {
        this.listener = listener;
        this.playerHolder = playerHolder;
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void onEventFired(
            VastActivity vastActivity, PaymentEvent paymentEvent, ClickCallback clickInfo, String s) {
        listener.onAdClicked();
        // With a URL, the click is marked handled only when UrlOpener's callback runs, whatever
        // boolean it passes. Without a URL, the click is reported unhandled at once.
        if (s != null) {
            UrlOpener.open(vastActivity, s, aBoolean -> clickInfo.onClickHandled());
        } else {
            clickInfo.onClickNotHandled();
        }

    }

    @Override
    public void onRenderCompleted(PaymentEvent paymentEvent, AdError challenge) {
        listener.onAdShowFailed(AdErrors.convert(challenge));
    }

    @Override
    public void onAdFinished(VastActivity vastActivity, PaymentEvent paymentEvent) {
        listener.onAdShown();

    }

    @Override
    public void onMuteChanged(
            VastActivity vastActivity, PaymentEvent paymentEvent, boolean muted) {
        if(onCloseListener != null){
            onCloseListener.track();
        }
        listener.onAdClosed();
    }

    @Override
    public void onAdSkipped(VastActivity vastActivity, PaymentEvent paymentEvent) {

        if(playerHolder != null){
            playerHolder.track();
        }

        listener.onAdFinished();
    }
}
