/*
 * Notified for a VastView when its ad loads, with the parsed ad, or when loading fails with a
 * VastError.
 */
package unnamed;

import com.explorestack.iab.vast.processor.VastAd;

public interface VastListener {
    void onVastAdLoaded(VastView vastView, VastAd vastAd);

    void onVastError(VastView vastView, VastError vastError);
}
