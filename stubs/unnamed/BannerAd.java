// Stand-in for BidMachine's banner ad object (not served), under the name AdViewWrapper uses: built for a context (type only).
package unnamed;

import android.content.Context;

public class BannerAd {
    public BannerAd(Context context) {
    }
}
