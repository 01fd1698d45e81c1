/*
 * Contract for tracking ad events keyed by TrackEventType: an event is started, optionally with a
 * tracking object, then finished with ad type, metrics tracker and error, or cleared.
 */
package unnamed;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public interface EventTracker {

    AdExtension.EventConfiguration getEventConfiguration();

    /**
     * Starts the event with a null tracking object.
     */
    default void eventStart(TrackEventType eventType) {
        eventStart(eventType, null);
    }

    void eventStart(TrackEventType eventType, TrackingObject trackingObject);

    void clearEvent(TrackEventType eventType);

    void eventFinish(TrackEventType eventType,
                     AdsType adsType,
                     MetricsTracker metricsTracker,
                     AdError2 adError);

    Object getTrackingKey();

    List getTrackingUrls(TrackEventType eventType);

}
