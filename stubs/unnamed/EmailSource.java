// Stand-in for OneSignal's email subscription interface (IEmailSubscription; the OneSignal SDK is not served).
package unnamed;

public interface EmailSource {
    String getEmail();
}
