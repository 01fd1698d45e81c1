// Stand-in for the Chartboost SDK's internal OM video session tracker type (Chartboost, not served).
package unnamed;

public interface VideoSessionTracker {
}
