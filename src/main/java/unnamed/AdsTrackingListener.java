/*
 * Extends AdsEventListener with one callback that hands over a tracking event's type, ad format,
 * ad item and error together.
 */
package unnamed;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;

public interface AdsTrackingListener extends AdsEventListener {

    void onTrackEvent(TrackEventType eventType,
                      AdsFormat adType,
                      AdItem adItem,
                      AdError2 error);

}
