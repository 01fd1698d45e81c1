/*
 * Abstract event sink reachable through one shared volatile instance, which subclasses implement
 * by dispatching events.
 */
package unnamed;

import java.io.IOException;

public abstract class EventDispatcher {
  public static volatile EventDispatcher instance;

  public EventDispatcher() {}

  /** Dispatches the event. */
  public abstract void dispatch(DispatchEvent event) throws IOException;
}
