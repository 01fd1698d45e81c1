/*
 * Combines BidMachine's general, full-screen and rewarded ad listener callbacks in one type.
 */
package unnamed;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRewardedListener;

public interface BidAdListener extends AdListener, AdFullScreenListener, AdRewardedListener {}
