// Stand-in for the Chartboost SDK's internal impression callback (Chartboost, not served).
package unnamed;

public interface ImpressionCallback {
}
