// Stand-in for an ad SDK's internal full-screen show listener (the GAM adapter's listener; the SDK is not served): the events FullScreenCallbackAdapter passes on.
package unnamed;

public interface AdShowListener2 {
    void onAdClicked();
    void onDismissed();
    void onAdClosed();
    void onAdShowFailed(AdError2 error);
    void onAdShown();
}
