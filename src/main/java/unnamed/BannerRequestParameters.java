/*
 * Carries banner-specific ad request parameters. The banner size is read once from the placement
 * config, and that single size drives both request matching and placement validation. One request
 * matches another only when the base parameters match, the other is also a banner request, and
 * this size accepts the other's size through isSuitable.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.BannerAdSize;

public class BannerRequestParameters extends AdRequestParameters {

    public final BannerAdSize bannerAdSize;

    public BannerRequestParameters(AdPlacementConfig adPlacementConfig) {
        super(adPlacementConfig);
        Object obj = adPlacementConfig.getAdFormat();
        // Any non-banner ad format falls back to the standard Banner size, so bannerAdSize is
        // always set.
        if (obj instanceof AdFormat.Banner) {
            this.bannerAdSize = ((AdFormat.Banner) obj).getBannerAdSize();
        } else {
            this.bannerAdSize = BannerAdSize.Banner;
        }
    }

    public BannerAdSize getBannerAdSize() {
        return this.bannerAdSize;
    }

    public BannerSizeType getSizeType() {
        return BannerSizeType.fromBannerAdSize(this.bannerAdSize);
    }

    /**
     * Direction matters here: the receiver's size decides whether the argument's size fits, not
     * the reverse.
     */
    public final boolean isSuitableFor(BannerRequestParameters bannerRequestParameters) {
        return this.bannerAdSize.isSuitable(bannerRequestParameters.getBannerAdSize());
    }

    @Override
    public boolean isParametersMatched(AdRequestParameters obj) {
        return super.isParametersMatched(obj) && (obj instanceof BannerRequestParameters) && isSuitableFor((BannerRequestParameters) obj);
    }

    @Override
    public boolean isPlacementObjectValid(Placement placement) {
        return PlacementValidator.isValid(placement, this.bannerAdSize);
    }
}
