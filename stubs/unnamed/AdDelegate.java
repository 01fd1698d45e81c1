// Stand-in for the BidMachine SDK's internal ad listener (not served) that AdListenerWrapper forwards to: load failure, expiry, click, show and show failure.
package unnamed;

public interface AdDelegate {
    void onAdLoadFailed(AdError2 error);
    void onAdExpired();
    void onAdClicked();
    void onAdShown();
    void onAdShowFailed(AdError2 error);
}
