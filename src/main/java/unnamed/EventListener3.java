/*
 * Single-method callback that is handed an EventBuilder for each event.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(EventBuilder builder);
}
