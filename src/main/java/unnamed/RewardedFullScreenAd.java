/*
 * Rewarded full-screen ad that fixes the ad type to Rewarded at construction. It builds its ad
 * object from the network adapter's rewarded adapter. When the adapter offers no rewarded support,
 * creation returns null instead of an object.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.FullScreenAd;
import io.bidmachine.FullScreenAdObject;
import io.bidmachine.NetworkAdapter;

public final class RewardedFullScreenAd extends FullScreenAd {
    public RewardedFullScreenAd(Context context) {
        super(context, AdsType.Rewarded);
    }

    @Override
    public AdObjectBase createAdObject(ContextProvider contextProvider, AdRequest adRequest, NetworkAdapter networkAdapter, AdParamsBase adParamsBase, AdProcessCallback adProcessCallback) {
        // Narrows the request to RewardedAdRequest; a request of any other type throws
        // ClassCastException.
        return createRewardedAdObject(contextProvider, (RewardedAdRequest) adRequest, networkAdapter, adParamsBase, adProcessCallback);
    }

    public FullScreenAdObject createRewardedAdObject(ContextProvider contextProvider, RewardedAdRequest rewardedRequest, NetworkAdapter networkAdapter, AdParamsBase adParamsBase, AdProcessCallback adProcessCallback) {
        RewardedAdAdapter rewardedAdapter = networkAdapter.createRewarded();
        // A network adapter without rewarded support returns null from createRewarded, so no ad
        // object is made for it.
        if (rewardedAdapter == null) {
            return null;
        }
        return new FullScreenAdObject(contextProvider, adProcessCallback, rewardedRequest, adParamsBase, rewardedAdapter);
    }
}
