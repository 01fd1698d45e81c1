// Stand-in for BidMachine's internal VAST click callback (not served) that VastAdListener's onEventFired carries (type only).
package unnamed;

public interface ClickTracker {
}
