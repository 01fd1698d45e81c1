// Stand-in for an ad SDK's internal base of an ad's event lists (BidMachine internals; the SDK is not served): keeps the events added.
package unnamed;

import com.explorestack.protobuf.adcom.Ad;
import java.util.ArrayList;
import java.util.List;

public class EventListBase {
    protected final Ad ad;
    protected final List<Object> events = new ArrayList<>();

    public EventListBase(Ad ad) { this.ad = ad; }

    public void addEvents(List<?> list) { events.addAll(list); }
}
