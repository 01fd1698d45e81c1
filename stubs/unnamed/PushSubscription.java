// Stand-in for OneSignal's subscription model (com.onesignal.user.internal.subscriptions.SubscriptionModel; the
// OneSignal SDK is not served): the id, type, opt-in flag and address the copied subscription classes set and read.
package unnamed;

public class PushSubscription {
    private String id = "";
    private SubscriptionType type = SubscriptionType.PUSH;
    private boolean optedIn;
    private String address = "";

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public SubscriptionType getType() { return type; }

    public void setType(SubscriptionType type) { this.type = type; }

    public boolean getOptedIn() { return optedIn; }

    public void setOptedIn(boolean optedIn) { this.optedIn = optedIn; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }
}
