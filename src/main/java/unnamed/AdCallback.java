package unnamed;

import android.widget.Toast;

/**
 * Rewarded ad callback: runs the pending action on success and shows a toast on failure.
 */
public class AdCallback implements RewardedAdsManager.RewardedAdCallback {
    // Action resumed once the ad reports success.
    public final Runnable continueAction;
    public final WatchHistoryAdapter adapter;

    public AdCallback(WatchHistoryAdapter adapter, Runnable continueAction) {
        this.continueAction = continueAction;
        this.adapter = adapter;
    }

    @Override
    public void onAdSkipped() {
        continueAction.run();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(adapter.context, "Ad failed: " + error, Toast.LENGTH_SHORT).show();
    }

    @Override public void onAdLoaded() {}
    @Override public void onAdShown() {}
    @Override public void onAdDismissed() {}

}
