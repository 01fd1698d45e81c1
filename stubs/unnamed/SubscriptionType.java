// Stand-in for OneSignal's SubscriptionType (the OneSignal SDK is not served): the kind the copied code sets.
package unnamed;

public enum SubscriptionType {
    EMAIL,
    SMS,
    PUSH
}
