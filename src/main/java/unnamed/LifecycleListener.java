/*
 * Listener with no-op create and destroy hooks, an event-source node and unregistrable
 * subscriptions.
 */
package unnamed;

public interface LifecycleListener {

  default void onCreate() {}

  default void onDestroy() {}

  androidx.compose.ui.Modifier.Node getEventSource();

  interface Subscription {
    void unregister();
  }
}
