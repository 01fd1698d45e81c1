// Stand-in for BidMachine's internal ad parameters base (not served), under the name the code uses: the parameters an ad carries, built from its AdCOM ad.
package unnamed;

import com.explorestack.protobuf.adcom.Ad;
import java.util.HashMap;
import java.util.Map;

public class AdParamsBase {
    private final Map<String, String> params = new HashMap<>();

    public AdParamsBase(Ad ad) {
    }

    public Map<String, String> getParams() { return params; }

    public boolean isHeaderBidding() { return false; }
}
