// Stand-in for OneSignal's store of push subscriptions by id (OneSignal is not served); only what the copied code calls.
package unnamed;

public interface PushSubscriptionMap {
    /** The subscription stored under id, or null. */
    Subscription get(String id);

    interface Subscription {
        boolean isDisabledInternally();

        void setDisabledInternally(boolean disabled);
    }
}
