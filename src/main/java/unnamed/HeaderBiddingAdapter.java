/*
 * Builds ad parameters for a header-bidding ad: the base class takes the request, then the ad's
 * client and then server parameter maps are copied in, and isHeaderBidding reports true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

public class HeaderBiddingAdapter extends AdParamsBase {
   public HeaderBiddingAdapter(@NonNull Ad adRequest, @NonNull HeaderBiddingAd ad) {
      super(adRequest);
      this.getParams().putAll(ad.getClientParamsMap());
      this.getParams().putAll(ad.getServerParamsMap());
   }

   @Override
   public boolean isHeaderBidding() {
      return true;
   }
}
