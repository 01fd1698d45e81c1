// Stand-in for androidx.navigationevent's NavigationEventDispatcherOwner under its obfuscated name (navigationevent is not served).
package unnamed;

public interface e5f {}
