// Stand-in for OneSignal's user manager (OneSignal is not served); only what the copied code calls.
package unnamed;

public interface UserManager {
    void createAndSwitchToNewUser(boolean suppressBackendOperation);
}
