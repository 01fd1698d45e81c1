/*
 * Builds an event list from the display-section events of an ad object.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

public class AdDisplayEvents extends EventListBase {
    public AdDisplayEvents(Ad adObject) {
        super(adObject);
        addEvents(adObject.getDisplay().getEventList());
    }
}
