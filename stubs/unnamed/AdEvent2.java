// Stand-in for the ad SDK's internal ad object (BidMachine's loaded-ad base, the SDK is not served):
// the type its load and show callbacks carry; made with its transport, partner, format, ad unit and line item,
// and B sets its state.
package unnamed;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AdEvent2 {
    public enum a { Showing }

    public volatile a state;

    public AdEvent2() {
    }

    public AdEvent2(s8f transport, v4m partner, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, rub lineItem) {
    }

    public final void B(a state) {
        this.state = state;
    }
}
