// Stand-in for OneSignal's user model (OneSignal is not served); only what the copied code reads.
package unnamed;

public interface User {
    String getPushSubscriptionId();
}
