/*
 * Receives one callback when a gesture event starts and another when it ends.
 */
package unnamed;

public interface GestureCallbacks {
  void onEventStart(GestureStart eventDispatcher);

  void onEventEnd(GestureEnd eventDispatcher);
}
