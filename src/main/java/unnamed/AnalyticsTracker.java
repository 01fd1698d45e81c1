package unnamed;

import java.util.HashMap;

/**
 * params is a raw HashMap, so key and value types are not checked.
 */
public interface AnalyticsTracker {

  /**
   * Tracks an event with parameters.
   *
   * @param eventName The name of the event.
   * @param params The parameters associated with the event.
   */
  void trackEventWithParam(String eventName, HashMap params);

}
