/*
 * Turns rewarded-ad events into actions for one featured row. A skipped ad runs the reward action
 * given at construction, and an error shows a short toast in the holder's adapter context. The
 * shown, dismissed and loaded events do nothing.
 */
package unnamed;

import android.widget.Toast;

import unnamed.FeaturedAdapter.FeaturedViewHolder;

// Helper class for ad callbacks
    public class AdCallbackListener implements RewardedAdsManager.RewardedAdCallback {
        private final Runnable rewardAction;
        private final FeaturedViewHolder holder;

        public AdCallbackListener(FeaturedViewHolder holder,Runnable rewardAction) {

            this.rewardAction = rewardAction;
            this.holder = holder;
        }

        @Override
        public void onAdSkipped() {

            // Only this event runs the reward; a dismissal without a skip grants nothing.
            rewardAction.run();
        }


        @Override
        public void onAdShown() {
            // No-op
        }

        @Override
        public void onAdDismissed() {
            // No-op
        }

        @Override
        public void onError(String message) {
            // The message from the ad loader is appended to the fixed prefix, so an empty message
            // shows just "Ad failed: ".
            Toast.makeText(holder.adapter.context, "Ad failed: " + message,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdLoaded() {
            // No-op
        }
    }
