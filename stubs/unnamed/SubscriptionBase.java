// Stand-in for OneSignal's base subscription (com.onesignal.user.internal.Subscription; the OneSignal SDK is not
// served): holds the subscription model its subclasses read.
package unnamed;

public abstract class SubscriptionBase {
    private final PushSubscription model;

    public SubscriptionBase(PushSubscription model) {
        this.model = model;
    }

    public PushSubscription getModel() {
        return model;
    }
}
