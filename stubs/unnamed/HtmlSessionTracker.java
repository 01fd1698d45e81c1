// Stand-in for the Chartboost SDK's internal OM HTML session tracker type (Chartboost, not served).
package unnamed;

public interface HtmlSessionTracker {
}
